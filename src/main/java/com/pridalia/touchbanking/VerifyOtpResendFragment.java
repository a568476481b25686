/*
 * Shows a screen that lets the user ask again for a one-time code during a risk-checked transfer,
 * either sent directly or delivered by call. onCreateView inflates the layout once, wires both
 * buttons, loads the stored transfer response from prefs into transferWSRs and writes the first
 * delivery token into the description. Each button click builds a name-value list from that
 * response and runs a fresh TransferResponseTask. The task is kept in otpTask so onDestroy can
 * dismiss its progress and cancel it if it is still running. Clicks depend on onCreateView having
 * loaded transferWSRs first.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class VerifyOtpResendFragment extends BaseFragment implements View.OnClickListener {
    private PridaliaCustomButton callMeButton;
    /**
     * Holds only the most recent request; each click replaces it, and onDestroy checks it.
     */
    private TransferResponseTask otpTask;
    private PridaliaCustomTextview otpDescView;
    private PridaliaCustomButton sendButton;
    /**
     * Inflated on the first onCreateView and returned on later calls, so views and listeners are
     * set up once per instance.
     */
    private View rootView;
    private CreateTransferWithRiskMitigationWSRs transferWSRs;

    /**
     * Requires rootView to be inflated already; binds the description and both buttons, resets
     * their style and labels, and sends their clicks to onClick.
     */
    private void setupViews() {
        this.otpDescView = ((PridaliaCustomTextview)this.rootView.findViewById(R.id.otpDesc));
        this.sendButton = ((PridaliaCustomButton)this.rootView.findViewById(R.id.leftBtn));
        this.callMeButton = ((PridaliaCustomButton)this.rootView.findViewById(R.id.rightBtn));
        ViewHelper.resetButton(this.sendButton);
        ViewHelper.resetButton(this.callMeButton);
        this.sendButton.setText(this.getResources().getString(R.string.verifyOTP_sendBtnLabel));
        ((PridaliaCustomLinearlayout)this.rootView.findViewById(R.id.buttonLayout)).setBackground(null);
        this.callMeButton.setText(this.getResources().getString(R.string.verifyOTP_callmeBtnLabel));
        this.sendButton.setOnClickListener(this);
        this.callMeButton.setOnClickListener(this);
    }

    /**
     * Returns the fragment arguments, or null when reading them raises FragmentStateException.
     */
    public Bundle safeArguments() {
        try {
            return this.getArguments();
        }
        catch(FragmentStateException ignored) {
            return null;
        }
    }

    @Override
    public void onBackPress() {
        // Back is ignored while the screen is locked; otherwise the base handling runs first, then
        // any non-empty pending message is shown.
        if(!ScreenState.getInstance().isLocked()) {
            super.onBackPress();
            if(!ValidationUtils.isEmpty(BaseFragment.pendingMessage)) {
                this.showMessage(BaseFragment.pendingMessage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        TransferResponseTask task;
        ArrayList params = null;
        // Clicks from any view other than the two buttons do nothing.
        if(v == this.callMeButton) {
            // A new task is made per click because an AsyncTask can be executed only once.
            this.otpTask = new TransferResponseTask(this, false, true);
            task = this.otpTask;
            params = new ArrayList<BasicNameValuePair>();
            // Five entries: mitigation method, two fixed values, first delivery token and
            // reference id; the keys and fixed values come from the lookup calls and differ from
            // the send branch.
            params.add(new BasicNameValuePair(XorStrings.getChars(931, ""), this.transferWSRs.getRiskMitigation().getMitigationMethod()));
            params.add(new BasicNameValuePair(XorStrings.getChars(-105, ""), XorStrings.getChars(5, "")));
            params.add(new BasicNameValuePair(XorStrings.getChars(3, ""), R$1.toString("", 32)));
            // get(0) requires the delivery token list to be non-empty.
            params.add(new BasicNameValuePair(R$1.toString("", 539), this.transferWSRs.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0)));
            params.add(new BasicNameValuePair(R$1.toString("", 33), String.valueOf(this.transferWSRs.getRiskMitigation().getReferenceId())));
            // The list is the single varargs element, so the task receives it as its first
            // parameter.
            task.execute(new ArrayList[]{params});
        }
        else if(v == this.sendButton) {
            this.otpTask = new TransferResponseTask(this, false, true);
            task = this.otpTask;
            params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair(R$1.toString("", 5), this.transferWSRs.getRiskMitigation().getMitigationMethod()));
            params.add(new BasicNameValuePair(R$1.toString("", 1225), XorStrings.getChars(155, "")));
            params.add(new BasicNameValuePair(R$1.toString("", 819), XorStrings.getChars(1353, "")));
            params.add(new BasicNameValuePair(R$1.toString("", 6), this.transferWSRs.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0)));
            params.add(new BasicNameValuePair(XorStrings.getChars(6, ""), String.valueOf(this.transferWSRs.getRiskMitigation().getReferenceId())));
            task.execute(new ArrayList[]{params});
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Skips inflation, parsing and text setup when the view already exists, such as when the
        // fragment returns from the back stack.
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.tn_verify_resend_otpcode, container, false);
            ValidationUtils.hideKeyboard(this.getActivity());
            this.setupViews();
            // Must run before any click, since both click branches read transferWSRs.
            this.transferWSRs = (CreateTransferWithRiskMitigationWSRs) JsonUtils.fromJson3(this.prefs.get(XorStrings.getChars(843 / 193, "")), CreateTransferWithRiskMitigationWSRs.class);
            // Text is the resend label, a space, then the normalized first delivery token with a
            // suffix from the lookup call.
            this.otpDescView.setText(new StringBuilder().append(new StringBuilder().append(this.getResources().getString(R.string.verifyotp_resendcode_label)).append(" ").toString()).append(ValidationUtils.normalize(new StringBuilder().append(this.transferWSRs.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0)).append(R$1.toString("", 13 + 5)).toString())).toString());
        }

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Nothing to cancel when no request was started or it already finished.
            if((this.otpTask == null) || (this.otpTask.getStatus() == AsyncTask.Status.FINISHED)) {
                return;
            }

            // Progress is dismissed before cancel(true) so no dialog outlives the fragment;
            // cancel(true) may interrupt the running background work.
            this.otpTask.dismissProgress();
            this.otpTask.cancel(true);
            return;
        }
        catch(FragmentStateException ignored) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Header text is set again on every resume; a FragmentStateException here is swallowed
            // and ends the method.
            this.setHeaderText(this.rootView, this.getResources().getString(R.string.tn_verifyOTP_payement_label));
            return;
        }
        catch(FragmentStateException ignored) {
        }
    }
}
