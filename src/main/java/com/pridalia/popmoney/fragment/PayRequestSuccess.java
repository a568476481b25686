/*
 * Shows a success title and a Done button after a money request was paid. Done and the back key
 * both return to a freshly built Overview, so the to-do list is read again from the session
 * instead of being restored from the back stack.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;

/**
 * Confirms that a money request addressed to the user was paid; Done goes back to the to-do list.
 */
public class PayRequestSuccess extends TouchBankingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        PridaliaCustomTextview title = new PridaliaCustomTextview(getActivity());
        title.setText(R.string.rtp_success_title);
        rootView.addView(title);
        PridaliaCustomButton doneButton = new PridaliaCustomButton(getActivity());
        doneButton.setText(R.string.pop_todo_done_btnLabel);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToOverview();
            }
        });
        rootView.addView(doneButton);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getView(), getString(R.string.pop_todo));
    }

    private void backToOverview() {
        // Pops every entry down to and including the one named after Overview's class, which also
        // removes this screen and the receive screens in between.
        currentActivity.getSupportFragmentManager().popBackStack(Overview.class.getName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Shows a new Overview rather than the popped one, so its onCreateView rebuilds the list
        // from the current session data.
        showFragment(currentActivity, new Overview());
    }

    @Override
    public void onBackPress() {
        // Back goes through the same path as Done, so back cannot return to the payment screens
        // that were just completed.
        backToOverview();
    }
}
