/*
 * Unchecked exception that declares no fields, constructors or message.
 */
package com.pridalia.touchbanking;

public class ContextLookupException extends RuntimeException {
}
