/*
 * Unchecked exception with no members, caught and discarded by DashFormatWatcher.afterTextChanged.
 */
package com.pridalia.touchbanking;

public class EditTextException extends RuntimeException {
}
