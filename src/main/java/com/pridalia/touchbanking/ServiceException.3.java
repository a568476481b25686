package com.pridalia.touchbanking;

public class ServiceException extends RuntimeException {
}
