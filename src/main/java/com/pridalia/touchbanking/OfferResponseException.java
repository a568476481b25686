/*
 * Unchecked exception type that adds no state to RuntimeException.
 */
package com.pridalia.touchbanking;

public class OfferResponseException extends RuntimeException
{
}
