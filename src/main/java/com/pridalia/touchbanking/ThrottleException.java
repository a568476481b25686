/*
 * Unchecked exception with no state beyond RuntimeException's.
 */
package com.pridalia.touchbanking;

public class ThrottleException extends RuntimeException {
}
