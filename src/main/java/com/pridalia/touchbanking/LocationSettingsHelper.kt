/*
 * Checks whether the device's location settings meet a given LocationRequest and routes the
 * outcome to callbacks supplied by the caller. checkLocationSettings starts an asynchronous check.
 * When the settings pass, it calls onSuccess. When they can be resolved, it starts the system
 * resolution dialog on the activity under RequestCodes.RESOLUTION_REQUEST. Otherwise it may call
 * onFailure. The dialog's answer arrives in the activity's result callback, which must pass it to
 * handleResolutionResult to finish the flow.
 */
package com.pridalia.touchbanking

import android.app.Activity
import android.content.IntentSender
import com.pridalia.locations.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object LocationSettingsHelper {

    const val TAG = "LocationSettingsHelper"

    /**
     * check device location settings against the required location.
     * if device location settings are satisfied, execute the onSuccess callback.
     * if they can be resolved, show the resolution dialog; if they cannot be changed,
     * execute the onFailure callback.
     */

    fun checkLocationSettings(
        activity: Activity,
        locationRequest: LocationRequest,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Begin by checking if the device has the necessary location settings.
        val client = LocationServices.getSettingsClient(activity)
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest).setAlwaysShow(true).build()
        val task = client.checkLocationSettings(settingsRequest)

        task.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
            override fun onComplete(task: Task<LocationSettingsResponse>) {
                try {
                    // getResult rethrows a failed check as ApiException, so reaching onSuccess
                    // means the settings are already satisfied.
                    task.getResult(ApiException::class.java)
                    onSuccess()
                } catch (apiException: ApiException) {
                    // Only two status codes are handled, and any other code calls neither
                    // callback.
                    when (apiException.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            // Cast to a resolvable exception.
                            val e = apiException as ResolvableApiException
                            // Show the dialog by calling startResolutionForResult().
                            e.startResolutionForResult(
                                activity, RequestCodes.RESOLUTION_REQUEST
                            )
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // Ignore the error.
                        } catch (cce: ClassCastException) {
                            // Reached when a RESOLUTION_REQUIRED exception is not resolvable, so
                            // no dialog can be shown to the user.
                            onFailure()
                        }

                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> onFailure()
                    }
                }

            }
        })

    }


    /**
     * Finishes a resolution started by checkLocationSettings. Results for any other request code
     * are ignored, RESULT_OK calls onSuccess, and every other result code, including cancel, calls
     * onFailure.
     */
    fun handleResolutionResult(
        requestCode: Int,
        resultCode: Int,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val onResolutionError = {
            onFailure()
        }
        if (requestCode == RequestCodes.RESOLUTION_REQUEST) {
            when (resultCode) {
                Activity.RESULT_OK -> onSuccess()
                Activity.RESULT_CANCELED -> onResolutionError()
                else -> onResolutionError()
            }
        }
    }


    /**
     * Shows the location provider error string through the given DialogService, using the activity
     * to look up the text.
     */
    fun showLocationProviderError(activity: Activity, dialogService: DialogService) {
        dialogService.showDialog(activity, activity.getString(R.string.location_errLocationProvider))
    }

}
