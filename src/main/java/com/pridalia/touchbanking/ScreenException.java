/*
 * Unchecked exception that the ScreenState setters and its tag initializer catch and discard.
 */
package com.pridalia.touchbanking;

public class ScreenException extends RuntimeException {
}
