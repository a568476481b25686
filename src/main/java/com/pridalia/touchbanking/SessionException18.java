package com.pridalia.touchbanking;

/**
 * The Class SessionException.
 */
@SuppressWarnings("serial")
public class SessionException18 extends RuntimeException {
}
