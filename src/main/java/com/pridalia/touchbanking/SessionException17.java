/*
 * Unchecked exception that adds nothing to RuntimeException.
 */
package com.pridalia.touchbanking;

public class SessionException17 extends RuntimeException {
}
