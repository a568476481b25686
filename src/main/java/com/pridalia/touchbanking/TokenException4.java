/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package com.pridalia.touchbanking;

public class TokenException4 extends RuntimeException {
}
