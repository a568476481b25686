/*
 * Unchecked exception with only the implicit no-argument constructor, carrying no message.
 */
package com.pridalia.touchbanking;

public class FormatException extends RuntimeException {
}
