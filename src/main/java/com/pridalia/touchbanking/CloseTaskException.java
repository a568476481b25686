/*
 * Unchecked exception with no members; CloseTaskRunnable catches it and returns quietly.
 */
package com.pridalia.touchbanking;

public class CloseTaskException extends RuntimeException {}
