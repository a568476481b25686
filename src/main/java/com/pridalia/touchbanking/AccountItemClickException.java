/*
 * Unchecked exception with no message or cause, built by its only constructor.
 */
package com.pridalia.touchbanking;

public class AccountItemClickException extends RuntimeException {
    public AccountItemClickException() {
    }
}
