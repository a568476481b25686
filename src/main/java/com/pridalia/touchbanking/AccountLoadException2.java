/*
 * Unchecked exception that adds no members beyond those of RuntimeException.
 */
package com.pridalia.touchbanking;

public class AccountLoadException2 extends RuntimeException {
}
