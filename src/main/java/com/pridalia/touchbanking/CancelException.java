/*
 * Unchecked exception that declares no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

public class CancelException extends RuntimeException {
}
