/*
 * Unchecked exception type caught in AlertTypeClickListener's click handler.
 */
package com.pridalia.touchbanking;

public class AlertTypeClickException extends RuntimeException {
}
