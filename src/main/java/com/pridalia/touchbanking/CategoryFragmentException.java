/*
 * Unchecked exception type caught throughout AlertsFragment's lifecycle and callback methods.
 */
package com.pridalia.touchbanking;

public class CategoryFragmentException extends RuntimeException {
}
