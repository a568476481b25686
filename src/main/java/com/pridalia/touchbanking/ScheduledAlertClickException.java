/*
 * Unchecked exception that ScheduledAlertClickListener catches and ignores during a click.
 */
package com.pridalia.touchbanking;

public class ScheduledAlertClickException extends RuntimeException {

}
