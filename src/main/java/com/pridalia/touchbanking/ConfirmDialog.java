/*
 * Builds and shows a two-button confirmation alert for a FragmentActivity, then either runs a
 * callback or navigates back through the fragment back stack. The setters configure texts, a
 * callback and fragments, and show() turns them into a themed AlertDialog with an HTML-rendered
 * message. Button labels, the title and the message are read when show() runs. The handler and
 * fragment fields are read only when a button is clicked. When no ActionCallbacks handler is set,
 * a click falls through to resolveAndPop, which picks a target fragment class from the AppState
 * title and the fragments currently shown.
 */
package com.pridalia.touchbanking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Window;

import com.pridalia.common.customwidgets.PridaliaCustomTextview;

/**
 * Modal confirmation dialog
 *
 */
public class ConfirmDialog extends Dialog  {

    /**
     * Supplies the context for the alert builder and the support FragmentManager that
     * resolveAndPop searches and pops.
     */
    private FragmentActivity activity;

    private String message;
    private ActionCallbacks actionHandler; // callback handler for the dialog buttons
    private String positiveText;
    private String negativeText;
    /**
     * Read by the positive button only when no handler is set. A BillpayLandingFragment here, with
     * the matching positive text, replaces the back-stack pop with a disclosure request.
     */
    private Fragment pendingFragment;
    private boolean dismissible;

    public PridaliaCustomTextview messageView;
    public PridaliaCustomTextview titleView;

    /**
     * Decides both the window feature requested in the constructors and whether show() sets a
     * title on the alert.
     */
    private boolean hasTitle;
    private String title;
    private boolean persistent;
    /**
     * The negative button navigates back only when this is non-null and no handler is set.
     */
    private Fragment fragment;

    /**
     * Recreated on every show() call, so each call produces a separate alert.
     */
    private AlertDialog.Builder dialogBuilder;
    private boolean confirmed;

    /**
     * when set, the negative button pops back the stack if no action handler is set
     *
     * @param fragment
     */
    public void setFragment(Fragment fragment) {
        try {
            this.fragment = fragment;
        } catch (DialogStateException ignored) {
        }
    }

    /**
     * dialog confirmation callback interface
     *
     * @param actionHandler
     */
    public void setActionHandler(ActionCallbacks actionHandler) {
        try {
            this.actionHandler = actionHandler;
        } catch (DialogStateException ignored) {
        }
    }

    /**
     * set the text of the positive dialog button
     *
     * @param positiveText
     */
    public void setPositiveText(String positiveText) {
        try {
            this.positiveText = positiveText;
        } catch (DialogStateException ignored) {
        }
    }

    /**
     * set the confirmation flag
     *
     * @param confirmed
     */
    public void setConfirmed(boolean confirmed) {
        try {
            this.confirmed = confirmed;
        } catch (DialogStateException ignored) {
        }
    }

    /**
     * set the fragment checked by the positive button when no action handler is set
     *
     * @param pendingFragment
     */
    public void setPendingFragment(Fragment pendingFragment) {
        try {
            this.pendingFragment = pendingFragment;
        } catch (DialogStateException ignored) {
        }
    }

    /**
     * set the negative text for negative response on the dialog
     *
     * @param negativeText
     */
    public void setNegativeText(String negativeText) {
        try {
            this.negativeText = negativeText;
        } catch (DialogStateException ignored) {
        }
    }

    /**
     * set the persistent flag
     *
     * @param persistent
     */
    public void setPersistent(boolean persistent) {
        try {
            this.persistent = persistent;
        } catch (DialogStateException ignored) {
        }
    }

    /**
     * set the dismissible flag
     *
     * @param dismissible
     */
    public void setDismissible(boolean dismissible) {
        try {
            this.dismissible = dismissible;
        } catch (DialogStateException ignored) {
        }
    }

    /**
     * default constructor takes the activity and the message.
     *
     * @param activity owning activity
     * @param message  dialog text
     */
    public ConfirmDialog(FragmentActivity activity, String message) {
        super(activity);

        this.activity = activity;
        this.message = message;
        // Window features must be requested before any content is added, which is why this happens
        // in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * create a confirm dialog; the window title is dropped when hasTitle is false
     *
     * @param activity containing activity
     * @param message  display
     */
    public ConfirmDialog(FragmentActivity activity, String message, boolean dismissible, boolean hasTitle) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.hasTitle = hasTitle;
        // Only this constructor drops the title bar when hasTitle is false.
        if (!hasTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * create a confirm dialog with a title
     *
     * @param activity containing activity
     * @param message  display
     */
    public ConfirmDialog(FragmentActivity activity, String message, boolean dismissible, boolean hasTitle, String title) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.hasTitle = hasTitle;
        // show() displays this title only when hasTitle is true and BillPayUtils.isBlank rejects
        // nothing, so a blank title with hasTitle true gives an alert with no title row.
        this.title = title;
        if (hasTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public ConfirmDialog(FragmentActivity activity, String message, boolean dismissible, boolean hasTitle, String title, boolean persist) {
        this(activity, message, dismissible, hasTitle, title);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Applies to this Dialog instance only; the AlertDialog built in show() is made
            // non-cancelable separately.
            setCancelable(false);
        } catch (DialogStateException ignored) {
        }
    }

    @Override
    public void show() {
        // super.show() is never called, so this Dialog's own window stays hidden and only the
        // AlertDialog built here appears.
        dialogBuilder = new AlertDialog.Builder(activity, com.pridalia.fsvframework.R.style.MyDialogTheme);

        if (hasTitle) {
            if (!BillPayUtils.isBlank(title)) {
                dialogBuilder.setTitle(title);
            }
        }

        // The message is parsed as HTML, so markup such as bold tags renders. Non-cancelable means
        // the alert closes only through one of its buttons.
        dialogBuilder.setMessage(Html.fromHtml(message)).setCancelable(false);

        //Set positive button and the listener
        dialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the alert before the callback or navigation runs.
                dialog.cancel();
                // A set handler takes precedence over every fragment-based navigation path.
                if (!BillPayUtils.isNull(actionHandler)) {
                    actionHandler.onConfirm();
                } else {
                    // positiveText is dereferenced only after the fragment checks pass, so it must
                    // be set whenever a landing fragment is pending.
                    if (!BillPayUtils.isNull(pendingFragment)
                            && pendingFragment.getClass().getCanonicalName().contains(BillpayLandingFragment.class.getCanonicalName()) && positiveText.equals(XorStrings.getChars(53, ""))) {
                        BillpayLandingFragment landingFragment = (BillpayLandingFragment) pendingFragment;
                        // The disclosure is requested only while the landing fragment is visible.
                        // Either way, the return skips the back-stack pop.
                        if (landingFragment != null && landingFragment.isVisible()) {
                            landingFragment.getAffiliationDisclosure();
                        }
                        return;
                    }
                    resolveAndPop();
                }
            }
        });

        //Set Negative button
        dialogBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With neither a handler nor a fragment set, this click only closes the alert.
                dialog.cancel();
                if (!BillPayUtils.isNull(actionHandler)) {
                    actionHandler.onCancel();
                } else if (null != fragment) {
                    resolveAndPop();
                }
            }
        });

        AlertDialog alert = dialogBuilder.create();
        alert.show();
        // The alert is passed, together with the activity, to BillPayUtils.dismissAlertDialog
        // immediately after it is shown.
        BillPayUtils.dismissAlertDialog(activity, alert);
    }

    /**
     * resolve target fragment and pop back the stack to it
     */
    private final void resolveAndPop() {
        //Resolve target to pop back to
        Class targetClass;
        FragmentManager manager = activity.getSupportFragmentManager();
        // Consulted only in the final else branch, to choose between its two lookup sets.
        Fragment billPayFragment1 = manager.findFragmentByTag(BillpayLandingFragment.class.getCanonicalName());

        AppState appState = AppState.getInstance();
        // The AppState title holds a fragment class name, and each branch maps it to the class to
        // return to. Here ConfirmDialogFragment2 is the target if ConfirmationFragment2 is shown,
        // otherwise AddPayeeFragment.
        if (appState.getTitle().equals(AccountsFragment2.class.getName())) {
            targetClass = (TouchBankingFragment.isFragmentShown(activity.getSupportFragmentManager().getFragments(), ConfirmationFragment2.class.getName()))  ? ConfirmDialogFragment2.class : AddPayeeFragment.class;
        } else if(AppState.getInstance().getTitle().equals(AccountFragment2.class.getName()))
        {
            targetClass = AddPayeeFragment.class;
        } else if(AppState.getInstance().getTitle().equals(BillCaptureFragment.class.getName()))
        {
            targetClass = BillPaySummaryFragment.class;
        } else if(AppState.getInstance().getTitle().equals(BillPayFragment.class.getName()))
        {
            // The first shown class wins, in the order AddPayeeFragment2, BillPaySummaryFragment,
            // ConfirmationFragment3. For example, with only ConfirmationFragment3 shown, it
            // becomes the target. With none of the three shown, nothing is popped.
            targetClass = (TouchBankingFragment.isFragmentShown(activity.getSupportFragmentManager().getFragments(), AddPayeeFragment2.class.getName()))  ? AddPayeeFragment2.class : (TouchBankingFragment.isFragmentShown(activity.getSupportFragmentManager().getFragments(), BillPaySummaryFragment.class.getName())) ? BillPaySummaryFragment.class : (TouchBankingFragment.isFragmentShown(activity.getSupportFragmentManager().getFragments(), ConfirmationFragment3.class.getName())) ? ConfirmationFragment3.class : null;
            if (targetClass == null) {
                return;
            }

        }else if(AppState.getInstance().getTitle().equals(BillpayLandingFragment.class.getName()))
        {
            // Same first-shown order, this time over AccountsFragment2, BillPayFragment and
            // BillCaptureFragment. Unlike the branch above, it falls back to AccountFragment2
            // instead of returning.
            targetClass = TouchBankingFragment.isFragmentShown(activity.getSupportFragmentManager().getFragments(), AccountsFragment2.class.getName())
                        ? AccountsFragment2.class
                        : TouchBankingFragment.isFragmentShown(activity.getSupportFragmentManager().getFragments(), BillPayFragment.class.getName())
                        ? BillPayFragment.class
                        : TouchBankingFragment.isFragmentShown(activity.getSupportFragmentManager().getFragments(), BillCaptureFragment.class.getName())
                        ? BillCaptureFragment.class : AccountFragment2.class; //account fragment if none of the 3 is shown

        }else
            {
            // For an unmatched title with the landing fragment present, the order of preference is
            // AccountsFragment2, AccountFragment2, then BillPaySummaryFragment. If none is found
            // by tag, the method returns without popping.
            if (null != billPayFragment1) {
                AccountsFragment2 accountFragment = (AccountsFragment2) activity.getSupportFragmentManager().findFragmentByTag(AccountsFragment2.class.getName());
                AccountFragment2 accFragment = (AccountFragment2) activity.getSupportFragmentManager().findFragmentByTag(AccountFragment2.class.getName());
                BillPaySummaryFragment billPayFragment = (BillPaySummaryFragment) manager.findFragmentByTag(BillPaySummaryFragment.class.getName());
                if (null == accountFragment) {
                    if (accFragment != null) {
                        targetClass = AccountFragment2.class;
                    } else {
                        if (null == billPayFragment) {
                            return;
                        }
                        targetClass = BillPaySummaryFragment.class;
                    }
                } else {
                    targetClass = AccountsFragment2.class;
                }
            } else {

                // Without the landing fragment, the order is AccountsFragment2, AddPayeeFragment,
                // then BillPayFragment. If none is found, the method returns without popping.
                AccountsFragment2 accountFragment = (AccountsFragment2) activity.getSupportFragmentManager().findFragmentByTag(AccountsFragment2.class.getName());
                AddPayeeFragment addPayeeFragment = (AddPayeeFragment) activity.getSupportFragmentManager().findFragmentByTag(AddPayeeFragment.class.getName());
                BillPayFragment billPayFragment = (BillPayFragment) manager.findFragmentByTag(BillPayFragment.class.getName());
                if (null == accountFragment) {
                    if (addPayeeFragment != null) {
                        targetClass = AddPayeeFragment.class;
                    } else {
                        if (BillPayUtils.isNull(billPayFragment)) {
                            return;
                        }
                        targetClass = BillPayFragment.class;
                    }
                } else {
                    targetClass = AccountsFragment2.class;
                }
            }

            // The class name is used as the back-stack entry name, and the inclusive flag removes
            // that entry along with everything above it. The return keeps popToFragment from
            // running a second pop.
            activity.getSupportFragmentManager().popBackStack(targetClass.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }

        // Every title-matched branch that picks a target navigates through
        // TouchBankingFragment.popToFragment rather than popping the manager directly.
        TouchBankingFragment.popToFragment(targetClass.getName());
    }

}
