package com.pridalia.touchbanking;

public class CrashException extends RuntimeException {
    public CrashException() {
    }
}
