/*
 * Shows a verification screen whose two buttons are labelled from text-me and call-me string
 * resources. On first view creation it registers itself with the SessionState2 singleton. It then
 * reads risk-mitigation responses from session attributes and writes the first delivery token into
 * a description label. Each button builds five name-value pairs from the stored response plus
 * fixed keys and values. It hands them to a new ContinueMitigationAsyncHelper along with this
 * fragment and the stored mitigationToken flag.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.ContinueMitigationAsyncHelper;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.StringDecoder;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ResendOtpCode extends TouchBankingFragment {
    /**
     * Cached inflated view. It is non-null after the first onCreateView, so later calls return it
     * without inflating or initializing again.
     */
    private View rootView;
    private CreateTransferWithRiskMitigationWSRs transferResponse;
    /**
     * Result of BankingUtils.isNull on a session attribute, taken once at view creation and passed
     * to every helper the buttons start.
     */
    private boolean mitigationToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call, so a recreated fragment view reuses the same layout
        // and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pop_verify_resend_otpcode, container, false);
            SessionState2.getInstance().setCurrentActivity(getActivity());
            SessionState2.getInstance().setCurrentFragment(this);
            BankingUtils.prepareActivity(getActivity());
            BankingUtils.prepareView(getActivity(), rootView);
            mitigationToken = BankingUtils.isNull(SessionState2.getInstance()
                    .getAttribute(R$1.toString("", 299)));
            initControls();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than only at creation, so the toolbar title is restored when
        // returning to this fragment.
        setupToolbar(rootView, getResources().getString(R.string.pop_todo_verificationNeeded));
    }

    @Override
    public void onBackPress() {
        // Pops the back stack only when SessionState2 reports the session as not active; otherwise
        // this method does nothing.
        if (!(SessionState2.getInstance().isActive())) {
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }

    private void initControls() {
        PridaliaCustomTextview resendPhoneDesc = (PridaliaCustomTextview) rootView
                .findViewById(R.id.resendPhoneDesc);
        // Two separate session attributes are read: this one only feeds the label, while
        // transferResponse below feeds both button requests.
        CreateTransferWithRiskMitigationWSRs mitigationResponse = (CreateTransferWithRiskMitigationWSRs) SessionState2
                .getInstance().getAttribute(StringDecoder.getChars(20, ""));

        StringBuilder deliveryStrBuilder = new StringBuilder();
        deliveryStrBuilder.append(getResources().getString(
                R.string.pop_verifyOTP_resendCodeLabel01)
                + " ");
        // Only the first delivery token is shown, after stripSpecialChars. An empty token list
        // would make get(0) throw here, before any listener is attached.
        deliveryStrBuilder.append(BankingUtils.stripSpecialChars(mitigationResponse.getRiskMitigation()
                .getMitigationOTP().getDeliveryToken().get(0)));
        deliveryStrBuilder.append(R$1.toString("", 1653));
        resendPhoneDesc.setText(deliveryStrBuilder.toString());

        // Kept in a field because the click listeners read it at click time, not at setup.
        transferResponse = (CreateTransferWithRiskMitigationWSRs) SessionState2.getInstance().getAttribute(R$1.toString("", 1375));

        PridaliaCustomButton textMeBtn = (PridaliaCustomButton) rootView
                .findViewById(R.id.primaryBtn);
        ValidationUtils2.resetButton(textMeBtn);
        textMeBtn.setText(getResources().getString(
                R.string.pop_verifyOTP_textmeBtnLabel));
        // Each click builds a fresh helper and parameter list, so repeated taps start separate
        // requests.
        textMeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ContinueMitigationAsyncHelper continueMitigationSmsHelper = new ContinueMitigationAsyncHelper(ResendOtpCode.this,mitigationToken,false,true);
                ArrayList<NameValuePair> popPostParams = new ArrayList<NameValuePair>();
                popPostParams.add(new BasicNameValuePair(R$1.toString("", 6),transferResponse.getRiskMitigation().getMitigationMethod()));
                popPostParams.add(new BasicNameValuePair(StringDecoder.getChars(3, ""), StringDecoder.getChars(3, "")));
                popPostParams.add(new BasicNameValuePair(StringDecoder.getChars(2695, ""), R$1.toString("", 147)));
                // Sends the raw first delivery token, while the label shows the stripped form.
                popPostParams.add(new BasicNameValuePair(StringDecoder.getChars(5, ""), transferResponse.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0)));
                // Concatenating with an empty string turns the reference id into its string form.
                popPostParams.add(new BasicNameValuePair(R$1.toString("", 127), transferResponse.getRiskMitigation().getReferenceId() + ""));
                continueMitigationSmsHelper.execute(popPostParams);
            }
        });

        PridaliaCustomButton callMeBtn = (PridaliaCustomButton) rootView
                .findViewById(R.id.primaryButton);
        ValidationUtils2.resetButton(callMeBtn);

        callMeBtn.setText(getResources().getString(
                R.string.pop_verifyOTP_callmeBtnLabel));
        callMeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same constructor arguments as the text button; only the keys and fixed values in
                // the five pairs differ.
                ContinueMitigationAsyncHelper continueMitigationVoiceHelper = new ContinueMitigationAsyncHelper(ResendOtpCode.this,mitigationToken,false,true);
                ArrayList<NameValuePair> popPostParams = new ArrayList<NameValuePair>();
                popPostParams.add(new BasicNameValuePair(StringDecoder.getChars(3, ""), transferResponse.getRiskMitigation().getMitigationMethod()));
                popPostParams.add(new BasicNameValuePair(StringDecoder.getChars(-5, ""), R$1.toString("", 3)));
                popPostParams.add(new BasicNameValuePair(R$1.toString("", 5), R$1.toString("", 38)));
                popPostParams.add(new BasicNameValuePair(StringDecoder.getChars(1989, ""), transferResponse.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0)));
                popPostParams.add(new BasicNameValuePair(StringDecoder.getChars(-10, ""), transferResponse.getRiskMitigation().getReferenceId() + ""));
                continueMitigationVoiceHelper.execute(popPostParams);
            }
        });

    }
}
