/*
 * Unchecked exception that extends RuntimeException without adding members.
 */
package com.pridalia.touchbanking;

public class NetworkException12 extends RuntimeException {
}
