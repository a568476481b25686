/*
 * Unchecked exception type without fields; ServiceRequestTask2 catches it to give up quietly.
 */
package com.pridalia.touchbanking;

public class RequestTaskException extends RuntimeException {
}
