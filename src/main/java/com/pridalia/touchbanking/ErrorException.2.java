package com.pridalia.touchbanking;

/**
 * Unchecked exception with nothing beyond the default constructor.
 */
public class ErrorException
  extends RuntimeException
{}
