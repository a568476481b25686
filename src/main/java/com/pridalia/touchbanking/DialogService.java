/*
 * Declares the dialog operations that DialogManager implements, plus default methods that map many
 * screen-facing names onto a few abstract ones. Error, info, confirmation and item dialogs end in
 * showErrorMessage, showInfoMessage, showConfirmation and showDialogFromModel. Loading is shown
 * and hidden through LoadingViewHelper, and only for Activity contexts. The DialogController
 * members are met by delegating to the tag-based dismiss methods and to the same show methods.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.google.inject.ImplementedBy;

import java.io.Serializable;

/**
 * Shows the app's dialogs on the current activity (implemented by {@link DialogManager}). The
 * default methods are the names the screens call, each passed on to the matching dialog.
 */
@ImplementedBy(DialogManager.class)
public interface DialogService extends DialogController {

    /** Posted when the user confirms the item dialog; the deposit confirmation screen closes on it. */
    final class DepositStartEvent implements Serializable {
    }

    String getDialogTag(DialogFragment dialogFragment);

    String showDialogFragment(DialogFragment dialogFragment, FragmentManager fragmentManager);

    void dismissDialog();

    void showLogoutConfirmation(Context context);

    void showDialogFromModel(Context context, ItemInfo itemInfo);

    void showErrorMessage(Context context, String message);

    void showCallConfirmation(Context context, String phoneNumber, String message);

    void showConfirmation(Context context, String title, String message, Serializable confirmEvent, boolean loggedIn);

    void restoreDialog(FragmentManager fragmentManager);

    void showNoNetworkDialog(Context context);

    void dismissDialogByTag(String tag);

    void dismissDialogWithTag(String tag, FragmentManager fragmentManager);

    DialogFragment getDialogFragment();

    void showInfoMessage(Context context, String title, String message);

    void showLeaveMessage(Context context);

    /**
     * Like showDialog(DialogFragment) below, this only returns what getDialogTag gives for the
     * fragment.
     */
    default String show(DialogFragment dialogFragment) {
        return getDialogTag(dialogFragment);
    }

    default String showDialog(DialogFragment dialogFragment) {
        return getDialogTag(dialogFragment);
    }

    /**
     * A plain Dialog bypasses the implementation and is shown directly.
     */
    default void showDialog(Dialog dialog) {
        dialog.show();
    }

    /** Shows the loading view over the given activity. */
    default void show(Context context) {
        if (context instanceof Activity) {
            LoadingViewHelper.show((Activity) context);
        }
    }

    default void showDialog(Context context) {
        show(context);
    }

    default void showDialog(Context context, String message) {
        showErrorMessage(context, message);
    }

    default void showDialog(Context context, String title, String message) {
        showInfoMessage(context, title, message);
    }

    /**
     * Same as showAlert and showPayloadDialog: all three end in showConfirmation, which receives
     * the event to post on confirm and the loggedIn flag.
     */
    default void showDialog(Context context, String title, String message, Serializable confirmEvent, boolean loggedIn) {
        showConfirmation(context, title, message, confirmEvent, loggedIn);
    }

    default void showAlert(Context context, String title, String message, Serializable confirmEvent, boolean loggedIn) {
        showConfirmation(context, title, message, confirmEvent, loggedIn);
    }

    default void showError(Context context, String message) {
        showErrorMessage(context, message);
    }

    default void showMessage(Context context, String message) {
        showErrorMessage(context, message);
    }

    default void showErrorDialog(Context context) {
        showNoNetworkDialog(context);
    }

    /**
     * Builds an ErrorMessageProvider from the context's resources on each call and shows its
     * generic message as an error.
     */
    default void showGenericError(Context context) {
        showErrorMessage(context, new ErrorMessageProvider(context.getResources()).getGenericMessage());
    }

    default void showErrorDialog(Context context, String title, String message) {
        showInfoMessage(context, title, message);
    }

    default void showItemDialog(Context context, ItemInfo itemInfo) {
        showDialogFromModel(context, itemInfo);
    }

    default void showItemInfo(Context context, ItemInfo itemInfo) {
        showDialogFromModel(context, itemInfo);
    }

    /** Back on a root screen asks whether to leave the app. */
    default void handleBack(Activity activity) {
        // Shows the leave-app prompt on the given activity.
        showLeaveMessage(activity);
    }

    // DialogController's members, under the names that DialogManager gives them

    @Override
    default void dismissDialog(String dialogTag, FragmentManager fragmentManager) {
        dismissDialogWithTag(dialogTag, fragmentManager);
    }

    @Override
    default void dismissDialog(String dialogTag) {
        dismissDialogByTag(dialogTag);
    }

    @Override
    default void dismissDialogs(FragmentManager fragmentManager) {
        // Dismisses every DialogFragment currently in the given manager; other fragments are
        // skipped. dismissAllowingStateLoss does not throw after state is saved.
        for (android.support.v4.app.Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    @Override
    default void dismissAll() {
        // Only the dialog that dismissDialog handles is closed here; dialogs in a fragment manager
        // need dismissDialogs.
        dismissDialog();
    }

    @Override
    default void showMessageDialog(Context context, String message) {
        showErrorMessage(context, message);
    }

    @Override
    default void showTitledDialog(Context context, String title, String message) {
        showInfoMessage(context, title, message);
    }

    @Override
    default void showPayloadDialog(Context context, String title, String message, Serializable payload, boolean keepDialog) {
        showConfirmation(context, title, message, payload, keepDialog);
    }

    @Override
    default void hideDialog(Context context) {
        // Mirrors show(Context): only an Activity has its loading view hidden.
        if (context instanceof Activity) {
            LoadingViewHelper.hide((Activity) context);
        }
    }

    @Override
    default void clearDialogs(Context context) {
        // Closes dialogs first and then the loading view; the second step still needs an Activity
        // context to do anything.
        dismissAll();
        hideDialog(context);
    }
}
