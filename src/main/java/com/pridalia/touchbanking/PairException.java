/*
 * Unchecked exception that EndpointPairFunc catches, returning null instead of a pair.
 */
package com.pridalia.touchbanking;

public class PairException extends RuntimeException {
}
