/*
 * Unchecked exception that ServiceBindingModule.configure catches and ignores while binding.
 */
package com.pridalia.touchbanking;

public class BindingAbortException extends RuntimeException {
}
