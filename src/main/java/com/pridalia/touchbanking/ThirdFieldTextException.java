/*
 * Unchecked exception with no members, caught by ThirdFieldTextMapper.
 */
package com.pridalia.touchbanking;

public class ThirdFieldTextException extends RuntimeException {
}
