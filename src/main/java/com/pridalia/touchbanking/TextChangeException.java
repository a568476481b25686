package com.pridalia.touchbanking;

public class TextChangeException extends RuntimeException {
    public TextChangeException() {
    }
}
