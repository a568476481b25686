/*
 * Unchecked exception without members; AnalyticsService catches and ignores it.
 */
package com.pridalia.touchbanking;

public class ReceiveMoneyException extends RuntimeException {
}
