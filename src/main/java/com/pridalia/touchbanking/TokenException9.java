/*
 * Unchecked exception with only the implicit constructor; carries no message or cause.
 */
package com.pridalia.touchbanking;

public class TokenException9 extends RuntimeException {

}
