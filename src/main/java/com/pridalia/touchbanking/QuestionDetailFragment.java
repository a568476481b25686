/*
 * Shows the answer options of one KBA question and records a tapped option as that question's
 * answer. The KBA data and the question position come from the arguments. On a tap, the changed
 * KBA data is written to prefs as JSON, the screen pops itself and hands the data to the
 * KbaVerificationFragment tagged with its class name. A back press takes the same return path
 * without recording an answer.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.dto.BillpayKBA;
import com.pridalia.common.dto.BillpayKBAQuestion;
import com.pridalia.common.dto.BillpayKBAQuestionOption;
import com.pridalia.fsvframework.R;

/**
 * The bill-pay screen that lists the answer options of one KBA question (BillpayKbaOptionAdapter), opened by
 * KbaVerificationFragment with the KBA data, the timer start and the question position in its arguments. The
 * chosen option is stored as the question's answer, the KBA data goes back to the preferences and
 * KbaVerificationFragment.onKeyValue reloads it.
 */
public class QuestionDetailFragment extends TouchBankingFragment {

    /**
     * Kept across onCreateView calls, so the list, adapter and click listener are set up only on
     * first creation and later calls return the same view.
     */
    private View rootView;
    /**
     * Changed in place through question, so the data saved and handed back carries the answer.
     */
    private BillpayKBA kbaData;
    private BillpayKBAQuestion question;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_kba_otp_answerlistpage, container, false);
            PridaliaCustomListView answerList = (PridaliaCustomListView) rootView.findViewById(R.id.answerList);
            Bundle args = getArguments();
            // The arguments must be present and hold the KBA data, and the int read next must be a
            // valid question index.
            kbaData = (BillpayKBA) args.getSerializable(StringDecoder.getChars(3, ""));
            question = kbaData.getKbaQuestions().get(args.getInt(R$1.toString("", 9)));
            answerList.setAdapter(new BillpayKbaOptionAdapter(getActivity(), R.layout.bp_kba_option_item, question.getOptions()));
            answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // List positions match option indexes because the adapter was given
                    // question.getOptions() directly.
                    BillpayKBAQuestionOption option = question.getOptions().get(position);
                    question.setAnswered(true);
                    question.setAnsweredString(option.getOptionText());
                    question.setAnsweredStringId(option.getOptionId());
                    // The same key is written here and passed to onKeyValue below.
                    prefs.put(R$1.toString("", -77), JsonHelper2.toJson3(kbaData));
                    returnToVerification(R$1.toString("", -77));
                }
            });
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(rootView, getString(R.string.BP_Common_VerifyIdentity));
    }

    @Override
    public void onBackPress() {
        returnToVerification(StringDecoder.getChars(152, ""));
    }

    /**
     * Looked up before the pop; if no such fragment is found, the screen still closes and nothing
     * is handed back.
     */
    private void returnToVerification(String key) {
        KbaVerificationFragment verification = (KbaVerificationFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(KbaVerificationFragment.class.getName());
        getActivity().getSupportFragmentManager().popBackStack();
        if (verification != null) {
            verification.onKeyValue(key, kbaData);
        }
    }
}
