// Stand-in for a missing piece of the capture SDK in com.lanlazo.misnap, which no registry serves.
package com.lanlazo.misnap;

/**
 * Unchecked exception that the MiSnap screens catch and drop.
 */
public class MiSnapFragmentException extends RuntimeException {
}
