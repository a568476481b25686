/*
 * Unchecked exception type that adds no fields, constructors or message.
 */
package com.pridalia.touchbanking;

public class InternalException extends RuntimeException {
}
