/*
 * Unchecked exception with no message or cause, caught by AmountLimitProvider's getters.
 */
package com.pridalia.touchbanking;

public class LimitLookupException2 extends RuntimeException {
    public LimitLookupException2() {
        super();
    }
}
