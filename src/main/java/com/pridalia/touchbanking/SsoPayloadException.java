/*
 * Unchecked exception; SsoResponse.setSsoPayload catches and ignores it.
 */
package com.pridalia.touchbanking;

public class SsoPayloadException extends RuntimeException {
}
