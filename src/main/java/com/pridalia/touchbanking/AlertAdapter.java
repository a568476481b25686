/*
 * Shows a list of account thresholds in a RecyclerView, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates each row into an AlertViewHolder, and onBindViewHolder
 * casts the holder and passes it with its position to bindItem, which calls AlertViewHolder.bind
 * with the entry at that position. bind builds the row label from the account type name, adds a
 * formatted amount when the threshold type is not NONE, and reports taps to the
 * OnAlertClickListener by adapter position. Only the list reference is stored, so getItemCount
 * reads the list's size at the moment it is called.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.notifi.R;

import java.math.BigDecimal;
import java.util.List;

public class AlertAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<AccountThreshold> alerts;
    private final OnAlertClickListener listener;

    /**
     * The callback gets only a position, not the item, so the receiver must look the item up in
     * the same list this adapter reads.
     */
    public interface OnAlertClickListener {
        void onItemClick(int position);
    }

    public AlertAdapter(List<AccountThreshold> alerts, Context context, OnAlertClickListener listener) {
        this.alerts = alerts;
        this.listener = listener;
        this.context = context;
    }

    @Override public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifi_account_alert_item, parent, false);
          return new AlertViewHolder(view);
        } catch (AlertAdapterException e) {
            return null;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindItem((AlertViewHolder) holder, position);
        } catch (AlertAdapterException e) {
        }
    }

    public void bindItem(AlertViewHolder holder, final int position) {
        try {
            // position comes from RecyclerView and lies within 0 to size()-1 of the list that
            // getItemCount reports on.
            final AccountThreshold item = alerts.get(position);
            holder.bind(item, context, listener);
        } catch (AlertAdapterException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return alerts.size();
        } catch (AlertAdapterException e) {
            return 0;
        }
    }

    static class AlertViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final View itemView;

        public AlertViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameText = (TextView) this.itemView.findViewById(R.id.alert_name);
        }

        public void bind(AccountThreshold item, final Context context, final OnAlertClickListener listener) {
            String name = item.getAccountType().getName();
            // alerts with a threshold show the formatted amount after the name
            if (item.getAccountType().getThresholdType() != AccountType.ThresholdType.NONE) {
                final AccountSettings value = item.getThreshold();
                final BigDecimal amount = value.getThreshold();
                // The label is the name, then the string from StringDecoder.getChars, then the
                // amount as formatAmount renders it for this threshold type.
                name = new StringBuilder().append(name).append(StringDecoder.getChars(3, "9$")).append(formatAmount(context, item.getAccountType().getThresholdType(), amount)).toString();
            }
            nameText.setText(name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    try {
                        // getAdapterPosition is read when the row is tapped, not when it is bound,
                        // so it stays correct after inserts or removals without a rebind; it is
                        // RecyclerView.NO_POSITION (-1) while the row is being removed.
                        listener.onItemClick(getAdapterPosition());
                    } catch (AlertClickException e) {
                    }
                }
            });
        }

        private final String formatAmount(Context context, AccountType.ThresholdType type, BigDecimal amount) {
            try {

                // DEBIT uses the currency formatter, BALANCE the locale formatter, and every other
                // type the plain formatter; NONE does not arrive here because bind checks for it
                // first.
                switch (type) {
                    case DEBIT:
                        return LimitFormatter.formatCurrencyAmount(context, amount.doubleValue());
                    case BALANCE:
                        return LimitFormatter.formatLocaleAmount(context, amount.doubleValue());
                    default:
                        return LimitFormatter.formatPlainAmount(amount.doubleValue());
                }
            } catch(AlertAdapterException e) {
                return null;
            }
        }
    }
}
