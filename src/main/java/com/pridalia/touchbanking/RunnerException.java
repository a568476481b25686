package com.pridalia.touchbanking;

public class RunnerException extends RuntimeException {
    public RunnerException() {
    }
}
