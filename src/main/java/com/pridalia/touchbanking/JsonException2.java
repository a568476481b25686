/*
 * Unchecked exception that the Gson wrappers map to a null result.
 */
package com.pridalia.touchbanking;

public class JsonException2 extends RuntimeException {
}
