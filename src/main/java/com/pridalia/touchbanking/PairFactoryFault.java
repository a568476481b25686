/*
 * Unchecked exception; PairFactory returns null instead of a pair when it catches one.
 */
package com.pridalia.touchbanking;

public class PairFactoryFault extends RuntimeException {
}
