package com.pridalia.touchbanking;

public class FragmentCreateException extends RuntimeException {
    public FragmentCreateException() {
    }
}
