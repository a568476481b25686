package com.pridalia.touchbanking;

/**
 * Thrown when a service client can't be set up.
 */
public class ClientSetupException extends RuntimeException {

}
