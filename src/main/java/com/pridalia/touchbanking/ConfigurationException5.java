/*
 * Unchecked exception type that declares nothing beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class ConfigurationException5 extends RuntimeException {}
