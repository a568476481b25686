package com.pridalia.touchbanking;

/**
 * Unchecked exception. It declares no fields, constructors or message.
 */
public class StatusPresenterException extends RuntimeException {
}
