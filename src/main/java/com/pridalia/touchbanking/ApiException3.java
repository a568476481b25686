/*
 * Unchecked exception with no fields, message or constructors of its own.
 */
package com.pridalia.touchbanking;

public class ApiException3 extends RuntimeException {
}
