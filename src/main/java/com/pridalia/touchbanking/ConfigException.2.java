package com.pridalia.touchbanking;

public class ConfigException extends RuntimeException {
}
