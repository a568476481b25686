/*
 * Unchecked exception with no fields or behaviour of its own.
 */
package com.pridalia.touchbanking;

public class ParseFailureException5 extends RuntimeException {
}
