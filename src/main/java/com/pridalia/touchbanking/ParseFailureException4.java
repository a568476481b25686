/*
 * Unchecked exception that carries no fields.
 */
package com.pridalia.touchbanking;

public class ParseFailureException4 extends RuntimeException {
}
