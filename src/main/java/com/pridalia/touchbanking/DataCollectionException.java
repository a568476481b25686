/*
 * Unchecked exception type that declares no fields, constructors or methods of its own.
 */
package com.pridalia.touchbanking;

public class DataCollectionException extends RuntimeException {
}
