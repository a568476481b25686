/*
 * Unchecked exception type with no members of its own.
 */
package com.pridalia.popmoney.wsutils;

public class AccountPairServicesAsyncHelper$IOException extends RuntimeException {}
