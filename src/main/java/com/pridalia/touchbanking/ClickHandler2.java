/*
 * Passes submit-button clicks to the fragment's onSubmitClicked, ignoring ClickException4.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener
{
  private final ChallengeFragment2 fragment;

  public ClickHandler2(ChallengeFragment2 pFragment)
  {
    this.fragment = pFragment;
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      this.fragment.onSubmitClicked(view);
    }
    catch (ClickException4 ignored)
    {
    }
  }
}
