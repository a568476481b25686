/*
 * Unchecked exception with no message, caught in the registration fragment's setup and span
 * drawing.
 */
package com.pridalia.popmoney.fragment;

public class RegistrationException extends RuntimeException
{
}
