/*
 * Unchecked exception that makes FingerprintSettingsDialog.newInstance return null.
 */
package com.pridalia.touchbanking;

public class FingerprintAbortException extends RuntimeException {
}
