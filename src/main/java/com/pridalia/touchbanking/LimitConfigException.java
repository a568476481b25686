/*
 * Unchecked exception with no message or cause, built only through the no-argument constructor.
 */
package com.pridalia.touchbanking;

public class LimitConfigException extends RuntimeException {

	public LimitConfigException() {
		super();
	}

}
