/*
 * Unchecked exception declaring no members beyond those RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class PayeeLoadException extends RuntimeException {
}
