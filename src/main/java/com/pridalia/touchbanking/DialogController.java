package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.io.Serializable;

public interface DialogController {

    class DialogPayload implements Serializable {}

    /**
     * Show a dialog fragment.
     *
     * @param dialogFragment the fragment to show.
     * @param fragmentManager the fragment manager owning the dialog.
     * @return the dialog tag.
     */
    String showDialogFragment(DialogFragment dialogFragment, FragmentManager fragmentManager);

    /**
     * Get the tag for a dialog.
     *
     * @param dialogFragment the dialog to get the tag for
     * @return the dialog tag.
     */
    String getDialogTag(DialogFragment dialogFragment);

    /** Shows a dialog fragment on the current activity; returns its tag. */
    String showDialog(DialogFragment dialogFragment);

    void dismissDialog(String dialogTag, FragmentManager fragmentManager);

    void dismissDialog(String dialogTag);

    /**
     * Dismiss the dialogs in the fragment manager.
     * @param fragmentManager the fragment manager.
     */
    void dismissDialogs(FragmentManager fragmentManager);

    /**
     * Dismiss all dialogs.
     */
    void dismissAll();

    DialogFragment getDialogFragment();

    void showItemDialog(Context context, ItemInfo report);

    void showMessageDialog(Context context, String message);

    void showTitledDialog(Context context, String title, String message);

    void showPayloadDialog(Context context, String title, String message, Serializable payload, boolean keepDialog);

    void showErrorDialog(Context context, String title, String message);

    /**
     * Show a dialog.
     *
     * @param context the context to show it on
     */
    void showDialog(Context context);

    void hideDialog(Context context);

    void clearDialogs(Context context);
}
