/*
 * Unchecked exception that AuthToken2.fromJson turns into a null result.
 */
package com.pridalia.touchbanking;

public class JsonParseException2 extends RuntimeException {
}
