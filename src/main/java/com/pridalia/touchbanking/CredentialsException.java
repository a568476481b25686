/*
 * Unchecked, message-less exception; LoginCredentials' setters and equals catch it.
 */
package com.pridalia.touchbanking;

public class CredentialsException extends RuntimeException{
    public CredentialsException(){

    }
}
