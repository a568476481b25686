/*
 * Unchecked exception that GsonBodyConverter catches, returning null for the request body instead.
 */
package com.pridalia.touchbanking;

public class SerializationException2 extends RuntimeException {
}
