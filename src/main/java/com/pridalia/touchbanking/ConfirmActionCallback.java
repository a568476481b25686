/*
 * Handles the two buttons of a confirmation dialog shown by a ContactNameFragment, reading that
 * fragment's dialog, views and activity through ContactNameFragment's static accessors. onConfirm
 * dismisses the dialog and then picks where to go from the screen title held in the AppState
 * singleton. For the four titles it knows, it picks a target fragment class name and hands it to
 * TouchBankingFragment.popBackStackTo. For any other title, it pops the back stack up to the first
 * of several fragments it finds by tag. onCancel dismisses the dialog and, in one case, moves
 * accessibility focus back to the fragment's left button.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**Handler for the buttons of the AlertDialog.*/

public class ConfirmActionCallback implements ActionCallbacks {

    /**
     * The owning fragment, fixed at construction; both callbacks reach the dialog, the activity
     * and the views only through it.
     */
    public final ContactNameFragment fragment;

    public ConfirmActionCallback(ContactNameFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The dialog is dismissed before anything else, so it is closed even on the paths that return
     * without navigating. Example: with the title equal to AccountsFragment2's name, nextScreen
     * becomes AddPayeeFragment's name and control falls through to popBackStackTo at the end.
     */
    @Override
    public void onConfirm() {
        ContactNameFragment.getAlertDialog(fragment).dismiss();
        FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
        Fragment landingFragment;
        // Only the fallback branch uses this lookup: whether a landing fragment exists decides
        // which set of tags is tried there.
        landingFragment = manager.findFragmentByTag(BillpayLandingFragment.class.getCanonicalName());
        String nextScreen;
        // getTitle() must return non-null here, because equals is called on its result; the
        // branches are tried in order and the first match wins.
        if (AppState.getInstance().getTitle().equals(AccountsFragment2.class.getName()) || AppState.getInstance().getTitle().equals(AccountFragment2.class.getName())) {
            nextScreen = AddPayeeFragment.class.getName();
        } else if (AppState.getInstance().getTitle().equals(BillCaptureFragment.class.getName())) {
            nextScreen = BillPaySummaryFragment.class.getName();
        } else if (AppState.getInstance().getTitle().equals(BillPayFragment.class.getName())) {
            // The first of AddPayeeFragment2, BillPaySummaryFragment and ConfirmationFragment3
            // that is shown becomes the target. If none is shown, the method returns after the
            // dismiss without navigating.
            if(TouchBankingFragment.isFragmentShown(ContactNameFragment.getHostActivity().getSupportFragmentManager().getFragments(), AddPayeeFragment2.class.getName()))
            nextScreen = AddPayeeFragment2.class.getName();
            else if(TouchBankingFragment.isFragmentShown(ContactNameFragment.getHostActivity2().getSupportFragmentManager().getFragments(), BillPaySummaryFragment.class.getName()))
            nextScreen = BillPaySummaryFragment.class.getName();
            else if(TouchBankingFragment.isFragmentShown(ContactNameFragment.getHostActivity3().getSupportFragmentManager().getFragments(), ConfirmationFragment3.class.getName()))
            nextScreen = ConfirmationFragment3.class.getName();
            else return;
        } else if (AppState.getInstance().getTitle().equals(BillpayLandingFragment.class.getName())) {
            // Unlike the BillPayFragment branch, this one never returns early: if none of the
            // three fragments is shown, it falls back to AccountFragment2.
            if(TouchBankingFragment.isFragmentShown(ContactNameFragment.getHostActivity4().getSupportFragmentManager().getFragments(), AccountsFragment2.class.getName()))
            nextScreen = AccountsFragment2.class.getName();
            else if(TouchBankingFragment.isFragmentShown(ContactNameFragment.getHostActivity5().getSupportFragmentManager().getFragments(), BillPayFragment.class.getName()))
            nextScreen = BillPayFragment.class.getName();
            else if(TouchBankingFragment.isFragmentShown(ContactNameFragment.getHostActivity6().getSupportFragmentManager().getFragments(), BillCaptureFragment.class.getName()))
            nextScreen = BillCaptureFragment.class.getName();
            else nextScreen = AccountFragment2.class.getName();
        } else {
            // Fallback for any unrecognised title: each candidate is checked in turn, and the
            // first one found by tag is popped. With a landing fragment present, the order is
            // AccountsFragment2, AccountFragment2, then BillPaySummaryFragment.
            if (landingFragment != null) {
                FragmentManager manager2 = fragment.getActivity().getSupportFragmentManager();
                AccountsFragment2 accountListFragment = (AccountsFragment2) manager2.findFragmentByTag(AccountsFragment2.class.getName());
                manager2 = fragment.getActivity().getSupportFragmentManager();
                AccountFragment2 accountFragment = (AccountFragment2) manager2.findFragmentByTag(AccountFragment2.class.getName());
                manager2 = fragment.getActivity().getSupportFragmentManager();
                BillPaySummaryFragment billPaySummaryFragment = (BillPaySummaryFragment) manager2.findFragmentByTag(BillPaySummaryFragment.class.getName());
                // POP_BACK_STACK_INCLUSIVE removes the named entry together with every entry above
                // it. This relies on the transaction having been added to the back stack under the
                // same class name used as its tag.
                if (accountListFragment != null) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack(AccountsFragment2.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (accountFragment != null) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack(AccountFragment2.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (billPaySummaryFragment != null) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack(BillPaySummaryFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    return;
                }
                return;
            } else {
                // With no landing fragment, the candidates are AccountsFragment2,
                // AddPayeeFragment, then BillPayFragment. If none is found, nothing is popped.
                FragmentManager manager2 = fragment.getActivity().getSupportFragmentManager();
                AccountsFragment2 accountListFragment = (AccountsFragment2) manager2.findFragmentByTag(AccountsFragment2.class.getName());
                manager2 = fragment.getActivity().getSupportFragmentManager();
                AddPayeeFragment addPayeeFragment = (AddPayeeFragment) manager2.findFragmentByTag(AddPayeeFragment.class.getName());
                manager2 = fragment.getActivity().getSupportFragmentManager();
                BillPayFragment billPayFragment = (BillPayFragment) manager2.findFragmentByTag(BillPayFragment.class.getName());
                if (accountListFragment != null) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack(AccountsFragment2.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (addPayeeFragment != null) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack(AddPayeeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (ValidationUtils.isNull(billPayFragment)) {
                    return;
                } else {
                    fragment.getActivity().getSupportFragmentManager().popBackStack(BillPayFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                return;
            }
        }

        // Reached only from the four title branches, each of which has assigned nextScreen by this
        // point.
        TouchBankingFragment.popBackStackTo(nextScreen);
    }

    /**
     * Dismisses the dialog; focus handling follows only when an accessibility manager exists and
     * the pop-money flag is set.
     */
    @Override
    public void onCancel() {
        ContactNameFragment.getAlertDialog2(fragment).dismiss();

        if(!ValidationUtils.isNull(ContactNameFragment.getAccessibilityManager(fragment))){
            if(ContactNameFragment.isPopMoneyFlag(fragment)) {
                // The button is first marked important for accessibility, so the focus events sent
                // next can land on it for a screen reader.
                ContactNameFragment.getLeftButton(fragment).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                ContactNameFragment.getLeftButton(fragment).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                ContactNameFragment.getLeftButton(fragment).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                ContactNameFragment.getLeftButton(fragment).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }
}
