/*
 * Unchecked exception that the tab page adapter catches, returning null instead.
 */
package com.pridalia.touchbanking;

public class PageException extends RuntimeException {
}
