/*
 * Unchecked exception carrying no message, cause or added state.
 */
package com.pridalia.touchbanking;

public class DecodeGuardException extends RuntimeException {

}
