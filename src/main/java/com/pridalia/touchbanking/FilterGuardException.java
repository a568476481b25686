/*
 * Unchecked exception with no members, caught throughout AddressSuggestionAdapter.
 */
package com.pridalia.touchbanking;

public class FilterGuardException extends RuntimeException {}
