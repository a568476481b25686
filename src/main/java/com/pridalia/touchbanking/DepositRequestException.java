/*
 * Unchecked exception with no members, caught in DepositRequest's setters and toValidationRequest.
 */
package com.pridalia.touchbanking;

public class DepositRequestException extends RuntimeException
{
}
