package com.pridalia.touchbanking;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Sets click listeners that ignore a second tap arriving too soon after the last handled one, so
 * a double tap does not open a screen twice. All views bound through one instance share the wait.
 */
public class LazyOnClickListener {

    private static final long MIN_INTERVAL_MS = 600;

    private long lastClickTime;

    private boolean accept() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public void attach(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accept()) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void bind(AdapterView<?> view, final AdapterView.OnItemClickListener listener) {
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (accept()) {
                    listener.onItemClick(parent, v, position, id);
                }
            }
        });
    }

    public void bind(View view, View.OnClickListener listener) {
        attach(view, listener);
    }

    public void setOnClickListener(View view, View.OnClickListener listener) {
        attach(view, listener);
    }

    public void a(View view, View.OnClickListener listener) {
        attach(view, listener);
    }
}
