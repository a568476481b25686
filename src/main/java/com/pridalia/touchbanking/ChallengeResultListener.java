/*
 * Callback receiving a call reference and its challenge.
 */
package com.pridalia.touchbanking;

public abstract interface ChallengeResultListener
{
  public abstract void onResult(String callRef, AuthChallenge pChallenge);
}
