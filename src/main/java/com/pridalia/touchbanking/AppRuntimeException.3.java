package com.pridalia.touchbanking;

public class AppRuntimeException extends RuntimeException {
}
