/*
 * Unchecked exception without a message, caught by SsoPage's getType and getParameters, which then
 * return null.
 */
package com.pridalia.touchbanking;

public class SsoException extends RuntimeException {
}
