/*
 * Unchecked exception with no members, caught and ignored around several fragment calls.
 */
package com.pridalia.popmoney.fragment;

public class CallGuardException extends RuntimeException {
}
