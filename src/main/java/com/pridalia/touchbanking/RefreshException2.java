/*
 * Unchecked exception that PresenterRefreshTask catches and discards during a refresh.
 */
package com.pridalia.touchbanking;

public class RefreshException2
  extends RuntimeException
{}
