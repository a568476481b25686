/*
 * Unchecked exception that TimedForegroundService catches and ignores in onCreate and onDestroy.
 */
package com.pridalia.touchbanking;

public class ForegroundServiceException extends RuntimeException {
}
