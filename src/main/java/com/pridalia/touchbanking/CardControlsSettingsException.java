/*
 * Unchecked exception type adding nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class CardControlsSettingsException extends RuntimeException {
}
