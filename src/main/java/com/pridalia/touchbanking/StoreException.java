/*
 * Unchecked exception type that SessionState2 catches around its field and map updates.
 */
package com.pridalia.touchbanking;

public class StoreException extends RuntimeException {}
