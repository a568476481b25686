/*
 * Unchecked exception type declaring nothing beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class SettingsException6 extends RuntimeException {}
