package com.pridalia.touchbanking;

/**
 * Exception class for BulletIndentSpan
 */
public class BulletIndentException extends RuntimeException {
}
