/*
 * Unchecked exception type with no fields, constructors or methods.
 */
package com.pridalia.touchbanking;

public class SpareException2 extends RuntimeException {
}
