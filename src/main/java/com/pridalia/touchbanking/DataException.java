/*
 * Unchecked exception type declared with no fields, message or constructors.
 */
package com.pridalia.touchbanking;

public class DataException extends RuntimeException {
}
