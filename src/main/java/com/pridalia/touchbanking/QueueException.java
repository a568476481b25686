/*
 * Unchecked exception with no members of its own; each RunnableQueue method catches it.
 */
package com.pridalia.touchbanking;

public class QueueException extends RuntimeException {
}
