/*
 * Unchecked exception with only the implicit no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class ParameterException extends RuntimeException {
}
