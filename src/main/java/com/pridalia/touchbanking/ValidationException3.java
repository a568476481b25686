/*
 * Unchecked exception type that inherits everything and declares no members.
 */
package com.pridalia.touchbanking;

public class ValidationException3 extends RuntimeException {
}
