package com.pridalia.touchbanking;

public class EditorHandlerException extends RuntimeException {
    public EditorHandlerException() {
    }
}
