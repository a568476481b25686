/*
 * Unchecked exception that adds no behaviour to RuntimeException.
 */
package com.pridalia.touchbanking;

public class ValidationException18 extends RuntimeException
{
}
