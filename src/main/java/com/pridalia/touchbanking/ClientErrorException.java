/*
 * Unchecked exception that adds nothing to what RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class ClientErrorException extends RuntimeException {
    
}
