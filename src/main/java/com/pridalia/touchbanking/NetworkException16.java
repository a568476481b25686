/*
 * Unchecked exception type with only the default constructor and no state.
 */
package com.pridalia.touchbanking;

public class NetworkException16 extends RuntimeException {
}
