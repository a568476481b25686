package com.pridalia.touchbanking;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.notifi.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Adapter class responsible for displaying list of alerts.
 */
public class AlertHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ALERT = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_FOOTER = 2;

    @NonNull
    private final List<AlertsResponse.Alert> alerts;
    @NonNull
    private final AlertHistoryListener listener;
    @NonNull
    private final DateFormat dateFormat;

    public AlertHistoryAdapter(@NonNull List<AlertsResponse.Alert> alerts,
                               @NonNull AlertHistoryListener listener) {
        this.alerts = alerts;
        this.listener = listener;
        this.dateFormat = new SimpleDateFormat(R$1.toString("", 583), Locale.getDefault());
    }

    /**
     * Checks if the position represents the loading item.
     */
    private boolean isLoadingItem(int position) {
        try {
            return listener.isLoading() && position == alerts.size();
        }
        catch(AlertHistoryStateException e) {
            return false;
        }
    }

    /**
     * Checks if the position represents a footer item.
     */
    private boolean isFooterItem(int position) {
        return !listener.isLoading() && position == alerts.size();
    }

    /**
     * Gets the alert date of the indexed alert as a formatted string.
     */
    private String formatDate(int index) {
        return dateFormat.format(alerts.get(index).getAlertDateTime());
    }

    /**
     * Checks if an alert should be preceded by a date header.
     */
    private boolean hasDateHeader(int position) {
        try {
            return !isLoadingItem(position) && !isFooterItem(position) && isNewDateGroup(position);
        }
        catch(AlertHistoryStateException e) {
            return false;
        }
    }

    /**
     * Checks if an alert belongs to a new date group.
     */
    private boolean isNewDateGroup(int position) {
        return position == 0 || !formatDate(position).equals(formatDate(position - 1));
    }

    /**
     * Appends a new set of alerts to the adapter.
     * @param alerts The alerts to add to this adapter.
     */
    public void appendAlerts(List<AlertsResponse.Alert> alerts) {
        int offset = this.alerts.size();
        this.alerts.addAll(alerts);
        notifyItemRangeInserted(offset, alerts.size());
    }

    @Override
    public int getItemCount() {
        try {
            return alerts.size() + 1;
        }
        catch(AlertHistoryStateException e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            if (isLoadingItem(position)) {
                return TYPE_LOADING;
            } else if (isFooterItem(position)) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ALERT;
            }
        }
        catch(AlertHistoryStateException e) {
            return TYPE_ALERT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlertViewHolder) {
            ((AlertViewHolder) holder).bind(alerts.get(position));
            // check if an item should be preceded with a header
            ((AlertViewHolder)holder).setContainerVisible(hasDateHeader(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_ALERT) {
                return new AlertViewHolder(layoutInflater
                        .inflate(R.layout.notifi_alerts_history_item, parent, false));
            } else if (viewType == TYPE_LOADING) {
                return new LoadingViewHolder(layoutInflater
                        .inflate(R.layout.loading_view, parent, false));
            } else if (viewType == TYPE_FOOTER) {
                return new FooterViewHolder(layoutInflater
                        .inflate(R.layout.notifi_alerts_history_footer, parent, false));
            } else {
                throw new RuntimeException(R$1.toString("", 79));
            }
        }
        catch(AlertHistoryStateException e) {
            return null;
        }
    }

    /**
     * ViewHolder that displays an alert item.
     */
    private static class AlertViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final TextView alertText;
        @NonNull
        private final TextView alertTime;
        @NonNull
        private final View container;
        @NonNull
        private final TextView title;
        @NonNull
        private final SimpleDateFormat timeFormat;

        public AlertViewHolder(@NonNull View itemView) {
            super(itemView);
            this.alertText = (TextView) itemView.findViewById(R.id.alert_text);
            this.alertTime = (TextView) itemView.findViewById(R.id.alert_time);
            this.container = itemView.findViewById(R.id.ListItemContainer);
            this.title = (TextView) itemView.findViewById(R.id.ListItemPrimaryTitle);
            this.timeFormat = new SimpleDateFormat(R$1.toString("", 5), Locale.getDefault());
        }

        public void bind(@NonNull AlertsResponse.Alert alert) {
            alertText.setText(alert.getAlertText());
            alertTime.setText(timeFormat.format(alert.getAlertDateTime()));
            title.setText(DateFormatter.format(alert.getAlertDateTime()));
        }

        /** Changes the visibility of the container to the specified visibility */
        public final void setContainerVisible(Boolean containerVisible) {
            container.setVisibility(containerVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * ViewHolder that displays loading view.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ViewHolder that displays footer view.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Interface definition used to communicate with its owner.
     */
    public interface AlertHistoryListener {

        /**
         * Checks if the loading item should be shown at the end of the list.
         *
         * @return True if the loading item is shown instead of the footer.
         */
        boolean isLoading();
    }
}
