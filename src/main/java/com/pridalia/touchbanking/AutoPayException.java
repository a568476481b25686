/*
 * Unchecked exception with no members of its own; AutoPaySelectAmountFragment catches it.
 */
package com.pridalia.touchbanking;

public class AutoPayException extends RuntimeException {

}
