/*
 * Unchecked exception that adds nothing to RuntimeException beyond its own type.
 */
package com.pridalia.touchbanking;

public class ActivitySafetyException extends RuntimeException {
}
