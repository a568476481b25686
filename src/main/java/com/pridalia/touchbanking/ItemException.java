/*
 * Unchecked exception with no message, caught by ServiceItem's setters and by getDisplayAreas.
 */
package com.pridalia.touchbanking;

public class ItemException extends RuntimeException {
}
