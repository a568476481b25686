/*
 * Unchecked exception type declaring no fields and no extra constructors.
 */
package com.pridalia.touchbanking;

public class TouchBankingException3
  extends RuntimeException
{}
