package com.pridalia.touchbanking;

public class ScheduleException extends RuntimeException {
}
