package com.pridalia.touchbanking;

public class SearchSubmitException extends RuntimeException {
    public SearchSubmitException() {
    }
}
