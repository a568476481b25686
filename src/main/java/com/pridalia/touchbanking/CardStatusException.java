package com.pridalia.touchbanking;

/**
 * Exception class for CardLink
 */
public class CardStatusException extends RuntimeException {
}
