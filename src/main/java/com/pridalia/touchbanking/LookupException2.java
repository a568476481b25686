/*
 * Unchecked exception with no state, inheriting everything from RuntimeException.
 */
package com.pridalia.touchbanking;

public class LookupException2 extends RuntimeException {
}
