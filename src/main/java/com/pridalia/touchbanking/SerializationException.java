/*
 * Unchecked exception with no members; DeviceInfo's try-wrapped setters catch it.
 */
package com.pridalia.touchbanking;

public class SerializationException extends RuntimeException {
}
