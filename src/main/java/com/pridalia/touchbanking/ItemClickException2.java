/*
 * Unchecked exception that ItemClickForwarder2 catches and discards around item clicks.
 */
package com.pridalia.touchbanking;

public class ItemClickException2
  extends RuntimeException
{}
