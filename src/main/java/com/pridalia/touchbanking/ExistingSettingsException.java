package com.pridalia.touchbanking;

/**
 * Exception class for ExistingSettingsPresenter
 */
public class ExistingSettingsException extends RuntimeException {
}
