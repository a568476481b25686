/*
 * Unchecked exception with no members, caught by RowConfig's setter.
 */
package com.pridalia.touchbanking;

public class RowException extends RuntimeException {
}
