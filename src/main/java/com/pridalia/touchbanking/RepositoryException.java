/*
 * Unchecked exception type that adds nothing to RuntimeException's own behaviour.
 */
package com.pridalia.touchbanking;

public class RepositoryException extends RuntimeException
{
}
