/*
 * Asks GoogleApiAvailability for the device's Play services status, as a raw ConnectionResult
 * code, a success check, or the library's error dialog for that code.
 */
package com.pridalia.touchbanking

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object PlayServicesUtil {
    @JvmStatic
    fun getPlayServicesStatus(context: Context) =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    /**
     * Looks the status up again for this activity before building the dialog.
     */
    @JvmStatic
    fun getErrorDialog(activity: Activity, requestCode: Int): Dialog =
            GoogleApiAvailability.getInstance().getErrorDialog(activity, getPlayServicesStatus(activity),
                    requestCode)


    @JvmStatic
    fun isPlayServicesAvailable(context: Context): Boolean =
            getPlayServicesStatus(context) == ConnectionResult.SUCCESS
}
