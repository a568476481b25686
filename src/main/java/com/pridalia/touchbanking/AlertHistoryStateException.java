/*
 * Unchecked exception that AlertHistoryAdapter catches, falling back to default return values.
 */
package com.pridalia.touchbanking;

public class AlertHistoryStateException extends RuntimeException {

}
