/*
 * Sends keyboard editor actions to the fragment's handleEditorAction and returns its consumed
 * flag; if EditorActionException5 is thrown, the action is reported as not handled.
 */
package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener
{
  private final ChallengeFragment2 fragment;

  public EditorActionHandler(ChallengeFragment2 pFragment)
  {
    this.fragment = pFragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    try
    {
      return this.fragment.handleEditorAction(view, actionId, event);
    }
    catch (EditorActionException5 ignored)
    {
      return false;
    }
  }
}
