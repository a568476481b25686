package com.pridalia.touchbanking;

/**
 * A WrappedCheckedException contains the original, underlying exception.
 */
public class WrappedCheckedException extends Exception {
	/**
	 * Checked, so callers must declare or catch it; getCause() returns the wrapped throwable.
	 */
	public WrappedCheckedException(Throwable cause) {
		super(cause);
	}
}
