/*
 * Unchecked exception with no members; PagingCallback catches it around loadNextPage.
 */
package com.pridalia.touchbanking;

public class PagingException extends RuntimeException {
}
