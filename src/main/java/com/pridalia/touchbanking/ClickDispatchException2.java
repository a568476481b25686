package com.pridalia.touchbanking;

public class ClickDispatchException2 extends RuntimeException {
    public ClickDispatchException2() {
    }
}
