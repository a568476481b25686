/*
 * Unchecked exception that PaymentPresenter catches and ignores around view and event-bus calls.
 */
package com.pridalia.touchbanking;

public class ViewException extends RuntimeException {
}
