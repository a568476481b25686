package com.pridalia.touchbanking;

public class RetryException extends RuntimeException {
}
