/*
 * Unchecked exception that FingerprintSettingsFragment catches and ignores around its UI calls.
 */
package com.pridalia.touchbanking;

public class UiCallException extends RuntimeException {
}
