/*
 * Unchecked exception with the implicit no-argument constructor and no fields.
 */
package com.pridalia.touchbanking;

public class ChallengeException extends RuntimeException {
}
