/*
 * Unchecked exception type that declares no members of its own.
 */
package com.pridalia.touchbanking;

public class SettingsException3 extends RuntimeException {}
