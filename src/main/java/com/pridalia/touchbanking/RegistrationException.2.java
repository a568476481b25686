package com.pridalia.touchbanking;

public class RegistrationException extends RuntimeException {
}
