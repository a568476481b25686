/*
 * Item click listener that passes bank list taps to BankListFragment.onBankItemClick, along with
 * the row position.
 */
package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

public final class BankListItemClickListener implements AdapterView.OnItemClickListener {

	private final BankListFragment fragment;

	public BankListItemClickListener(BankListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.onBankItemClick(parent, view, position, id);
	}
}
