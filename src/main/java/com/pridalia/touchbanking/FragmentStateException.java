/*
 * Unchecked exception with only a no-argument constructor, carrying no message.
 */
package com.pridalia.touchbanking;

public class FragmentStateException extends RuntimeException {
	public FragmentStateException() {
	}
}
