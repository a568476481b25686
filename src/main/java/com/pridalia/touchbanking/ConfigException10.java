/*
 * Unchecked exception type declaring nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class ConfigException10 extends RuntimeException {}
