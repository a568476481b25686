package com.pridalia.touchbanking;

public class IdentityException extends RuntimeException {
}
