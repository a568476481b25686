/*
 * Unchecked exception type that declares nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class ValidationException13 extends RuntimeException {
}
