package com.pridalia.touchbanking;

public class RetryException2 extends RuntimeException {
    public RetryException2() {
    }
}
