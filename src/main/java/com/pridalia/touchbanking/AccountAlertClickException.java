/*
 * Unchecked, stateless exception that AccountAlertClickListener catches and ignores during a
 * click.
 */
package com.pridalia.touchbanking;

public class AccountAlertClickException extends RuntimeException {

}
