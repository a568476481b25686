/*
 * Unchecked exception carrying no fields and only the default constructor.
 */
package com.pridalia.touchbanking;

public class LoginCancelException extends RuntimeException {
}
