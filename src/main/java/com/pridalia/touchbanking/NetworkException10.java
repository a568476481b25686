/*
 * Unchecked exception type that declares no fields, constructors or messages of its own.
 */
package com.pridalia.touchbanking;

public class NetworkException10 extends RuntimeException {
}
