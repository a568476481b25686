/*
 * Unchecked exception that ClickListenerA catches and discards around its confirm callback.
 */
package com.pridalia.touchbanking;

public class ViewClickException2 extends RuntimeException {
}
