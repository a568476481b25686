/*
 * Unchecked exception with no members; Link's setters catch it.
 */
package com.pridalia.touchbanking;

public class LinkException extends RuntimeException {
}
