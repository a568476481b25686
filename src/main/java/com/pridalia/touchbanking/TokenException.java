/*
 * Unchecked exception declaring no members, thrown without a message or cause.
 */
package com.pridalia.touchbanking;

public class TokenException extends RuntimeException {
}
