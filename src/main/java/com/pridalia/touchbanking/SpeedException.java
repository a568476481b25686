package com.pridalia.touchbanking;

public class SpeedException extends RuntimeException {
}
