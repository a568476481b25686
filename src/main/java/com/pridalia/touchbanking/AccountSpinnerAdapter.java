/*
 * Adapts accounts for a spinner whose position 0 is a title row rather than an account. A blank
 * Account is inserted at index 0. getView draws that position as a title taken from titleResId,
 * and getDropDownView draws it as an empty view. Every other position is delegated to
 * AccountAdapter.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.accounts.models.Account;
import com.pridalia.coremodule.ui.MobilitiSpinner;

import java.util.ArrayList;
import java.util.List;

public class AccountSpinnerAdapter extends AccountAdapter implements MobilitiSpinner.PositionListener {
    /**
     * String resource id that getView passes to setText for position 0; onPositionSet overwrites
     * it with the int it receives.
     */
    private int titleResId = com.pridalia.accounts.R.string.shared_titleSelectAccount;

    public AccountSpinnerAdapter(List<Account> list, AccountDisplayMode.AccountClickListener accountClickListener, Context context, boolean z) {
        this(list, accountClickListener, null, context, z);
    }

    public AccountSpinnerAdapter(List<Account> list, AccountDisplayMode.AccountClickListener accountClickListener, AccountDisplayMode.AccountSelectListener accountSelectListener, Context context, boolean z) {
        // The incoming list is wrapped in a new ArrayList before the superclass receives it.
        super(new ArrayList(list), accountClickListener, accountSelectListener, context, z);
        // Shifts each real account up by one, so account k of the caller's list appears at
        // position k+1.
        this.accounts.add(0, new Account());
        this.layoutId = com.pridalia.accounts.R.layout.spinner_item_account;
    }

    @Override
    public void onPositionSet(int i) {
        try {
            this.titleResId = i;
        } catch (RequestException8 e) {
        }
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (i != 0) {
            try {
                return super.getDropDownView(i, view, viewGroup);
            } catch (RequestException8 e) {
                return null;
            }
        } else {
            // Position 0 in the open dropdown is an empty layout, inflated fresh on each call with
            // the recycled view ignored.
            return LayoutInflater.from(this.context).inflate(com.pridalia.accounts.R.layout.view_empty, viewGroup, false);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (i == 0) {
            TextView titleView = (TextView) LayoutInflater.from(this.context).inflate(com.pridalia.accounts.R.layout.listitem_account_select, viewGroup, false);
            titleView.setText(this.titleResId);
            return titleView;
        }
        View itemView = super.getView(i, view, viewGroup);
        TextView nameView = (TextView) itemView.findViewById(com.pridalia.accounts.R.id.AccountNameText);
        // Keeps the closed spinner to one line, and long names end in an ellipsis.
        nameView.setLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        return itemView;
    }
}
