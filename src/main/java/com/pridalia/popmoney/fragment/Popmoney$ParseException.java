/*
 * Unchecked exception with no members, caught and ignored by Popmoney's handlers.
 */
package com.pridalia.popmoney.fragment;

public class Popmoney$ParseException extends RuntimeException {
}
