/*
 * Unchecked exception, with no message, that many TouchBankingController methods catch and turn
 * into null, false or nothing.
 */
package com.pridalia.touchbanking;

public class FragmentHostException extends RuntimeException { }
