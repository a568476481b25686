/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.pridalia.touchbanking;

public class ImageGuardException extends RuntimeException {

}
