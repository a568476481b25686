// Stand-in for a missing piece of the capture SDK in com.lanlazo.misnap, which no registry serves.
package com.lanlazo.misnap.camera;

/**
 * Unchecked exception that the camera helpers catch and drop.
 */
public class PreviewSizeException extends RuntimeException {
}
