/*
 * Unchecked exception type declared empty, inheriting all RuntimeException behaviour.
 */
package com.pridalia.touchbanking;

public class TouchBankingException4 extends RuntimeException {
}
