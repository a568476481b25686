/*
 * Unchecked exception type caught in CancelClickListener's click handler.
 */
package com.pridalia.touchbanking;

public class CppsCancelException extends RuntimeException {
}
