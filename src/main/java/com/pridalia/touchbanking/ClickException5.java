/*
 * Unchecked exception caught and ignored by OpenSettingsListener's click handler.
 */
package com.pridalia.touchbanking;

public class ClickException5 extends RuntimeException {}
