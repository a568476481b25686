/*
 * Unchecked exception type that adds no state or behaviour to RuntimeException.
 */
package com.pridalia.touchbanking;

public class NetworkException2 extends RuntimeException {
}
