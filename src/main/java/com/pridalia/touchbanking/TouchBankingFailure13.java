/*
 * Memberless unchecked exception that DeviceAuthServiceModule.configure catches and ignores.
 */
package com.pridalia.touchbanking;

public class TouchBankingFailure13 extends RuntimeException {}
