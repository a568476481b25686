/*
 * A click listener that sends each click to the fragment's manage-cards handler. If that handler
 * throws ViewActionException2, the exception is swallowed and the click simply ends.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ClickDelegateB implements View.OnClickListener
{
	private final AccountsLandingFragment fragment;
	
	public ClickDelegateB(AccountsLandingFragment paramAccountsLandingFragment)
	{
		this.fragment = paramAccountsLandingFragment;
	}
	
	@Override
	public void onClick(View paramView)
	{
		try
		{
			fragment.onManageCardsClicked(paramView);
			return;
		}
		catch (ViewActionException2 localViewActionException2) {}
	}
}
