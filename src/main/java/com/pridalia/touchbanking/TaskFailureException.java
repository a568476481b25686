package com.pridalia.touchbanking;

/**
 * Class to handle Touch Banking Task Exceptions.
 */
public class TaskFailureException extends RuntimeException {

}
