/*
 * Unchecked exception that inherits all of its behaviour from RuntimeException.
 */
package com.pridalia.touchbanking;

public class DrawException extends RuntimeException {
}
