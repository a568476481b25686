/*
 * Unchecked exception with no members; DepositHistoryFragment catches it in many methods.
 */
package com.pridalia.touchbanking;

public class FragmentException3 extends RuntimeException {
}
