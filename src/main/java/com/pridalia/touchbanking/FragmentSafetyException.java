/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

public class FragmentSafetyException extends RuntimeException {
}
