/*
 * Unchecked exception with only the implicit no-argument constructor and no fields.
 */
package com.pridalia.touchbanking;

public class LoginLockoutException extends RuntimeException {
}
