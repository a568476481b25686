/*
 * Unchecked exception that ShowSubmitAction catches and ignores around setSubmitEnabled.
 */
package com.pridalia.touchbanking;

public class CallbackException extends RuntimeException {
}
