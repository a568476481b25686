/*
 * Lists the destinations of a one-time code as formatted phone numbers, taken from a payment
 * submit result stored as JSON in prefs. Tapping an entry saves that number and replaces this
 * screen with BillpayOtpSentMethodFragment. onCreateView inflates the layout only once and caches
 * it in rootView. That means the list is filled, and the screen is registered with ScreenManager,
 * only on the first creation, while onResume sets up the toolbar every time.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.dto.PaymentSubmitResult;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment for the Kba Otp answer list fragment.
 */

public class OtpAnswerListFragment extends TouchBankingFragment {

    /**
     * Stays non-null after the first onCreateView, so later calls return the same view without
     * re-reading prefs.
     */
    private View rootView;
    private PridaliaCustomListView answerList;
    /**
     * Formatted numbers in the same order as the OTP tokens, so a list position indexes straight
     * into this list.
     */
    private List<String> answers;
    private PaymentSubmitResult submitResult;
    @Override
    public void onBackPress() {
        // Pops the back stack before the parent handler runs. A BackPressException from either
        // step is swallowed, so it never leaves this method.
        try {
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        } catch (BackPressException e) {
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_kba_otp_answerlistpage,
                    container, false);
            // Must follow inflation, because it looks up the list view inside rootView.
            getAffiliationDisclosure();
            ScreenManager.getInstance((Context) getActivity())
                    .setCurrentActivity(getActivity());
            ScreenManager.getInstance((Context) getActivity())
                    .setCurrentFragment(
                            OtpAnswerListFragment.this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Runs on every resume, not just on first creation, so the toolbar title is reapplied each
        // time the screen returns.
        super.onResume();
        setupToolbar(rootView,
                getString(R.string.BP_Common_VerifyIdentity));
    }

    private void getAffiliationDisclosure() {


        answerList = (PridaliaCustomListView) rootView
                .findViewById(R.id.answerList);
        answers = new ArrayList<String>();
        // The stored value is the JSON form of a PaymentSubmitResult, read back under a key built
        // by XorStrings.
        String getObject = prefs.getValue(XorStrings.getChars(3, "PQGKN\\VXN_]AACT"));
        submitResult = JsonHelper2.fromJson6(getObject,
                PaymentSubmitResult.class);
        // Each token is passed through formatPhoneNumber before display; a result with two tokens
        // gives a two-row list.
        for (String otpTokens : submitResult.getPaymentSubmitResult()
                .getOtpTokens()) {
            answers.add(ValidationUtils.formatPhoneNumber(otpTokens));
        }

        // The adapter is attached only when there is at least one answer. The click listener below
        // is attached either way.
        if (!ValidationUtils.isEmptyList(answers)) {
            PhoneListAdapter adapter = new PhoneListAdapter(getActivity(),
                    R.layout.bp_kba_otp_answerlistpage,
                    answers);
            answerList.setAdapter(adapter);
        }
        // Positions are valid indexes into answers, because the adapter is built from that same
        // list.
        answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Saves the formatted entry that was tapped, then opens BillpayOtpSentMethodFragment with the
                // current session id.
                String getSelectedData = answers.get(position);
                // The key comes from R$1.toString; the value saved is the formatted string as
                // displayed, not the raw token.
                prefs.put(R$1.toString("VCKMJ^NHRA[@NB[[[S", 989 / 177),
                        getSelectedData);
                replaceFragment(new BillpayOtpSentMethodFragment(), getSessionId(), true);
            }
        });
    }
}
