/*
 * Unchecked exception with no members; ContactRecord catches it in setters and comparisons.
 */
package com.pridalia.touchbanking;

public class ContactException extends RuntimeException {
}
