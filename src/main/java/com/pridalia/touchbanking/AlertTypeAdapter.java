/*
 * Lists account thresholds by account type in a RecyclerView, grouped under headers. Each row
 * shows the type name and its group title. After binding a holder, bindItem shows the header
 * container only when this row's group name differs from the previous row's, so rows of the same
 * group must sit next to each other in the list. Taps go through an AlertTypeClickListener back
 * into the holder, which reports its current adapter position to OnAlertTypeClickListener.
 */
package com.pridalia.touchbanking;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.notifi.R;

import java.util.List;

public class AlertTypeAdapter extends RecyclerView.Adapter {
    private final List<AccountThreshold> items;
    private final OnAlertTypeClickListener listener;

    public interface OnAlertTypeClickListener {
        void onItemClick(int position);
    }

    public AlertTypeAdapter(List<AccountThreshold> items, OnAlertTypeClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override public AlertTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifi_account_alert_type_item, parent, false);
            return new AlertTypeViewHolder(view);
        } catch (AlertTypeAdapterException e) {
            return null;
        }
    }

    @Override public int getItemCount() {
        try {
            return items.size();
        } catch (AlertTypeAdapterException e) {
            return 0;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindItem((AlertTypeViewHolder) holder, position);
        } catch (AlertTypeAdapterException e) {
        }
    }

    public void bindItem(final AlertTypeViewHolder holder, final int position) {
        final AccountThreshold item = items.get(position);
        final AccountType type = item.getAccountType();
        holder.bind(type, listener);

        // The adapter, not the holder, sets the container's visibility because the decision needs
        // the neighbouring list item.
        final View container = AlertTypeViewHolder.getContainer(holder);
        ViewUtilsKt.setVisible(container, isDifferentFromPrevious(position, type));
    }

    static class AlertTypeViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView nameText;

        private final View container;
        private final TextView titleText;

        public AlertTypeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = (TextView) itemView.findViewById(R.id.alert_type_name);

            container = itemView.findViewById(R.id.ListItemContainer);
            titleText = (TextView) itemView.findViewById(R.id.ListItemPrimaryTitle);
        }

        public final void bind(AccountType type, final OnAlertTypeClickListener listener) {
            try {
                nameText.setText(type.getName());
                // A new click wrapper is created on each bind. It keeps this holder, so a tap
                // reports the holder's position at that moment.
                itemView.setOnClickListener(new AlertTypeClickListener(this, listener));
                // The group title is written on each bind, and bindItem then decides whether its
                // container is visible.
                titleText.setText(type.getGroupName());
            } catch (AlertTypeAdapterException e) {
            }
        }

        public final void onItemClicked(OnAlertTypeClickListener listener, View view) {
            try {
                listener.onItemClick(getAdapterPosition());
            } catch (AlertTypeAdapterException e) {
            }
        }

        public static View getContainer(AlertTypeViewHolder holder) {
            return holder.container;
        }
    }

    // the group header is shown only on the first item of each group
    private final boolean isDifferentFromPrevious(int position, AccountType type) {
        // Position 0 always gets a header. For example, groups A, A, B give true, false, true.
        // equals is called on the previous item's group name, so that name must not be null.
        return (position <= 0) || !(items.get(position - 1).getAccountType().getGroupName().equals(type.getGroupName()));
    }
}
