/*
 * Wraps one boolean fixed at construction; no method here changes it.
 */
package com.pridalia.touchbanking;

public class BooleanHolder {

  private boolean value;

  public BooleanHolder(final boolean isSuccessful) {
    value = isSuccessful;
  }

  public boolean getValue() {
    return value;
  }
}
