package com.pridalia.touchbanking;

public class TimerException extends RuntimeException {
    public TimerException() {
    }
}
