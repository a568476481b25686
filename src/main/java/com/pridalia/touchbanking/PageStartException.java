package com.pridalia.touchbanking;

public class PageStartException extends RuntimeException {
    public PageStartException() {
    }
}
