/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.pridalia.touchbanking;

public class AccountException5 extends RuntimeException {

}
