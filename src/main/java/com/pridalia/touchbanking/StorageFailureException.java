package com.pridalia.touchbanking;

public class StorageFailureException extends RuntimeException {
}
