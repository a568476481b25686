/*
 * Unchecked exception type with no fields or messages of its own.
 */
package com.pridalia.touchbanking;

public class ServiceException14 extends RuntimeException {
}
