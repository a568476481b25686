/*
 * Unchecked exception with only the default constructor and no added state.
 */
package com.pridalia.touchbanking;

public class FlowException2 extends RuntimeException {
}
