package com.pridalia.touchbanking;

public class FocusDispatchException extends RuntimeException {
    public FocusDispatchException() {
    }
}
