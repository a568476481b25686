/*
 * Unchecked, fieldless exception; PageLauncher catches it around item lookup and clearing.
 */
package com.pridalia.touchbanking;

public class PageLookupException extends RuntimeException {
}
