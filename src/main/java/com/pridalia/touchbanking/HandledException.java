/*
 * Unchecked exception with no fields, constructors or message.
 */
package com.pridalia.touchbanking;

public class HandledException extends RuntimeException {
}
