/*
 * A click listener that sends each click to the fragment's statements handler. If that handler
 * throws ViewActionException3, the exception is swallowed and the click simply ends.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ClickDelegateA implements View.OnClickListener
{
	private final AccountsLandingFragment fragment;
	
	public ClickDelegateA(AccountsLandingFragment paramAccountsLandingFragment)
	{
		this.fragment = paramAccountsLandingFragment;
	}
	
	@Override
	public void onClick(View paramView)
	{
		try
		{
			fragment.onStatementsClicked(paramView);
			return;
		}
		catch (ViewActionException3 localViewActionException3) {}
	}
}
