/*
 * Unchecked exception with an empty body; only its implicit constructor exists.
 */
package com.pridalia.popmoney.wsutils;

public class RecepientStatusParseException extends RuntimeException {
}
