/*
 * Unchecked exception; ConfirmationPresenterImpl catches and ignores it in each method.
 */
package com.pridalia.touchbanking;

public class ModelRuntimeException extends RuntimeException {
}
