/*
 * A click listener that sends each click to the fragment's statements handler. If that handler
 * throws ViewActionException, the exception is ignored.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class StatementsClickDelegate implements View.OnClickListener
{
	
	private final AccountsLandingFragment fragment;
	
	public StatementsClickDelegate(AccountsLandingFragment argument)
	{
		this.fragment = argument;
	}
	
	@Override
	public void onClick(View view)
	{
		try
		{
			fragment.onStatementsClicked(view);
		}
		catch (ViewActionException exception)
		{
		}
	}
	
}
