/*
 * Unchecked exception type adding no members to RuntimeException.
 */
package com.pridalia.touchbanking;

public class TokenRefreshException2 extends RuntimeException {
}
