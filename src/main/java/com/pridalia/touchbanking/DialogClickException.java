/*
 * Unchecked exception, with no message, that DialogClickListener catches and discards.
 */
package com.pridalia.touchbanking;

public class DialogClickException extends RuntimeException {
}
