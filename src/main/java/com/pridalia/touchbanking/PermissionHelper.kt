/*
 * Checks a runtime permission and, if it is held, runs the granted callback at once. Otherwise it
 * asks the user and sends the answer to the granted or denied callback. It also offers a plain
 * check and a dialog that points the user to settings.
 */
package com.pridalia.touchbanking

import android.app.Activity
import android.content.pm.PackageManager
import com.android.volley.`R$1`
import com.pridalia.locations.R

object PermissionHelper {

    fun requestPermission(activity: PermissionHost, onPermissionGranted: ()-> Unit, onPermissionDenied: () -> Unit) {
        // The cast requires the host to also be an Activity; any other host throws
        // ClassCastException here.
        if(PermissionUtils.isPermissionGranted(activity as Activity, `R$1`.toString("", 218))) {
            onPermissionGranted.invoke()
        } else {
            PermissionUtils.requestPermission(activity, `R$1`.toString("", 2365), 3, object : PermissionUtils.PermissionCallback {
                override fun onPermissionResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray) {
                    // The result counts only if it carries request code 3, the code passed above,
                    // and has at least one entry; anything else goes to the denied callback.
                    if(requestCode == 3 && grantResults.isNotEmpty()) {
                        // Only the first entry is read, because a single permission is requested.
                        if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            onPermissionGranted.invoke()
                        } else {
                            onPermissionDenied.invoke()
                        }
                    } else {
                        onPermissionDenied.invoke()
                    }
                }
            })
        }
    }

    fun hasPermission(activity: Activity): Boolean {
        return PermissionUtils.isPermissionGranted(activity, StringDecoder.getChars(4, ""))
    }

    fun showSettingsDialog(activity: Activity) {
        PermissionUtils.showMessageDialog(activity, R.string.location_runtimePermissionNeverAskAgain, R.string.location_btnLocationPermissionSetting, R.string.location_btnLocationPermissionSettingCancel, null, R.style.PermissionsAlertDialog)
    }

}
