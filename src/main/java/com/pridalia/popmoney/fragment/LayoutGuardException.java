/*
 * Unchecked exception type that adds no fields or methods to RuntimeException.
 */
package com.pridalia.popmoney.fragment;

public class LayoutGuardException extends RuntimeException {
}
