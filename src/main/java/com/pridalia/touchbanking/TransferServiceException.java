/*
 * Empty unchecked exception that adds no fields or constructors to RuntimeException.
 */
package com.pridalia.touchbanking;

public class TransferServiceException extends RuntimeException {
}
