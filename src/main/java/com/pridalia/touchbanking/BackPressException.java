/*
 * Unchecked exception with no members of its own; OtpAnswerListFragment.onBackPress catches and
 * ignores it.
 */
package com.pridalia.touchbanking;

public class BackPressException extends RuntimeException {
}
