/*
 * Unchecked exception type with no members of its own.
 */
package com.pridalia.touchbanking;

public class RepositoryException2 extends RuntimeException {}
