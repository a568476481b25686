/*
 * Handles a tap on an account type row. It gives the fragment a fresh bundle and records the
 * tapped text and the source class name in it. Then it either calls openAccountTypeScreen, for one
 * particular item, or hands the bundle to the AccountFragment on the back stack and goes back to
 * it.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.R$1;

public class AccountTypeItemClickListener implements AdapterView.OnItemClickListener {
	private final AccountTypeFragment fragment;

	public AccountTypeItemClickListener(final AccountTypeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

		DebugLog.logObject(XorStrings.getChars(1705, ""),
				new StringBuilder().append("").append(parent.getItemAtPosition(position).toString()).toString());

		final AccountFragment depositoryAccountFragment = (AccountFragment) fragment.getActivity()
				.getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getName());

		AccountTypeFragment accountTypeFragment = AccountTypeItemClickListener.this.fragment;
		// A new Bundle replaces the fragment's previous one, so values from an earlier tap do not
		// carry over.
		Bundle bundle = new Bundle();
		AccountTypeFragment.setBundle(accountTypeFragment, bundle);

		// The tapped item's text is compared ignoring case to choose between opening the next
		// screen and returning the choice.
		if (parent.getItemAtPosition(position).toString()
				.equalsIgnoreCase(R$1.toString("", 4))) {
			final Bundle bundle2 = AccountTypeFragment.getBundle(AccountTypeItemClickListener.this.fragment);
			bundle2.putSerializable(R$1.toString("", 35),
					parent.getItemAtPosition(position).toString());

			bundle2.putSerializable(XorStrings.getChars(-73, ""),
					AccountTypeFragment.class.getSimpleName());
			AccountTypeItemClickListener.this.fragment.openAccountTypeScreen();
		} else {

			bundle = AccountTypeFragment.getBundle(AccountTypeItemClickListener.this.fragment);
			bundle.putSerializable(
					R$1.toString("", 83),
					parent.getItemAtPosition(position).toString());

			final Bundle bundle2 = AccountTypeFragment.getBundle(AccountTypeItemClickListener.this.fragment);
			bundle2.putSerializable(
					R$1.toString("", 47),
					AccountTypeFragment.class.getSimpleName());

			// The AccountFragment receives the bundle before the back press, so it already holds
			// the choice when it shows again.
			depositoryAccountFragment.setBundle(AccountTypeFragment.getBundle(AccountTypeItemClickListener.this.fragment));
			ActivityProvider.getInstance().getActivity().onBackPressed();

		}

	}
}
