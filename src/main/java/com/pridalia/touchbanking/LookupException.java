/*
 * Unchecked exception with no members, so instances carry no message.
 */
package com.pridalia.touchbanking;

public class LookupException extends RuntimeException {
}
