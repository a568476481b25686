package com.pridalia.touchbanking;

/**
 * Unchecked exception type adding no fields or methods to RuntimeException.
 */
public class TokenException11 extends RuntimeException
{
}
