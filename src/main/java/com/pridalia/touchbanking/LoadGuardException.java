/*
 * Unchecked exception that adds no message, cause or state.
 */
package com.pridalia.touchbanking;

public class LoadGuardException extends RuntimeException {

}
