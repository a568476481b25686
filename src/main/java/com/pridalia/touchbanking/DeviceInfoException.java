package com.pridalia.touchbanking;

public class DeviceInfoException extends RuntimeException {
}
