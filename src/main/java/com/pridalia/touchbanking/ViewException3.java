/*
 * Unchecked exception type that adds nothing to RuntimeException's default behaviour.
 */
package com.pridalia.touchbanking;

public class ViewException3
  extends RuntimeException
{}
