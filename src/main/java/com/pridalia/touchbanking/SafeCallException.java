/*
 * Unchecked exception with no members; AddContactFragment catches it around many calls.
 */
package com.pridalia.touchbanking;

public class SafeCallException extends RuntimeException {
}
