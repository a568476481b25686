/*
 * Unchecked exception relying only on RuntimeException for its behaviour.
 */
package com.pridalia.touchbanking;

public class OfferAcceptanceException extends RuntimeException
{
}
