/*
 * Unchecked exception that ContactAction catches and discards around dispatchRequest.
 */
package com.pridalia.touchbanking;

public class ItemFault extends RuntimeException {
}
