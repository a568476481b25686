/*
 * Unchecked exception with no members; AccountLinkTask catches it around its callbacks.
 */
package com.pridalia.touchbanking;

public class RequestException extends RuntimeException {
}
