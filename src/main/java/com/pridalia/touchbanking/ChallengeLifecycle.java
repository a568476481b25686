/*
 * Callback interface with two no-argument lifecycle notifications.
 */
package com.pridalia.touchbanking;

public interface ChallengeLifecycle
{
  public abstract void onStart2();
  public abstract void onPrimary();
}
