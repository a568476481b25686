package com.pridalia.touchbanking;

/**
 * Exception class for CardSettings
 */
public class CardSettingsException2 extends RuntimeException {
}
