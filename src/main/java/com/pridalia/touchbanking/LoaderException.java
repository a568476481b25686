package com.pridalia.touchbanking;

public class LoaderException extends RuntimeException {
    public LoaderException() {
    }
}
