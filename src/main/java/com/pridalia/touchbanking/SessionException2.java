/*
 * Unchecked exception type with no added fields or behaviour.
 */
package com.pridalia.touchbanking;

public class SessionException2 extends RuntimeException {}
