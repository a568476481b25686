/*
 * Single-method contract that reports whether some condition currently holds.
 */
package com.pridalia.touchbanking;

public interface Condition {

    boolean isSatisfied();

}
