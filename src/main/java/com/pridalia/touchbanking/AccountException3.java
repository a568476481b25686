package com.pridalia.touchbanking;

public class AccountException3 extends RuntimeException {
    public AccountException3() {
    }
}
