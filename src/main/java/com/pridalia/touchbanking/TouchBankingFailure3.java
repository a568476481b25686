/*
 * Memberless unchecked exception; VersionAwareParser methods catch it and return false or null.
 */
package com.pridalia.touchbanking;

public class TouchBankingFailure3 extends RuntimeException {}
