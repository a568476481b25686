package com.pridalia.touchbanking;

public class DateFormatException extends RuntimeException {
}
