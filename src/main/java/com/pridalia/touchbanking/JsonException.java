/*
 * Unchecked exception that JsonUtils catches, returning null in its place.
 */
package com.pridalia.touchbanking;

public class JsonException  extends RuntimeException {
}
