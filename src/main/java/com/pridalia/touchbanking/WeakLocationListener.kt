/*
 * Forwards location updates to a listener held only weakly, so this wrapper does not keep that
 * listener alive.
 */
package com.pridalia.touchbanking

import android.location.Location
import com.google.android.gms.location.LocationListener
import java.lang.ref.WeakReference

class WeakLocationListener(locationListener: LocationListener) : LocationListener {

    private val listener: WeakReference<LocationListener> = WeakReference(locationListener)

    override fun onLocationChanged(location: Location) {
        // Once the listener has been garbage-collected, updates are dropped without error.
        listener.get()?.onLocationChanged(location)
    }
}
