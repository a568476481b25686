/*
 * Unchecked exception that adds nothing to RuntimeException.
 */
package com.pridalia.touchbanking;

public class RequestException4 extends RuntimeException {
}
