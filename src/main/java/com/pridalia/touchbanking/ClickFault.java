/*
 * Unchecked exception that ItemClickListener2 catches and discards when a speed is clicked.
 */
package com.pridalia.touchbanking;

public class ClickFault extends RuntimeException {
}
