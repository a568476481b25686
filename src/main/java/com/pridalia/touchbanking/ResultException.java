package com.pridalia.touchbanking;

public class ResultException extends RuntimeException {
}
