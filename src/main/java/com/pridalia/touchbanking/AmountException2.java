package com.pridalia.touchbanking;

public class AmountException2 extends RuntimeException {
    public AmountException2() {
    }
}
