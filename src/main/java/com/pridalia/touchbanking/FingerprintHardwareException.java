/*
 * Unchecked exception with no members; the helper turns it into false.
 */
package com.pridalia.touchbanking;

public class FingerprintHardwareException extends RuntimeException {

}
