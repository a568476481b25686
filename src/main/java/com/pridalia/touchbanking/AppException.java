/*
 * Unchecked exception with only the default constructor and no fields.
 */
package com.pridalia.touchbanking;

public class AppException extends RuntimeException {
}
