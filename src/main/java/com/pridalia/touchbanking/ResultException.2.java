package com.pridalia.touchbanking;

/**
 * Bodiless unchecked exception carrying no extra information.
 */
public class ResultException extends RuntimeException {
}
