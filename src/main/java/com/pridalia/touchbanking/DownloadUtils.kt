/*
 * Download helpers: enqueueDownload hands a DownloadRequest to the system DownloadManager with the
 * URL's cookies and the user agent, showDownloadDialog asks for confirmation through
 * DialogService, and withStoragePermission runs a callback once a permission is held.
 */
package com.pridalia.touchbanking

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.webkit.CookieManager
import com.android.volley.`R$1`
import com.pridalia.statements.R
import java.io.Serializable
import nz.co.lorvario.toolkit.core.module.ServiceLocator

/**
 * The file is saved under fileName in the public Downloads directory. A notification stays visible
 * after completion. The enqueue id is discarded, so this call cannot track or cancel the download.
 */
fun enqueueDownload(downloadRequest: DownloadRequest, context: Context) {
    val request = DownloadManager.Request(Uri.parse(downloadRequest.url))

    // Copy cookies from CookieManager into the download request
    val cookieManager = CookieManager.getInstance()
    // getCookie returns null when no cookie is stored for the URL.
    val cookies = cookieManager.getCookie(downloadRequest.url)
    request.addRequestHeader(`R$1`.toString("", 893), cookies)
    request.addRequestHeader(XorStrings.getChars(4, ""), downloadRequest.userAgent)
    request.setMimeType(downloadRequest.mimeType)
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    request.allowScanningByMediaScanner()
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadRequest.fileName)

    val downloadManager = context.getSystemService(`R$1`.toString("", 5)) as DownloadManager
    downloadManager.enqueue(request)
}

/**
 * The request travels as the dialog config's extra, and fileName is only formatted into the
 * message text.
 */
fun showDownloadDialog(activity: FragmentActivity, fileName: String, request: Serializable) {
    val builder = AlertDialogConfig.Builder(
        activity.getString(R.string.statements_downloadDialogMessage, fileName),
        activity.getString(R.string.statements_btnDownload)
    )
    val config = builder
        .setTitle(activity.getString(R.string.shared_btnCancel))
        .setExtra(request)
        .build()

    // The ServiceLocator must already hold a DialogService when this runs.
    val dialogService = ServiceLocator.getInstance(DialogService::class.java)
    dialogService.showDialogFragment(config as DialogFragment, activity.supportFragmentManager)
}

/**
 * host must also be a Context, or the cast throws ClassCastException. If the permission is already
 * granted, onGranted runs at once; otherwise it runs only from the callback.
 */
fun withStoragePermission(host: PermissionHost, onGranted: () -> Unit) {
    val context = host as Context
    if (PermissionUtils.isPermissionGranted(context, `R$1`.toString("", 47 * 51))) {
        onGranted()
    } else {
        // Request code 5 must match the check below. On denial or an empty result, onGranted is
        // silently never called.
        PermissionUtils.requestPermission(host, XorStrings.getChars(1421, ""), 5, object : PermissionUtils.PermissionCallback {
            override fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                if (requestCode == 5 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onGranted()
                }
            }
        })
    }
}
