/*
 * Singleton comparator that sorts MerchantCategory objects by display label, delegating to
 * AccountListLoader.compareByName.
 */
package com.pridalia.touchbanking;

import java.util.Comparator;

public final class AccountComparator implements Comparator {
    public static final Comparator instance = new AccountComparator();

    private AccountComparator() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        try {
            return AccountListLoader.compareByName((MerchantCategory) obj, (MerchantCategory) obj2);
        } catch (AccountSortException e) {
            // An AccountSortException makes the two categories count as equal (0), so the sort
            // goes on instead of failing.
            return Integer.parseInt("0");
        }
    }
}
