/*
 * Unchecked exception type adding no fields or behavior to RuntimeException.
 */
package com.pridalia.touchbanking;

public class AuthException3 extends RuntimeException {
}
