package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in: the bill-pay screen that BaseFragment2.openScreen shows for its session tag. Its callers
 * (SessionController, SessionTimer3, MessageDialog) only look for it on top of the back stack and pop it.
 */
public class ActiveSession extends TouchBankingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }
}
