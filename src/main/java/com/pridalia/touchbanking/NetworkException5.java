/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package com.pridalia.touchbanking;

public class NetworkException5 extends RuntimeException {
}
