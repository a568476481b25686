/*
 * Unchecked exception without state; TransferConfirmListener.onClick catches it and stops handling
 * the click.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class ProcessingException extends RuntimeException {
}
