/*
 * Unchecked exception with only the implicit constructor, so no message or cause.
 */
package com.pridalia.touchbanking;

public class KeyException extends RuntimeException {

}
