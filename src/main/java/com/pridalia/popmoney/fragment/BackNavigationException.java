/*
 * Unchecked exception with no fields, caught and ignored during back navigation.
 */
package com.pridalia.popmoney.fragment;

public class BackNavigationException extends RuntimeException {
}
