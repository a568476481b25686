/*
 * Gets the device location from the fused location provider once the location permission and
 * location settings checks pass. requestLocationUpdates first calls
 * PermissionHelper.requestPermission, then LocationSettingsHelper.checkLocationSettings. Outcomes
 * go to PermissionResultListener (denied or settings unavailable) or to PermissionReadyListener.
 * fetchLocation and fetchLocationWithCallbacks both go through that chain; once it is ready, the
 * first takes one fresh update and the second reads the last known location.
 * requestLocationPermission passes a request code and result code to the settings helper so the
 * same listeners can continue. The one locationRequest built in init is shared by the settings
 * check and the update request.
 */
package com.pridalia.touchbanking

import android.app.Activity
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationFetcher {

    interface PermissionResultListener {
        fun onSettingsUnavailable()
        fun onDenied()
    }

    interface PermissionReadyListener {
        fun onPermissionReady()
    }

    interface LocationResultListener {
        fun onLocation(location: Location)
    }

    /**
     * Shared by the settings check and the update request, so both use the same priority and
     * intervals.
     */
    private val locationRequest: LocationRequest = LocationRequest.create()

    init {
        // Configure location request
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        // Values are in milliseconds: a wanted update about every 10000 ms (10 s), and never
        // faster than every 5000 ms (5 s).
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
    }

    /**
     * Passes requestCode and resultCode to LocationSettingsHelper.handleResolutionResult. Its
     * first callback goes to readyListener and its second to listener.onSettingsUnavailable.
     */
    fun requestLocationPermission(requestCode: Int, resultCode: Int, listener: PermissionResultListener, readyListener: PermissionReadyListener) {
        LocationSettingsHelper.handleResolutionResult(requestCode, resultCode, {
            try {
                readyListener.onPermissionReady()
            } catch (e: BrandingSessionException) {
            }
        }, {
            try {
                listener.onSettingsUnavailable()
            } catch (e: BrandingConfigException) {
            }
        })
    }

    /**
     * Gives one fresh location to resultListener. Permission and settings problems go to listener
     * instead.
     */
    fun fetchLocation(host: PermissionHost, listener: PermissionResultListener, resultListener: LocationResultListener) {
        requestLocationUpdates(host, listener, object : PermissionReadyListener {
            override fun onPermissionReady() {
                try {
                    // The cast needs host to be an Activity. Any other PermissionHost throws
                    // ClassCastException, which the catch here does not handle.
                    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(host as Activity)

                    // Request location updates with a callback
                    fusedLocationClient.requestLocationUpdates(locationRequest, object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            // Removing this callback on the first result makes the repeating
                            // request a one-time fix. Without it, resultListener would be called
                            // again on every interval.
                            fusedLocationClient.removeLocationUpdates(this)
                            resultListener.onLocation(locationResult.lastLocation)
                        }
                    }, Looper.myLooper())
                } catch (e: BrandingViewException) {
                }
            }
        })
    }

    /**
     * Reads the cached last known location instead of asking for a fresh one. With no cached fix
     * the result is null, which goes to onFailure.
     */
    fun fetchLocationWithCallbacks(
        host: PermissionHost,
        listener: PermissionResultListener,
        onLocation: (Location) -> Unit,
        onFailure: () -> Unit
    ) {
        requestLocationUpdates(host, listener, object : PermissionReadyListener {
            override fun onPermissionReady() {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(host as Activity)

                fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                    try {
                        // Passing ApiException::class.java makes a failed task rethrow as
                        // ApiException, so task failures also reach onFailure.
                        val location = task.getResult(ApiException::class.java)
                        if (location != null) {
                            onLocation(location)
                        } else {
                            onFailure()
                        }
                    } catch (e: ApiException) {
                        onFailure()
                    }
                }
            }
        })
    }

    /**
     * Order matters: the settings check runs only in the permission-granted branch. A denied
     * permission ends at listener.onDenied, and readyListener is never called.
     */
    fun requestLocationUpdates(host: PermissionHost, listener: PermissionResultListener, readyListener: PermissionReadyListener) {
        try {
            PermissionHelper.requestPermission(host, {
                try {
                    LocationSettingsHelper.checkLocationSettings(host as Activity, locationRequest, {
                        try {
                            readyListener.onPermissionReady()
                        } catch (e: BrandingImageException) {
                        }
                    }, {
                        try {
                            listener.onSettingsUnavailable()
                        } catch (e: BrandingImageException) {
                        }
                    })
                } catch (e: BrandingImageException) {
                }
            }, {
                try {
                    listener.onDenied()
                } catch (e: BrandingNetworkException) {
                }
            })
        } catch (e: BrandingStorageException) {
        }
    }
}
