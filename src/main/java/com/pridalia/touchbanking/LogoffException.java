package com.pridalia.touchbanking;

/**
 * Log off exception.
 */
@SuppressWarnings("serial")
public class LogoffException extends RuntimeException {

}
