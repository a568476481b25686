/*
 * Unchecked exception type caught around AlertAdapter's row click callback.
 */
package com.pridalia.touchbanking;

public class AlertClickException extends RuntimeException {
}
