/*
 * Unchecked exception type that SsoRouter catches to end a step silently.
 */
package com.pridalia.touchbanking;

public class SsoFlowException extends RuntimeException {
}
