/*
 * Runs the two buttons of the confirmation dialog that the add-contact screen opens from its
 * cancel button. On confirm it dismisses the dialog and then works out where to return, using the
 * fragment name held in AppState and which bill pay fragments are currently shown or present in
 * the fragment manager. Some branches pick a destination class for
 * TouchBankingFragment.popToFragment, while others pop the back stack themselves and return at
 * once. On cancel it dismisses the dialog and, when a screen reader is active, moves accessibility
 * focus back to the cancel button.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class AddContactDialogListener implements ActionCallbacks {
    /**
     * Screen that opened the dialog, used to reach its activity's fragment manager and, through
     * its static accessors, its cancel button and accessibility state.
     */
    private final BillPayAddContactFragment fragment;
    /**
     * Dialog this listener serves; both callbacks dismiss it first, before any navigation or focus
     * change.
     */
    private final ConfirmDialog dialog;

    public AddContactDialogListener(BillPayAddContactFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // A SessionException thrown anywhere in the navigation is caught and dropped, so the
        // dialog is already dismissed but no navigation takes place.
        try {
            dialog.dismiss();
            // Whether the landing fragment exists only matters in the final else branch, where it
            // decides which group of fragments is searched for a back stack pop.
            Fragment fragment1 = fragment.getActivity().getSupportFragmentManager().findFragmentByTag(BillpayLandingFragment.class.getCanonicalName());
            Class dest;
            // The first five branches only choose a destination, which is then passed to
            // popToFragment at the end; for example, DetailScreen or AccountFragment2 as the
            // current screen leads to AddPayeeFragment, and BillCaptureFragment leads to
            // BillPaySummaryFragment.
            if(AppState.getInstance().getCurrentFragmentName().equals(DetailScreen.class.getName())) {
                dest = AddPayeeFragment.class;
            } else if(AppState.getInstance().getCurrentFragmentName().equals(AccountFragment2.class.getName())) {
                dest = AddPayeeFragment.class;
            } else if(AppState.getInstance().getCurrentFragmentName().equals(BillCaptureFragment.class.getName())) {
                dest = BillPaySummaryFragment.class;
            } else if(AppState.getInstance().getCurrentFragmentName().equals(BillPayFragment.class.getName())) {
                // When the current screen is BillPayFragment, the first shown fragment among
                // AddPayeeFragment2, BillPaySummaryFragment and ConfirmationFragment3, checked in
                // that order, wins.
                if(TouchBankingFragment.isFragmentShown(TouchBankingFragment.currentActivity.getSupportFragmentManager().getFragments(),AddPayeeFragment2.class.getName())){
                    dest = AddPayeeFragment2.class;
                }
                else if(TouchBankingFragment.isFragmentShown(TouchBankingFragment.currentActivity.getSupportFragmentManager().getFragments(),BillPaySummaryFragment.class.getName())){
                    dest = BillPaySummaryFragment.class;
                }
                else if(TouchBankingFragment.isFragmentShown(TouchBankingFragment.currentActivity.getSupportFragmentManager().getFragments(),ConfirmationFragment3.class.getName())){
                    dest = ConfirmationFragment3.class;
                } else {
                    // None of the three is shown, so the method leaves without navigating; the
                    // dialog stays dismissed and the user remains on the current screen.
                    return;
                }
            }
            else if(AppState.getInstance().getCurrentFragmentName().equals(BillpayLandingFragment.class.getName())) {
                // From the landing screen the checks run as DetailScreen, then BillPayFragment,
                // then BillCaptureFragment; if none is shown it falls back to AccountFragment2
                // rather than returning.
                if (TouchBankingFragment.isFragmentShown(TouchBankingFragment.currentActivity.getSupportFragmentManager().getFragments(), DetailScreen.class.getName())) {
                    dest = DetailScreen.class;
                } else if (TouchBankingFragment.isFragmentShown(TouchBankingFragment.currentActivity.getSupportFragmentManager().getFragments(), BillPayFragment.class.getName())) {
                    dest = BillPayFragment.class;
                } else if (TouchBankingFragment.isFragmentShown(TouchBankingFragment.currentActivity.getSupportFragmentManager().getFragments(), BillCaptureFragment.class.getName())) {
                    dest = BillCaptureFragment.class;
                } else {
                    dest = AccountFragment2.class;
                }
            } else{
                // For any other current screen, this branch pops directly to the first fragment
                // found by tag and returns, so popToFragment is never reached from here.
                if(fragment1 != null) {
                    DetailScreen detailScreen = (DetailScreen) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(
                            DetailScreen.class.getName());
                    AccountFragment2 accountFragment2 = (AccountFragment2) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(AccountFragment2.class.getName());
                    BillPaySummaryFragment billPaySummaryFragment = (BillPaySummaryFragment) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(BillPaySummaryFragment.class.getName());
                    if (detailScreen != null) {
                        // POP_BACK_STACK_INCLUSIVE also removes the entry named DetailScreen, not
                        // only the entries above it.
                        fragment.getActivity().getSupportFragmentManager().popBackStack(DetailScreen.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return;
                    } else if (accountFragment2 != null) {
                        fragment.getActivity().getSupportFragmentManager().popBackStack(AccountFragment2.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return;
                    } else if (billPaySummaryFragment != null) {
                        fragment.getActivity().getSupportFragmentManager().popBackStack(BillPaySummaryFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return;
                    } else {
                        // With the landing fragment present but none of the three tags found,
                        // nothing is popped.
                        return;
                    }
                }else {
                    DetailScreen detailScreen = (DetailScreen) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(
                            DetailScreen.class.getName());
                    AddPayeeFragment addPayeeFragment = (AddPayeeFragment) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(AddPayeeFragment.class.getName());
                    BillPayFragment billPayFragment = (BillPayFragment) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(BillPayFragment.class.getName());
                    if (detailScreen != null) {
                        fragment.getActivity().getSupportFragmentManager().popBackStack(DetailScreen.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return;
                    } else if (addPayeeFragment != null) {
                        fragment.getActivity().getSupportFragmentManager().popBackStack(AddPayeeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return;
                    } else if (BillPayUtils.isNull(billPayFragment)) {
                        return;
                    } else {
                        fragment.getActivity().getSupportFragmentManager().popBackStack(BillPayFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return;
                    }
                }
            }
            // Reached only when one of the first five branches set dest.
            TouchBankingFragment.popToFragment(dest.getName());
        }catch (SessionException que) {
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        // Focus is restored only when the accessibility manager exists and the screen reader flag
        // is set, so sighted use is unaffected.
        if(!BillPayUtils.isNull(BillPayAddContactFragment.getAccessibilityManager(fragment)) && BillPayAddContactFragment.isAccessibilityEnabled(fragment)) {
            // The button is made important for accessibility before the events are sent, so that
            // the screen reader will accept focus on it.
            BillPayAddContactFragment.getCancelButton(fragment).setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // Sends accessibility focus and view focus events so the screen reader's cursor
            // returns to the cancel button after the dialog closes.
            BillPayAddContactFragment.getCancelButton(fragment).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            BillPayAddContactFragment.getCancelButton(fragment).sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
            BillPayAddContactFragment.getCancelButton(fragment).sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
