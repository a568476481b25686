/*
 * Shows one toggle row per EventType in the given list, with every row inflated from the same
 * layout. onBindViewHolder casts each holder and hands it to bindEventAlert, which copies the
 * type's enabled state and name onto the Toggle and attaches a change listener. When the user
 * flips a toggle, that listener reports the holder's current adapter position and the new state to
 * the EventAlertListener held by the adapter.
 */
package com.pridalia.touchbanking;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.coremodule.ui.components.Toggle;
import com.pridalia.notifi.R;

import java.util.List;

/**
 * Adapter class responsible for displaying list of event alerts.
 */
public class EventAlertAdapter extends RecyclerView.Adapter {

    /**
     * Row i binds items.get(i), and the list is kept as given, so the owner must notify the
     * adapter after changing it.
     */
    private final List<EventType> items;
    private final EventAlertListener listener;

    public EventAlertAdapter(List<EventType> items, EventAlertListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * getItemViewType is not overridden, so every row has view type 0 and uses this one holder
     * class.
     */
    @Override
    public EventAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new EventAlertViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.notifi_event_alert_item, parent, false));
        }
        catch(EventAlertStateException e) {
            // An EventAlertStateException while inflating yields null instead of a holder.
            return null;
        }
    }

    /**
     * Any EventAlertStateException from bind is swallowed, so the row keeps whatever it showed
     * before.
     */
    public void bindEventAlert(EventAlertViewHolder holder, int position) {
        try {
            holder.bind(items.get(position), listener);
        }
        catch(EventAlertStateException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        }
        catch(EventAlertStateException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder creates no other holder class.
            bindEventAlert((EventAlertViewHolder)holder, position);
        }
        catch(EventAlertStateException e) {
        }
    }

    static class EventAlertViewHolder extends RecyclerView.ViewHolder {

        private final Toggle toggle;

        public EventAlertViewHolder(View itemView) {
            super(itemView);
            toggle = (Toggle) itemView.findViewById(R.id.enable_event_alert_toggle);
        }

        public void bind(EventType eventType, final EventAlertListener l) {
            toggle.setChecked(eventType.isEnabled());
            toggle.setTitle(eventType.getName());
            toggle.setListener(new Toggle.OnToggleChangedListener() {
                @Override
                public void onToggleChanged(boolean enabled) {
                    try {
                        // The position is read when the toggle changes rather than at bind time,
                        // so it follows rows that have moved. RecyclerView gives NO_POSITION (-1)
                        // when it cannot determine one, and an EventAlertToggleException from the
                        // listener is swallowed.
                        l.onAlertToggled(getAdapterPosition(), enabled);
                    }
                    catch(EventAlertToggleException e) {
                    }
                }
            });
        }
    }

    /**
     * Listener interface for event alert toggles.
     */
    public interface EventAlertListener {

        /**
         * Callback invoked by the adapter when an event alert is toggled.
         *
         * @param position the adapter position of the toggled alert
         * @param isChecked whether the alert toggle was enabled or not
         */
        void onAlertToggled(int position, boolean isChecked);
    }
}
