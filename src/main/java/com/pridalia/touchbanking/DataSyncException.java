/*
 * Unchecked exception type carrying no fields, constructors or methods of its own.
 */
package com.pridalia.touchbanking;

public class DataSyncException extends RuntimeException {
}
