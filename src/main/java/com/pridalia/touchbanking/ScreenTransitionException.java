package com.pridalia.touchbanking;

/**
 * The Class ScreenTransitionException.
 */
@SuppressWarnings("serial")
public class ScreenTransitionException extends RuntimeException {
}
