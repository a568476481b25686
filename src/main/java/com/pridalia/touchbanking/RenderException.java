/*
 * Unchecked exception type with no state or constructors of its own.
 */
package com.pridalia.touchbanking;

public class RenderException extends RuntimeException {
}
