/*
 * Unchecked exception with no members, caught by FirstFieldTextMapper.
 */
package com.pridalia.touchbanking;

public class FirstFieldTextException extends RuntimeException {
}
