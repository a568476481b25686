package com.pridalia.touchbanking;

public class SensorException extends RuntimeException {
}
