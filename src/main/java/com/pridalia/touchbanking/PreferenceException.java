package com.pridalia.touchbanking;

public class PreferenceException extends RuntimeException {
}
