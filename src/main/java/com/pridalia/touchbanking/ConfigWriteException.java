/*
 * Unchecked exception with no members; every SessionConfig setter catches and ignores it.
 */
package com.pridalia.touchbanking;

public class ConfigWriteException extends RuntimeException {
}
