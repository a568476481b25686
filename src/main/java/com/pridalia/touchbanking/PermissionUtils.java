/*
 * Helpers for Android runtime permissions: checking and requesting them, detecting a permission
 * the user has blocked from further prompts, and showing a dialog whose positive button goes
 * through OpenSettingsListener. requestPermission installs a PermissionResultHandler on the
 * PermissionHost before asking; that handler forwards the result to the caller's callback and then
 * clears itself from the host. Blocked-permission detection keeps a marker for each permission in
 * MobilitiDataAdapter.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class PermissionUtils {

    /**
     * Request codes for callers to pass to requestPermission, so that results can be told apart.
     */
    public static final int FIRST_REQUEST_CODE = 2;
    public static final int SECOND_REQUEST_CODE = 3;
    public static final int THIRD_REQUEST_CODE = 4;
    public static final int FOURTH_REQUEST_CODE = 5;

    /**
     * Returns the shared DismissDialogListener.INSTANCE rather than a new listener on each call.
     */
    public static DialogInterface.OnClickListener getSettingsClickListener() {
        return DismissDialogListener.INSTANCE;
    }

    /**
     * Returns true only when no rationale is due and an earlier call stored a marker for this
     * permission. Trace: never asked, there is no rationale and no marker, so the marker is stored
     * and false is returned; denied once, a rationale is due, so false; blocked from prompts,
     * there is no rationale but the marker is found, so true. activityId serves as both the
     * permission name and the storage key.
     */
    public static boolean isPermissionPermanentlyDenied(Activity activity, String activityId) {
        boolean denied = ActivityCompat.shouldShowRequestPermissionRationale(activity, activityId);
        if (denied) return false;

        MobilitiDataAdapter dataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        String str = dataAdapter.get(activityId, false);
        denied = str != null && str.equals("");
        // The marker is written only when it is missing, so the first call without a rationale
        // always returns false.
        if (!denied) dataAdapter.set(activityId, "");
        return denied;
    }

    public static void requestPermission(PermissionHost permissionHost, String perm, int requestCode,
                                         PermissionCallback callback) {
        try {
            // The handler is installed before the prompt is requested, so it is in place when the
            // result comes back; permissionHost must also be an Activity, because of the cast
            // below.
            PermissionResultHandler handler = new PermissionResultHandler(permissionHost, callback);
            permissionHost.setPermissionCallback(handler);
            ActivityCompat.requestPermissions((Activity) permissionHost, new String[]{perm}, requestCode);
        } catch (TabException e) {

        }
    }

    public static boolean isPermissionGranted(Context context, String perm) {
        boolean granted = false;
        try {
            // Stays false when the check does not return PERMISSION_GRANTED or when TabException
            // is caught.
            granted = ActivityCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
        } catch (TabException e) {}
        return granted;
    }

    public static void showMessageDialog(Context context, int messageId,
                                         int positiveButtonId,
                                         int negativeButtonId, DialogInterface.OnClickListener
                                                 negativeClickListener, int styleId) {
        // Shows the themed dialog at once; all three ids are string resource ids, and the negative
        // button runs the caller's listener.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, styleId);
        if(Integer.parseInt("0") == 0) { alertDialog.setMessage(context.getString(messageId)); }
        alertDialog.setPositiveButton(context.getString(positiveButtonId),
                new OpenSettingsListener(context));
        if(Integer.parseInt("0") == 0) { alertDialog.setNegativeButton(context.getString(negativeButtonId),
                negativeClickListener); }
        alertDialog.show();
    }

    /**
     * Wraps the caller's callback so that it runs for one result, after which the host's slot is
     * cleared.
     */
    public final static class PermissionResultHandler implements PermissionCallback {

        private final PermissionHost activity;
        private final PermissionCallback callback;

        public PermissionResultHandler(PermissionHost activity, PermissionCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onPermissionResult(
                int requestCode,
                String[] permissions,
                int[] grantResults) {
            if(Integer.parseInt("0") == 0) { callback.onPermissionResult(requestCode, permissions, grantResults); }
            // Clearing after forwarding leaves no stale handler on the host once the result has
            // been delivered.
            activity.clearPermissionCallback();
        }

    }

    public interface PermissionCallback {

        void onPermissionResult(
                int requestCode,
                String[] permissions,
                int[] grantResults);

    }

    public static final void openAppSettings(Context context, DialogInterface dialog, int which) {
        // The intent's data URI is a fixed prefix followed by this app's package name.
        Intent intent = new Intent(StringDecoder.getChars(6, ""));
        if(Integer.parseInt("0") == 0) { intent.setData(Uri.parse(StringDecoder.getChars(138, "") + context.getPackageName())); }
        context.startActivity(intent);
    }

    public static final void dismissDialog(DialogInterface dialog, int which) {
        try {
            // Dismisses the clicked dialog; a TabException from it is swallowed.
            dialog.dismiss();
        } catch (TabException e) {}
    }

}
