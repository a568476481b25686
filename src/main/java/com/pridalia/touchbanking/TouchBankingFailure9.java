/*
 * Memberless unchecked exception that InstantBalanceServiceModule.configure catches and ignores.
 */
package com.pridalia.touchbanking;

public class TouchBankingFailure9 extends RuntimeException {}
