/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.pridalia.touchbanking;

public class StatementException extends RuntimeException {
}
