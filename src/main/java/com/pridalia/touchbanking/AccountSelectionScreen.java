package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the accounts tab screen (money movement on tablets): a container for the account
 * screens pushed onto its child back stack, showing a progress indicator while busy.
 */
public class AccountSelectionScreen extends BaseFragment {

    public static final String SCREEN_TAG = AccountSelectionScreen.class.getName();
    private static final String ARG_BUSY = "busy";

    /** Events the tab host forwards to this screen. */
    public enum Action {
        PAGE_CHANGED,
        BACK_PRESSED
    }

    public static AccountSelectionScreen newInstance(boolean busy) {
        AccountSelectionScreen screen = new AccountSelectionScreen();
        Bundle args = new Bundle();
        args.putBoolean(ARG_BUSY, busy);
        screen.setArguments(args);
        return screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        if (getArguments() != null && getArguments().getBoolean(ARG_BUSY, false)) {
            root.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        return root;
    }

    /** Leaving the tab drops the screens opened in it; back closes the top one. */
    public void handleAction(Action action) {
        FragmentManager fm = getChildFragmentManager();
        if (action == Action.PAGE_CHANGED) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (action == Action.BACK_PRESSED && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    /** A clicked view carrying an intent in its tag launches it once the click has been handled. */
    public void onViewClicked(View v) {
        if (v.getTag() instanceof Intent) {
            v.post(new IntentRunnable(this, (Intent) v.getTag()));
        }
    }

    public void launchIntent(Intent intent) {
        if (isAdded()) {
            startActivity(intent);
        }
    }
}
