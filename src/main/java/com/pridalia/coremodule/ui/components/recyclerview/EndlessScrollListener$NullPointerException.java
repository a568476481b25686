/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.pridalia.coremodule.ui.components.recyclerview;

public class EndlessScrollListener$NullPointerException extends RuntimeException {
}
