package com.pridalia.touchbanking;

public class StringLookupException extends RuntimeException {
}
