/*
 * Unchecked exception with no members; TlsSocketFactory2's methods catch it and return null.
 */
package com.pridalia.touchbanking;

public class SslException extends RuntimeException{}
