package com.pridalia.touchbanking;

/** Thrown when a bill-pay screen is used after it left its activity. */
public class FragmentGuardException extends RuntimeException {
}
