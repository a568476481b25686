package com.pridalia.touchbanking;

/**
 * Thrown when a session can't be set up.
 */
public class SessionSetupException extends RuntimeException {

}
