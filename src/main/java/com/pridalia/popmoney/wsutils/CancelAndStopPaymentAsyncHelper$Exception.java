/*
 * Unchecked exception type that the alert code in CancelAndStopPaymentAsyncHelper catches and
 * ignores.
 */
package com.pridalia.popmoney.wsutils;

public class CancelAndStopPaymentAsyncHelper$Exception extends RuntimeException {}
