/*
 * Runnable posted by LocationReporter.reportTo. When the delay elapses, it unregisters the
 * reporter's GpsListener from the LocationManager captured at scheduling time.
 */
package com.pridalia.touchbanking;

import android.location.LocationManager;

public class RemoveUpdatesTask implements Runnable {
    public final LocationReporter owner;
    public final LocationManager manager;

    public RemoveUpdatesTask(LocationReporter owner, LocationManager manager) {

        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            manager.removeUpdates(LocationReporter.getGpsListener(owner));
        } catch(RemoveUpdatesException ruue) {
        }
    }
}
