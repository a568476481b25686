package com.pridalia.touchbanking;

/**
 * Class for Activity Task exception
 *
 */
public class ActivityTaskException extends RuntimeException {
}
