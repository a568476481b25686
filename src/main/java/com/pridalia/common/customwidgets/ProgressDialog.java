/*
 * Wraps the platform progress dialog behind one static slot that holds the dialog currently in
 * use. show builds a non-cancelable dialog, closing whatever the slot held first, then stores and
 * shows the new one. dismiss closes the dialog if it is still up and empties the slot. The other
 * static names simply forward to show, isShowing or dismiss, so callers may use any of them.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;

/**
 * The app's single busy indicator: at most one progress dialog is up at a time, opened by the
 * static show methods and closed by the static dismiss/hide methods, whatever instance calls them.
 */
public class ProgressDialog {

    /**
     * Shared by every caller and not guarded by a lock; the Android dialog calls made on it have
     * to run on the UI thread.
     */
    private static ProgressDialog current;

    private final android.app.ProgressDialog dialog;

    private ProgressDialog(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        dialog = new android.app.ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        // Not cancelable, so the back key or a touch outside won't close it; only a dismiss call
        // does.
        dialog.setCancelable(false);
    }

    public static ProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        // Closing the old dialog first keeps at most one on screen. Without this, a replaced
        // dialog would stay visible with nothing left that could dismiss it.
        dismissDialog();
        current = new ProgressDialog(context, title, message, indeterminate);
        current.dialog.show();
        return current;
    }

    public static ProgressDialog showDialog(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate);
    }

    public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate);
    }

    public static ProgressDialog create(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate);
    }

    public static ProgressDialog createDialog(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate);
    }

    public static ProgressDialog a(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate);
    }

    /**
     * Changes only this instance, even if it is no longer the one held in the slot.
     */
    public void setIndeterminate(boolean indeterminate) {
        dialog.setIndeterminate(indeterminate);
    }

    /**
     * Answers for this instance, unlike the static isShowing, which asks about the slot.
     */
    public boolean isShown() {
        return dialog.isShowing();
    }

    public static boolean isShowing() {
        // False when nothing was ever shown, and after dismiss has cleared the slot.
        return current != null && current.dialog.isShowing();
    }

    public static boolean isDialogShowing() {
        return isShowing();
    }

    public static boolean isProgressShowing() {
        return isShowing();
    }

    public static boolean isCurrentShowing() {
        return isShowing();
    }

    public static boolean isActive() {
        return isShowing();
    }

    public static boolean c() {
        return isShowing();
    }

    public static void dismiss() {
        if (current != null) {
            if (current.dialog.isShowing()) {
                // Dismissing a dialog whose activity has already finished throws
                // IllegalArgumentException because its window is gone; catching it lets the slot
                // still be cleared below.
                try {
                    current.dialog.dismiss();
                } catch (IllegalArgumentException detached) {
                    // the window went away with its activity
                }
            }
            // Cleared even when the dialog was already hidden, so isShowing then reports false and
            // the next show starts fresh.
            current = null;
        }
    }

    public static void dismissDialog() {
        dismiss();
    }

    public static void dismissProgress() {
        dismiss();
    }

    public static void dismissCurrent() {
        dismiss();
    }

    public static void dismissActive() {
        dismiss();
    }

    public static void hideDialog() {
        dismiss();
    }

    public static void hideProgress() {
        dismiss();
    }

    public static void b() {
        dismiss();
    }
}
