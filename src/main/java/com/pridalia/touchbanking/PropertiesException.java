/*
 * Unchecked exception caught while building the TransferProperties singleton, leaving it null.
 */
package com.pridalia.touchbanking;

public class PropertiesException extends RuntimeException {
}
