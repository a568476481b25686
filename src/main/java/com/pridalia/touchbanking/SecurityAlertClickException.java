/*
 * Unchecked exception that SecurityAlertClickListener catches and ignores during a click.
 */
package com.pridalia.touchbanking;

public class SecurityAlertClickException extends RuntimeException {

}
