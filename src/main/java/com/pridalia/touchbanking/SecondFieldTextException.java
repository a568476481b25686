/*
 * Unchecked exception with no members, caught by SecondFieldTextMapper.
 */
package com.pridalia.touchbanking;

public class SecondFieldTextException extends RuntimeException {
}
