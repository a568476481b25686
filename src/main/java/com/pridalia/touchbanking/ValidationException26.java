package com.pridalia.touchbanking;

public class ValidationException26 extends RuntimeException {
    public ValidationException26() {
    }
}
