/*
 * Unchecked exception; BillCarouselFragment.onBackPress catches and drops it.
 */
package com.pridalia.touchbanking;

public class BackNavigationException extends RuntimeException {
}
