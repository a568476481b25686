/*
 * Unchecked exception that SettingsButtonListener swallows around the settings click handler.
 */
package com.pridalia.touchbanking;

public class SettingsAbortException extends RuntimeException {
}
