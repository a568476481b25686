package com.pridalia.touchbanking;

public class ErrorException extends RuntimeException {
}
