package com.pridalia.touchbanking;

public class EditorDispatchException extends RuntimeException {
    public EditorDispatchException() {
    }
}
