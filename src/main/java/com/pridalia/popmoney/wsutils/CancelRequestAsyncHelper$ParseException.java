/*
 * Unchecked exception that CancelRequestAsyncHelper's bridge methods catch, turning it into a null
 * result or no action.
 */
package com.pridalia.popmoney.wsutils;

public class CancelRequestAsyncHelper$ParseException extends RuntimeException {
}
