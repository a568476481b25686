/*
 * Unchecked exception type declaring nothing beyond what RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class ActivityResultException2 extends RuntimeException {}
