/*
 * Unchecked exception caught and ignored by NegativeClickListener's click handler.
 */
package com.pridalia.touchbanking;

public class SettingsException7 extends RuntimeException {}
