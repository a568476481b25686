/*
 * Unchecked exception type with nothing declared beyond RuntimeException's own members.
 */
package com.pridalia.touchbanking;

public class ResponseException6 extends RuntimeException {
}
