/*
 * Unchecked exception whose sole constructor sets no message or cause.
 */
package com.pridalia.touchbanking;

public class InvalidInputException2 extends RuntimeException {
	public InvalidInputException2() {
	}
}
