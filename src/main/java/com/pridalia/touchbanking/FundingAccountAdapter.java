/*
 * Adapts a list of funding accounts to list rows that show the account's display name, its balance
 * and an instant-delivery note. getView inflates a row once and caches its three text views in a
 * ViewHolder kept as the view's tag. When a row is reused, getView reads the views back from that
 * tag. Whether the note appears depends on both the account and the payee given at construction.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.FinancialAccountsValue;
import com.pridalia.common.dto.Payee;
import com.pridalia.fsvframework.R;

import java.util.List;

public class FundingAccountAdapter extends ArrayAdapter<FinancialAccountsValue>
		implements Filterable {

	private Activity activity;
	/**
	 * The same list is passed to the superclass; getCount and getView read this field directly.
	 */
	private List<FinancialAccountsValue> items = null;
	/**
	 * The payee's tokens decide, together with each account's fee, whether the instant note is
	 * shown.
	 */
	private Payee payee;

	public FundingAccountAdapter(Activity activity, int textViewResourceId,
			List<FinancialAccountsValue> fromAccountList,
			PridaliaCustomListView listView, Payee payee) {
		super(activity, textViewResourceId, fromAccountList);
		this.activity = activity;
		this.items = fromAccountList;
		this.payee = payee;
	}

	@Override
	public int getCount() {
		try {
			// The row count comes straight from the list given to the constructor.
			return items.size();
		} catch (AppException e) {
			return 0;
		}

	}

	/**
	 * Keeps a row's text views so that a reused row needs no further findViewById lookups. The
	 * static getters and setters reach its fields through the holder passed in.
	 */
	static class ViewHolder {
		private PridaliaCustomTextview accountNumberView;
		private PridaliaCustomTextview availableBalanceView;
		private PridaliaCustomTextview instantView;

		public ViewHolder() {
		}

		public static PridaliaCustomTextview getAccountNumberView(ViewHolder holder) {
			return holder.accountNumberView;
		}

		/**
		 * Each setter returns the view it stores, so a call can be used inline.
		 */
		public static PridaliaCustomTextview setAccountNumberView(ViewHolder holder,
				PridaliaCustomTextview accountNumberView) {
			try {
				holder.accountNumberView = accountNumberView;
				return accountNumberView;
			} catch (AppException e) {
				return null;

			}

		}

		public static PridaliaCustomTextview getAvailableBalanceView(ViewHolder holder) {
			return holder.availableBalanceView;
		}

		public static PridaliaCustomTextview setAvailableBalanceView(ViewHolder holder,
				PridaliaCustomTextview availableBalanceView) {
			try {
				holder.availableBalanceView = availableBalanceView;
				return availableBalanceView;

			} catch (AppException e) {
				return null;
			}

		}

		public static PridaliaCustomTextview getInstantView(ViewHolder holder) {
			return holder.instantView;
		}

		public static PridaliaCustomTextview setInstantView(ViewHolder holder,
				PridaliaCustomTextview instantView) {
			try {
				holder.instantView = instantView;
				return instantView;
			} catch (AppException e) {
				return null;
			}

		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to recycle, so a new row is inflated with no
		// parent and its three views are looked up once.
		if (convertView == null) {
			Context context = getContext();
			convertView = Integer.parseInt("0") != 0 ? null : LayoutInflater
					.from(context).inflate(
							R.layout.bp_funding_account_list_item, null);
			holder = new ViewHolder();
			if (Integer.parseInt("0") != 0) {
				holder = null;
			} else {
				ViewHolder.setAccountNumberView(holder,
						(PridaliaCustomTextview) convertView
								.findViewById(R.id.acctNumber));
			}
			ViewHolder.setAvailableBalanceView(holder,
					(PridaliaCustomTextview) convertView
							.findViewById(R.id.acctAvailBalance));
			if (Integer.parseInt("0") == 0) {
				ViewHolder.setInstantView(holder,
						(PridaliaCustomTextview) convertView
								.findViewById(R.id.forInstant));
			}
			// The holder is stored in the tag so that the else branch can recover it when the row
			// is reused.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position indexes the constructor's list directly, so it must be below getCount.
		FinancialAccountsValue paymentlist = Integer.parseInt("0") == 0 ? items
				.get(position) : null;

		PridaliaCustomTextview accountNumberTextView = ViewHolder
				.getAccountNumberView(holder);

		accountNumberTextView.setText(paymentlist.getDisplayName());

		String availBalString;
		if (paymentlist.getBalance() != null) {
			StringBuilder sb = null;
			if (Integer.parseInt("0") == 0) {
				sb = new StringBuilder();
			}
			// The balance text is a coded prefix followed by the balance's string form. An account
			// with no balance shows a coded fallback instead.
			sb = Integer.parseInt("0") == 0 ? sb.append(StringDecoder.getChars(151, ""))
					: sb;
			sb = sb.append(paymentlist.getBalance());
			availBalString = sb.toString();
		} else {
			availBalString = R$1.toString("", 98);
		}

		PridaliaCustomTextview availBalTextView = ViewHolder
				.getAvailableBalanceView(holder);

		availBalTextView.setText(availBalString);

		// Both branches set the same white background, so even and odd rows look alike.
		if (position % 2 == 0) {
			int color = ResourceUtils.getColor(getContext().getResources(),
					R.color.white, activity);
			convertView.setBackgroundColor(color);
		} else {
			int color = ResourceUtils.getColor(getContext().getResources(),
					R.color.white, activity);
			convertView.setBackgroundColor(color);
		}

		String instantString;
		boolean p2PFee = BillPayUtils.hasP2PFee(paymentlist);

		// The note is shown only when the account has a P2P fee and the payee has an
		// instant-eligible token. Otherwise the text is set to empty, which matters because a
		// recycled row still holds its earlier text.
		if (p2PFee && BillPayUtils.hasInstantEligibleToken(payee)) {
			instantString = (Integer.parseInt("0") == 0 ? activity
					.getResources() : null)
					.getString(R.string.sm_delivers_Immediately);
		} else {
			instantString = "";
		}

		PridaliaCustomTextview instantTextView = ViewHolder
				.getInstantView(holder);

		instantTextView.setText(instantString);

		return convertView;
	}
}
