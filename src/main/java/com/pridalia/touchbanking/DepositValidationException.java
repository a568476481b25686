/*
 * Unchecked exception with no members, caught in DepositValidationRequest's two setters.
 */
package com.pridalia.touchbanking;

public class DepositValidationException extends RuntimeException
{
}
