package com.pridalia.touchbanking;

public class AccountException extends RuntimeException {
    public AccountException() {
    }
}
