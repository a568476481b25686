/*
 * Unchecked exception that adds no message or fields of its own.
 */
package com.pridalia.touchbanking;

public class UiException extends RuntimeException {
}
