/*
 * Shows the send details that the send-money form passed in as fragment arguments and, when Send
 * is tapped, posts them to the service through SendMoneyAsyncTaskHelper. onCreateView must run
 * before send(), because onCreateView is what fills details from the arguments. The key constants
 * are shared with the form, which writes its values under the same names, so renaming one changes
 * what both screens read and write.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.SendMoneyAsyncTaskHelper;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Review of a send before it goes: recipient, amount, speed and recurrence from SendMoney.
 * Send runs SendMoneyAsyncTaskHelper, which opens the result or the step-up screen.
 */
public class SendMoneyReview extends TouchBankingFragment {

    /**
     * Bundle keys under which the form stores recipient, amount, speed and recurrence; they are
     * package-visible because SendMoney uses them to build this screen's arguments.
     */
    static final String NAME = "name";
    static final String TOKEN = "token";
    static final String AMOUNT = "amount";
    static final String SPEED = "speed";
    static final String FREQUENCY = "frequency";
    static final String DURATION = "duration";

    /**
     * Arguments of this screen, or an empty Bundle when none were set, so later getString calls
     * return null rather than failing on a missing Bundle.
     */
    private Bundle details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        details = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        // One text line per non-blank value, in this fixed key order; values that were never set,
        // such as frequency and duration of a one-off send, are skipped, so there can be fewer
        // rows than keys.
        for (String key : new String[] {NAME, TOKEN, AMOUNT, SPEED, FREQUENCY, DURATION}) {
            if (!BankingUtils.isBlank(details.getString(key))) {
                PridaliaCustomTextview line = new PridaliaCustomTextview(getActivity());
                line.setText(details.getString(key));
                rootView.addView(line);
            }
        }
        PridaliaCustomButton sendButton = new PridaliaCustomButton(getActivity());
        sendButton.setText(R.string.pop_sendmoney);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        rootView.addView(sendButton);
        return rootView;
    }

    private void send() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // Token, amount and speed are always added from details as they are; the recurrence pair
        // is added only when a frequency was chosen, and then duration goes with it whatever its
        // value.
        params.add(new BasicNameValuePair(XorStrings.getChars(5, ""), details.getString(TOKEN)));
        params.add(new BasicNameValuePair(XorStrings.getChars(153, ""), details.getString(AMOUNT)));
        params.add(new BasicNameValuePair(XorStrings.getChars(33, ""), details.getString(SPEED)));
        if (!BankingUtils.isBlank(details.getString(FREQUENCY))) {
            params.add(new BasicNameValuePair(XorStrings.getChars(3, ""), details.getString(FREQUENCY)));
            params.add(new BasicNameValuePair(XorStrings.getChars(87, ""), details.getString(DURATION)));
        }
        // The parameter list travels as the single element of the varargs array that the task
        // reads in the background.
        new SendMoneyAsyncTaskHelper(this, false).execute(new ArrayList[] {params});
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set in onResume so that it is set again whenever this screen comes
        // back into view.
        setupToolbar(getView(), getString(R.string.pop_confirmation));
    }

    @Override
    public void onBackPress() {
        // Back only pops this screen while no request is running; while the session is marked
        // active the press does nothing.
        if (!SessionState2.getInstance().isActive()) {
            getActivity().getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }
}
