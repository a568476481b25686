package com.pridalia.touchbanking;

public class ClickTargetException extends RuntimeException {
    public ClickTargetException() {
    }
}
