/*
 * Unchecked exception type declaring no fields, constructors or message.
 */
package com.pridalia.touchbanking;

public class SessionException extends RuntimeException {
}
