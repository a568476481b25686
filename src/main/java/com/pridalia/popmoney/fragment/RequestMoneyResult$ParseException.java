/*
 * Unchecked exception with no members, caught and discarded by the done button's handler.
 */
package com.pridalia.popmoney.fragment;

public class RequestMoneyResult$ParseException extends RuntimeException {
}
