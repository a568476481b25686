/*
 * Unchecked exception that DepositEntryPresenter methods catch and ignore; it adds no members.
 */
package com.pridalia.touchbanking;

public class DepositException2 extends RuntimeException {
}
