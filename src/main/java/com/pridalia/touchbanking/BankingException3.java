/*
 * Unchecked exception type adding no state or constructors of its own.
 */
package com.pridalia.touchbanking;

public class BankingException3 extends RuntimeException {

}
