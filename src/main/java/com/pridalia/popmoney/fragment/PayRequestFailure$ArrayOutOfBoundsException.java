/*
 * Unchecked exception type that declares no members of its own.
 */
package com.pridalia.popmoney.fragment;

public class PayRequestFailure$ArrayOutOfBoundsException extends RuntimeException {
}
