/*
 * Unchecked exception that PresenterStopTask catches and discards when stopping a presenter.
 */
package com.pridalia.touchbanking;

public class PresenterStopException
  extends RuntimeException
{}
