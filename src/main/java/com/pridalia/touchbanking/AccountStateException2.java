/*
 * Unchecked exception with no members beyond those inherited from RuntimeException.
 */
package com.pridalia.touchbanking;

public class AccountStateException2 extends RuntimeException {

}
