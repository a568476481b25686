package com.pridalia.touchbanking;

/**
 * Unchecked exception that IntentRunnable4 catches and drops around handleIntent.
 */
public class IntentException
  extends RuntimeException
{}
