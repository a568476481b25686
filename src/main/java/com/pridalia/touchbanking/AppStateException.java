package com.pridalia.touchbanking;

public class AppStateException extends RuntimeException {
    public AppStateException() {
    }
}
