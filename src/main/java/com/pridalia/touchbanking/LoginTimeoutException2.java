/*
 * Unchecked exception type declaring nothing beyond what RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class LoginTimeoutException2 extends RuntimeException {}
