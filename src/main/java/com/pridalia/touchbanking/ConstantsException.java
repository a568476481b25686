/*
 * Unchecked exception that adds no members of its own to RuntimeException.
 */
package com.pridalia.touchbanking;

public class ConstantsException extends RuntimeException { }
