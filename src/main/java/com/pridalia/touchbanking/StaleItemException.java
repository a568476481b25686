/*
 * Unchecked exception that LocationListAdapter treats as zero items or equal ordering.
 */
package com.pridalia.touchbanking;

public class StaleItemException extends RuntimeException {
}
