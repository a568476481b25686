/*
 * Unchecked exception with no members; SecurityAlertGroup.setEventTypes catches it.
 */
package com.pridalia.touchbanking;

public class SecurityAlertException extends RuntimeException {
}
