/*
 * Declares another unchecked exception type with no message and no cause.
 */
package com.pridalia.touchbanking;

public class SubcategoryUiException extends RuntimeException {
    public SubcategoryUiException() {
        super();
    }
}
