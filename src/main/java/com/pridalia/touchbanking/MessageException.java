/*
 * An unchecked exception type that declares no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class MessageException extends RuntimeException {
}
