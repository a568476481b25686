package com.pridalia.touchbanking;

public class FocusHandlerException extends RuntimeException {
    public FocusHandlerException() {
    }
}
