/*
 * A Runnable that holds a fragment and an intent, both fixed at construction. When run, it asks
 * the fragment to start the intent through startIntentSafely and drops any IntentLaunchException
 * that call throws.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

public final class IntentLaunchRunnable implements Runnable
{
	private final AccountsLandingFragment fragment;
	private final Intent intent;
	
	public IntentLaunchRunnable(AccountsLandingFragment paramAccountsLandingFragment, Intent paramIntent)
	{
		this.fragment = paramAccountsLandingFragment;
		this.intent = paramIntent;
	}
	
	@Override
	public void run()
	{
		try
		{
			fragment.startIntentSafely(this.intent);
			return;
		}
		catch (IntentLaunchException localIntentLaunchException) {}
	}
}
