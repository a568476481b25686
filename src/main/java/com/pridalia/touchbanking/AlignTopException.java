/*
 * Unchecked exception with no members, caught by AlignTopConfig's setter.
 */
package com.pridalia.touchbanking;

public class AlignTopException extends RuntimeException {}
