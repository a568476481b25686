/*
 * Binds a list of account name strings to rows of a caller-supplied layout. getView reuses
 * recycled rows through a ViewHolder kept in each row's tag, so the TextView lookup runs only when
 * a row is first inflated.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class AccountNameAdapter extends ArrayAdapter<String> {

    /**
     * getView casts this to Activity, so the adapter must be built with an Activity context or
     * getView throws ClassCastException.
     */
    private Context context;
    private int resourceId;
    private List<String> items = null;

    public AccountNameAdapter(Context context, int resource,  List<String> accountNames) {
        super(context, resource, accountNames);
        this.resourceId = resource;
        this.context = context;
        this.items = accountNames;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
            row = inflater.inflate(this.resourceId, parent, false);
            holder = new ViewHolder();
            // The inflated layout must contain pop_TxtAccName, otherwise accountName stays null
            // and the setText below fails.
            holder.accountName = (TextView) row.findViewById(com.pridalia.fsvframework.R.id.pop_TxtAccName);
            row.setTag(holder);
        }
        else {
            holder = (ViewHolder)row.getTag();
        }

        // When the list is null or empty, no text is set, and a recycled row keeps whatever text
        // it showed before.
        if (!BankingUtils.isNull(this.items) && !BankingUtils.isEmptyList(this.items)) {
            holder.accountName.setText(BankingUtils.sanitizeInput(this.items.get(position)));
        }

        return row;
    }

    static class ViewHolder {
        public TextView accountName;
    }
}
