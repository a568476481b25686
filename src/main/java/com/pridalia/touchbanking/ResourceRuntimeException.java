/*
 * Unchecked exception; TransferStrings catches it around each resource lookup.
 */
package com.pridalia.touchbanking;

public class ResourceRuntimeException extends RuntimeException {
}
