package com.pridalia.touchbanking;

/**
 * Exception class for ExistingSettingsFragment
 */
public class ExistingSettingsFragmentException  extends RuntimeException {
}
