/*
 * Unchecked exception that CertificatePinningConfiguration catches and ignores.
 */
package com.pridalia.touchbanking;

public class PinningException extends RuntimeException {
    public PinningException(){}
}
