/*
 * Shows alert-category cards in a RecyclerView, followed by one history card and one footer.
 * getItemCount adds two rows to the category list and getItemViewType maps each position to a card
 * kind, so with three categories positions 0 to 2 are category cards, 3 is history and 4 is the
 * footer. onCreateViewHolder inflates a layout for each kind, and onBindViewHolder fills the
 * holder from the context, list and listener that the adapter keeps. Clicks and toggles on bound
 * holders report back through SubscriptionListener, reading the holder's adapter position when the
 * user acts.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.coremodule.ui.components.Toggle;
import com.pridalia.notifi.R;

import java.util.List;

/**
 * Adapter class responsible for displaying list of subscriptions.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; the values only
     * need to differ from one another.
     */
    private static final int TYPE_ALERTS = 0;
    private static final int TYPE_BROADCAST_ALERTS = 1;
    private static final int TYPE_HISTORY = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * Used only to resolve string resources while binding; inflation uses the parent's context
     * instead.
     */
    private final Context context;
    /**
     * Read on every count, type lookup and bind, and kept as given, so the owner must notify the
     * adapter after changing it.
     */
    private final List<AlertCategory> subscriptions;
    private final SubscriptionListener listener;

    public SubscriptionAdapter(@NonNull Context context,
                               @NonNull List<AlertCategory> subscriptions,
                               @NonNull SubscriptionListener listener) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        try {
            // The two extra rows are the history card and the footer, so an empty list still
            // yields 2 rows, with history at 0 and the footer at 1. A SubscriptionStateException
            // gives 0 rows.
            return subscriptions.size() + 2;
        }
        catch(SubscriptionStateException e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run from the end so that subscriptions.get is reached only for positions
        // below size; with size 3, position 4 is the footer and position 3 is history.
        if (position > subscriptions.size()) {
            return TYPE_FOOTER;
        } else if(position == subscriptions.size()) {
            return TYPE_HISTORY;
        } else {
            final AlertCategory item = subscriptions.get(position);
            // Only the runtime class decides the kind: a BroadcastAlertGroup gets the toggle card
            // and every other category gets the plain card.
            return (item instanceof BroadcastAlertGroup) ? TYPE_BROADCAST_ALERTS : TYPE_ALERTS;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type; the footer holder matches no branch
        // and stays as inflated.
        if (holder instanceof SubscriptionViewHolder) {
            ((SubscriptionViewHolder)holder).bind(subscriptions.get(position), context, listener);
        } else if (holder instanceof BroadcastViewHolder) {
            // The broadcast card does not bind the category at its own position; it searches the
            // whole list with BroadcastAlertGroup.findEventType, using the StringCodec value as
            // the key.
            BroadcastAlertGroup.BroadcastMatch match = BroadcastAlertGroup.findEventType(subscriptions,
                    StringCodec.getChars(5, ""));
            // Without a match the holder is not bound at all. With a match, the match index is
            // captured by the toggle listener and later reported as groupPosition.
            if (match != null) {
                ((BroadcastViewHolder) holder).bind(
                        context.getString(R.string.notifi_broadcastAlertsTitle),
                        context.getString(R.string.notifi_headerBroadcastAlertsOnlyHint),
                        match.getEventType(),
                        listener,
                        match.getIndex(),
                        match.getGroup()
                );
            }
        } else if (holder instanceof HistoryViewHolder) {
            ((HistoryViewHolder)holder).bind(context.getString(R.string.notifi_history),
                    context,
                    listener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // view (card) type is based on the view type
            if (viewType == TYPE_ALERTS) {
                return new SubscriptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.notifi_subscription_item, parent, false));
            } else if (viewType == TYPE_BROADCAST_ALERTS) {
                return new BroadcastViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.notifi_subscription_broadcast_item, parent, false));
            } else if (viewType == TYPE_HISTORY) {
                // History reuses the plain subscription layout, which is why HistoryViewHolder
                // looks up the same view ids as SubscriptionViewHolder.
                return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.notifi_subscription_item, parent, false));
            } else if (viewType == TYPE_FOOTER) {
                return new SubscriptionFooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.notifi_subscriptions_footer, parent, false));
            }
            else {
                // Reached only for a type that getItemViewType never returns. The catch below does
                // not cover this RuntimeException, so it propagates.
                throw new RuntimeException(R$1.toString("", 429));
            }
        }
        catch(SubscriptionStateException e) {
            // A SubscriptionStateException during inflation yields null in place of a holder.
            return null;
        }
    }

    /**
     * ViewHolder class for history card.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name;
        private final TextView subtitle;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.alert_icon);
            this.name = (TextView) itemView.findViewById(R.id.alert_name);
            this.subtitle = (TextView) itemView.findViewById(R.id.alert_subtitle);
        }

        /**
         * Binds the history item to this view holder.
         */
        public void bind(String title, Context context, final SubscriptionListener listener) {
            name.setText(title);
            icon.setImageResource(R.drawable.icon_alerthistory);
            subtitle.setText(context.getString(R.string.notifi_alertHistoryHint));
            // A new listener is attached on each bind and replaces any earlier one on the reused
            // view.
            itemView.setOnClickListener(new HistoryClickListener(listener));
        }

        /**
         * Callback for when an history item is clicked.
         */
        public static final void onHistoryClick(SubscriptionListener listener, View view) {
            // The method is static, so the listener comes in as an argument. A
            // SubscriptionStateException from onHistoryRequested is swallowed here and never
            // reaches HistoryClickListener.
            try {
                listener.onHistoryRequested();
            }
            catch(SubscriptionStateException e) {
            }
        }
    }

    /**
     * ViewHolder class for broadcast alert card.
     */
    private static class BroadcastViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final Toggle toggle;

        public BroadcastViewHolder(@NonNull View itemView) {
            super(itemView);
            toggle = (Toggle) itemView.findViewById(R.id.broadcast_toggle);
        }

        /**
         * Binds the broadcast alert to this view holder.
         */
        public void bind(String title, String hint, @NonNull EventType e,
                         final SubscriptionListener listener, final int position,
                         final BroadcastAlertGroup group) {
            toggle.setTitle(title);
            toggle.setDescription(hint);
            toggle.setChecked(e.isEnabled());
            toggle.setListener(new Toggle.OnToggleChangedListener() {
                @Override
                public void onToggleChanged(boolean value) {
                    // The adapter position read at toggle time fills eventPosition, and the match
                    // index captured at bind fills groupPosition. Unlike the click paths, nothing
                    // here catches exceptions from the listener.
                    listener.onBroadcastToggled(group, value, getAdapterPosition(), position);
                }
            });
        }
    }

    /**
     * ViewHolder class for security, account and scheduled alert cards.
     */
    static class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name;
        private final TextView subtitle;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.alert_icon);
            this.name = (TextView) itemView.findViewById(R.id.alert_name);
            this.subtitle = (TextView) itemView.findViewById(R.id.alert_subtitle);
        }

        /**
         * Binds the alert to this view holder.
         */
        public void bind(final AlertCategory subscription, Context context, final SubscriptionListener listener) {
            // Every category shows its name, but only the three group types below also get an
            // icon, a subtitle and a click handler.
            name.setText(subscription.getName());
            if (subscription instanceof SecurityAlertGroup) {
                icon.setImageResource(R.drawable.icon_securityalerts);
                subtitle.setText(context.getString(R.string.notifi_securityAlertHint));
                itemView.setOnClickListener(new SecurityAlertClickListener(this, listener));
            } else if (subscription instanceof AccountAlertGroup) {
                icon.setImageResource(R.drawable.icon_accountalerts);
                subtitle.setText(context.getString(R.string.notifi_accountAlertHint));
                itemView.setOnClickListener(new AccountAlertClickListener(this, listener));
            } else if (subscription instanceof AccountTypeResponse){
                icon.setImageResource(R.drawable.icon_scheduledalerts);
                subtitle.setText(context.getString(R.string.notifi_scheduledAlertMenuHint));
                itemView.setOnClickListener(new ScheduledAlertClickListener(this, listener));
            }
        }

        /**
         * Callback for when the scheduled alerts item is clicked.
         */
        public final void onDeleteClick(SubscriptionListener listener, View view) {
            try {
                // Category cards fill positions 0 to size-1, so the adapter position read at click
                // time equals the index into subscriptions. RecyclerView returns NO_POSITION (-1)
                // when it cannot determine one, and a SubscriptionStateException is swallowed.
                listener.onDeleteRequested(this.getAdapterPosition());
            }
            catch(SubscriptionStateException e) {
            }
        }

        /**
         * Callback for when the account alerts item is clicked.
         */
        public final void onEditClick(SubscriptionListener listener, View view) {
            try {
                // Uses the same position rule as onDeleteClick, reported to onEditRequested for
                // account-alert cards.
                listener.onEditRequested(this.getAdapterPosition());
            }
            catch(SubscriptionStateException e) {
            }
        }

        /**
         * Callback for when the security alerts item is clicked.
         */
        public final void onDetailsClick(SubscriptionListener listener, View view) {
            try {
                // Uses the same position rule, reported to onDetailsRequested for security-alert
                // cards.
                listener.onDetailsRequested(this.getAdapterPosition());
            }
            catch(SubscriptionStateException e) {
            }
        }
    }

    /**
     * ViewHolder class for footer view of alert list.
     */
    private static class SubscriptionFooterViewHolder extends RecyclerView.ViewHolder {

        public SubscriptionFooterViewHolder(View itemView) {
            super(itemView);

            // add standard padding on all sides
            Resources r = itemView.getContext().getResources();
            // One spacing_normal dimension, converted to whole pixels, pads all four sides.
            int topBottom = r.getDimensionPixelSize(R.dimen.spacing_normal);
            itemView.setPadding(topBottom, topBottom, topBottom, topBottom);
        }
    }

    /**
     * Interface definition used to communicate with its owner.
     */
    public interface SubscriptionListener {

        /**
         * Callback invoked by the adapter when the account alerts item is clicked.
         */
        void onEditRequested(int position);

        /**
         * Callback invoked by the adapter when the security alerts item is clicked.
         */
        void onDetailsRequested(int position);

        /**
         * Callback invoked by the adapter when the scheduled alerts item is clicked.
         */
        void onDeleteRequested(int position);

        /**
         * Callback invoked by the adapter to toggle an broadcast alert.
         */
        void onBroadcastToggled(@NonNull BroadcastAlertGroup group, boolean isChecked,
                                int eventPosition, int groupPosition);

        /**
         * Callback invoked by the adapter when the history item is clicked.
         */
        void onHistoryRequested();
    }
}
