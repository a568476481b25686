/*
 * Unchecked exception type carrying no fields or message of its own.
 */
package com.pridalia.touchbanking;

public class ResourceException extends RuntimeException {}
