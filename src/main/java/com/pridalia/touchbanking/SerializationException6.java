/*
 * Unchecked exception with no fields or constructors.
 */
package com.pridalia.touchbanking;

public class SerializationException6 extends RuntimeException {
}
