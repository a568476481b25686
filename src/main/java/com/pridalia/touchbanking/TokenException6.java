/*
 * Unchecked exception type with no members declared beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class TokenException6 extends RuntimeException {
}
