/*
 * Unchecked exception type with no extra fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class AutoPayStateException extends RuntimeException {

}
