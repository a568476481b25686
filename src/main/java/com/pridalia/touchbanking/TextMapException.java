package com.pridalia.touchbanking;

public class TextMapException extends RuntimeException {
    public TextMapException() {
    }
}
