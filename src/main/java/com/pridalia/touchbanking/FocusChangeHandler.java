/*
 * Passes focus changes on the answer field to the fragment's onAnswerFocusChanged, which validates
 * when focus leaves.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener
{
  private final ChallengeFragment2 fragment;

  public FocusChangeHandler(ChallengeFragment2 pFragment)
  {
    this.fragment = pFragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    try
    {
      this.fragment.onAnswerFocusChanged(view, hasFocus);
    }
    catch (FocusChangeException2 ignored)
    {
    }
  }
}
