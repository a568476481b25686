/*
 * Single-method contract whose implementers populate account-pair services from two boolean flags.
 */
package com.pridalia.touchbanking;

public interface AccountPairPopulator {

    void populateAccountPairServices(boolean main, boolean last);
}
