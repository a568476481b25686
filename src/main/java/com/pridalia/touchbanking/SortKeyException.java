/*
 * Unchecked exception; compareByName and AccountListLoader.dismiss catch it.
 */
package com.pridalia.touchbanking;

public class SortKeyException extends RuntimeException {
}
