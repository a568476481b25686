/*
 * Unchecked exception with no members of its own; MessageFormatter's try blocks catch it.
 */
package com.pridalia.touchbanking;

public class FormatterException extends RuntimeException {
}
