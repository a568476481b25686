/*
 * Unchecked exception type with no members of its own declared.
 */
package com.pridalia.touchbanking;

public class CardControlsScreenException extends RuntimeException {
}
