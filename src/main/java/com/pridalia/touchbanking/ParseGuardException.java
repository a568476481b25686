/*
 * Unchecked exception with no message, cause or extra fields declared.
 */
package com.pridalia.touchbanking;

public class ParseGuardException extends RuntimeException {

}
