/*
 * Unchecked exception with no members of its own; only RuntimeException's apply.
 */
package com.pridalia.touchbanking;

public class DataModelException extends RuntimeException {
}
