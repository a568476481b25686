package com.pridalia.touchbanking;

public class PhoneStateException extends RuntimeException {
}
