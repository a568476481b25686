package com.pridalia.touchbanking;

public class SessionException15 extends RuntimeException {
    public SessionException15() {
    }
}
