package com.pridalia.touchbanking;

public class ClickHandlerException4 extends RuntimeException {
    public ClickHandlerException4() {
    }
}
