/*
 * Fragment showing a help screen whose single primary button returns to the previous back-stack
 * entry. onCreateView builds and wires the view only once and keeps it in rootView for reuse,
 * while onResume refocuses and sets the toolbar title each time the fragment comes to the
 * foreground. Both the back press and the button pop the fragment manager's back stack.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.BaseFragment2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.ViewHelper;

/**
 * This class provides the View for displaying the TodoHelp fragment
 */

public class TodoHelp extends BaseFragment2 {

    private View rootView;

    @Override
    public void onBackPress() {

        try {
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        } catch (TodoHelpNavigationException e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached, so a later onCreateView reuses it and skips the session
        // registration and button setup.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.pop_todo_help, container, false);

            SessionState2.getInstance().setCurrentActivity(getActivity());
            SessionState2.getInstance().setCurrentFragment(this);
            BankingUtils.prepareActivity(getActivity());
            BankingUtils.prepareView(getActivity(), rootView);

            PridaliaCustomButton button = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);

            ViewHelper.resetButton(button);
            button.setText(getResources().getString(R.string.pop_todo_help_button));

            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {

                        getFragmentManager().popBackStack();

                    } catch (TodoHelpNavigationException e) {  }

                }
            });
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        refocus();

        // Runs on every resume, not only at creation, so the toolbar title is restored whenever
        // this fragment is shown again.
        setupToolbar(rootView, getResources().getString(R.string.pop_todo));
    }

}
