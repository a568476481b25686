/*
 * Unchecked exception that adds nothing beyond the RuntimeException it extends.
 */
package com.pridalia.touchbanking;

public class AuthorizationException extends RuntimeException
{
}
