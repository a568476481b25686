package com.pridalia.touchbanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;

import java.util.List;

/**
 * Rows of the Transfer Now account list popup: one row per account, showing its display label;
 * the row of the account already shown in the field that opened the list is marked selected.
 */
public class TransferAccountListAdapter extends ArrayAdapter<AccountData> {

    private final int resource;
    private final TextView fieldView;

    public TransferAccountListAdapter(Context context, int resource, List<AccountData> accounts,
            TextView fieldView, TextView fromView, TnSsoData ssoData) {
        super(context, resource, accounts);
        this.resource = resource;
        this.fieldView = fieldView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        TextView name = row.findViewById(R.id.tn_txtAccountName);
        String label = BankingUtils.getAccountDisplayName(getItem(position));
        name.setText(label);
        row.setSelected(label != null && label.equals(fieldView.getText().toString()));
        return row;
    }
}
