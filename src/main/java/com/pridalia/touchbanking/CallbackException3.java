/*
 * Unchecked exception type that adds no fields, messages or constructors of its own.
 */
package com.pridalia.touchbanking;

public class CallbackException3 extends RuntimeException {
}
