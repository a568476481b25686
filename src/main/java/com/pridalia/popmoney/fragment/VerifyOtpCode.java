/*
 * Runs the screen where the user enters a one-time code for a transfer that needs extra
 * verification, checks that the code is six characters long, and submits it through
 * ContinueMitigationAsyncHelper; a resend link opens ResendOtpCode instead. onCreateView inflates
 * the layout only once, reads the flow flag and SSO data from SessionState2, and then calls
 * initControls, which reads the transfer response from the session and uses it for the label text
 * and the resend link. Back navigation has two routes. onBackPress sends a profile request and
 * clears session and preference state, while dismissing the on-hold alert runs onBackPressedFunc,
 * which either pops the back stack, resets the session or relaunches a stored activity.
 */
package com.pridalia.popmoney.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.ContinueMitigationAsyncHelper;
import com.pridalia.popmoney.wsutils.ManageProfileAsyncHelper;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionLogoutTask;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VerifyOtpCode extends TouchBankingFragment implements View.OnClickListener {

	private View rootView;
    /**
     * Read from the session in initControls. The verify path in onClick expects it to carry a risk
     * mitigation with an OTP and at least one delivery token.
     */
    private CreateTransferWithRiskMitigationWSRs transferResponse;
    private PridaliaCustomButton verifyButton;
    private PridaliaCustomEdittext otpCodeInput;
    private PridaliaCustomTextview resendCodeView;
    /**
     * Stays empty unless the OTP details are present. It is passed to ResendOtpCode as its
     * argument.
     */
    private String otpMessage = "";
    /**
     * True when a session attribute is absent. It chooses SendMoney or PayRequest in onBackPress
     * and is passed to ContinueMitigationAsyncHelper.
     */
    private boolean isSendMoneyFlow;
    private PopSsoData ssoData;
    /**
     * When both this and packageName are non-blank, onBackPressedFunc can take its relaunch path.
     */
    private String activityClassName;
    private String packageName;
    /**
     * Starts true and is set false once an SSO redirect has handled back navigation, which skips
     * the relaunch. Nothing sets it back to true for the life of this fragment.
     */
    private boolean navigateOnBack = true;
    private PridaliaCustomRelativeLayout errorContainer;
	private PridaliaCustomTextview errorText;

    /**
     * Expects rootView to be inflated and ssoData to be assigned already, because the on-hold
     * check at the end reads ssoData.
     */
    private void initControls() {
        SessionState2 sessionState = SessionState2.getInstance();
        packageName = (String) sessionState.getAttribute(R$1.toString("", 75));
        activityClassName = (String) sessionState.getAttribute(R$1.toString("", 116));
        PridaliaCustomTextview verifyText = (PridaliaCustomTextview) rootView.findViewById(R.id.verifyOtpLabel);
        verifyButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
        ValidationUtils2.resetButton(verifyButton);
        resendCodeView = (PridaliaCustomTextview) rootView.findViewById(R.id.resendCode);
        otpCodeInput = (PridaliaCustomEdittext) rootView.findViewById(R.id.otpCodeText);
        errorText = (PridaliaCustomTextview) rootView.findViewById(R.id.txtViewError);
		errorContainer = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.statusErrorContainer);
        // The button starts disabled and has no click listener. The text watcher attaches the
        // listener only once input exists, so a click on an empty field does nothing.
        verifyButton.setEnabled(false);
        resendCodeView.setOnClickListener(this);
        setupToolbar(rootView, getResources().getString(R.string.pop_todo_verificationNeeded));
        final TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// The verify button is only active while a code has been entered
			@Override
			public void afterTextChanged(Editable s) {
				if (!otpCodeInput.getText().toString().isEmpty()) {
					verifyButton.setEnabled(true);
					// Adding and removing the listener together with the enabled state keeps a
					// disabled button from reaching onClick.
					verifyButton.setOnClickListener(VerifyOtpCode.this);
				} else {
					verifyButton.setEnabled(false);
					verifyButton.setOnClickListener(null);
				}
			}
		};
		otpCodeInput.addTextChangedListener(textWatcher);

        // Get the response content
        transferResponse = (CreateTransferWithRiskMitigationWSRs)
                SessionState2.getInstance().getAttribute(XorStrings.getChars(715, ""));
        verifyButton.setText(getResources().getString(R.string.pop_verifyOTP_verifyBtnLabel));
        // Set the otp text
        if (!BankingUtils.isNull(transferResponse) && !BankingUtils.isNull(transferResponse.getRiskMitigation()) && !BankingUtils.isNull(transferResponse.getRiskMitigation().getMitigationOTP())){
            StringBuilder sb = new StringBuilder();
            sb.append(getResources().getString(R.string.pop_verifyOTP_resendcodeMessage)).append(" ");
            sb.append(BankingUtils.stripSpecialChars(transferResponse.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0)));
            otpMessage = sb.toString();
            verifyText.setText(otpMessage);
        }

        // The resend link is hidden when the remaining resend attempts value is an empty string
        // and shown otherwise. If any object in the chain is null, the layout's own visibility is
        // kept.
        if(transferResponse != null){
	        if(transferResponse.getRiskMitigation() != null) {
		        if(transferResponse.getRiskMitigation().getMitigationOTP() != null) {
			        if(transferResponse.getRiskMitigation().getMitigationOTP().getRemainingResentAttempts() != null) {
				        if(transferResponse.getRiskMitigation().getMitigationOTP().getRemainingResentAttempts().equalsIgnoreCase("")) {
					        resendCodeView.setVisibility(View.INVISIBLE);
				        } else {
					        resendCodeView.setVisibility(View.VISIBLE);
				        }
			        }
		        }
	        }
        }

	    // Shows the on-hold alert when one session attribute exists and a Boolean attribute is
	    // true, or when the SSO data has an approved risk status.
	    if((SessionState2.getInstance().getAttribute(XorStrings.getChars(82, "")) != null &&
			    ((Boolean) SessionState2.getInstance().getAttribute(R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 3)))) || BankingUtils.hasApprovedRiskStatus(ssoData)) {
		    // Fills a placeholder in the on-hold message with a property value taken from ssoData.
		    // Dismissing the alert runs onBackPressedFunc.
		    String msg = getResources().getString(R.string.profile_on_hold_msg).replace(XorStrings.getChars(88, ""),
				    BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 13 * 41)));
		    showAlertEmptyAccounts(R$1.toString("", -71), msg);
	    }
    }

    /**
     * Clears two session attributes, then picks a route. With a stored package and activity plus
     * an SSO response, a matching redirect page pops the back stack, and any other page resets the
     * session with code 102. Either way the relaunch is then skipped. Without an SSO response it
     * relaunches the stored class. With no stored class, a matching SSO redirect pops back to
     * PayRequest.
     */
    private void onBackPressedFunc() {
        SessionState2.getInstance().removeAttribute(R$1.toString("", 3));
        SessionState2.getInstance().removeAttribute(R$1.toString("", 1126 / 207));
        if(!BankingUtils.isBlank(packageName) &&
                !BankingUtils.isBlank(activityClassName)){
            //Navigate back to correct fragment
            if(ssoData != null && ssoData.getProcessSSOKeyWSRs() != null) {
                String redPage = ssoData.getProcessSSOKeyWSRs().getRedirectionPage();
                if(!BankingUtils.isBlank(redPage) && R$1.toString("", 441).equals(redPage)){
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    SessionLogoutTask resetSession =
                            new SessionLogoutTask(getActivity(), 102);
                    resetSession.runSessionReset();
                }
                navigateOnBack = false;
            }
            if(navigateOnBack){
                //Restart the process
                try {
                	Class<?> packageClass = Class.forName(activityClassName);
                    // newInstance creates a throwaway instance just to test its type, and it may
                    // run twice. A class that cannot be instantiated ends up in the catch blocks
                    // below, which only log.
                    if (packageClass != null && packageClass.newInstance() instanceof Activity) {
                    	Intent i = new Intent(R$1.toString("", 4));
                    	ComponentName c = Integer.parseInt("0") == 0 ? new ComponentName(
                                packageName, activityClassName) : null;
                    	i.setComponent(c);
                    	// CLEAR_TOP means that if the target activity is already in the task, the
                    	// activities above it are removed so it returns to the front. The current
                    	// activity is then finished.
                    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    	if(Integer.parseInt("0") == 0) startActivity(i);
                    	getActivity().finish();
                    }

                    else if (packageClass != null && packageClass.newInstance() instanceof Fragment) {
                    	// Pops every entry down to and including the SendMoney entry.
                    	getActivity().getSupportFragmentManager().popBackStack(
                                SendMoney.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                } catch (java.lang.InstantiationException e) {
                    DebugLog2.logError(R$1.toString("", 51), XorStrings.getChars(114, ""));
                } catch (IllegalAccessException e) {
                    DebugLog2.logError(R$1.toString("", 102), XorStrings.getChars(384 / 95, ""));
                } catch (ClassNotFoundException e) {
                    DebugLog2.logError(R$1.toString("", 5), R$1.toString("", 1161 / 205));
                }
            }
        } else if(ssoData != null && ssoData.getProcessSSOKeyWSRs() != null) {
            String redPage = ssoData.getProcessSSOKeyWSRs().getRedirectionPage();
            if(!BankingUtils.isBlank(redPage) && R$1.toString("", 5).equals(redPage)){
                TouchBankingFragment.hostActivity.getSupportFragmentManager().popBackStack(
                        PayRequest.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    private void showAlertEmptyAccounts(String msg, String message){
        // Dismisses the dialog before starting back navigation, so the dialog is not left open
        // over the screen being returned to.
        DialogInterface.OnClickListener clickHandler = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try{
                    dialog.dismiss();
                    onBackPressedFunc();
                } catch(VerifyOtpCode$ParseException ex){
                    // ignored
                }
            }
        };

        try{
            BankingUtils.showAlert(getActivity(), msg, R.drawable.payment_failure, message,
                    R$1.toString("", 3), clickHandler, false);
        } catch(VerifyOtpCode$ParseException ex){
            // ignored
        }
    }

	/**
	 * Shows the container, passes it to setFocusedView, then sets the text. onClick and onResume
	 * hide it again.
	 */
	private void showInlineError(final String error) {
		if(Integer.parseInt("0") == 0) errorContainer.setVisibility(View.VISIBLE);
		setFocusedView(errorContainer);		
		errorText.setText(error);
	}

    /**
     * Does nothing while the session is active, and super is not called then either. Otherwise it
     * starts a GET profile request with an empty parameter list, removes three session attributes,
     * clears a private preferences file and then defers to the base back handling.
     */
    @Override
    public void onBackPress() {
        SessionState2 sessionState = SessionState2.getInstance();
        if(!sessionState.isActive()) {
        	// The flow flag decides which screen the profile helper is given as its source.
        	Class<?> sourceClass = isSendMoneyFlow ? SendMoney.class : PayRequest.class;
            FragmentActivity fragmentActivity = getActivity();
            SharedPreferences preferences = fragmentActivity.getSharedPreferences(
		            XorStrings.getChars(-91, ""), Context.MODE_PRIVATE);
            ManageProfileAsyncHelper profileAsyncHelper = new ManageProfileAsyncHelper(
                    this, XorStrings.getChars(245, ""), sourceClass,
		            R$1.toString("", 70), PopWebServiceClient.RequestMethod.GET);
            profileAsyncHelper.execute(new ArrayList[]{new ArrayList()});

            SessionState2.getInstance().removeAttribute(XorStrings.getChars(91 - 82, ""));
            SessionState2.getInstance().removeAttribute(XorStrings.getChars(483, ""));
            SessionState2.getInstance().removeAttribute(XorStrings.getChars(61 * 43, ""));
            BankingUtils.clearPreferences(preferences);
            super.onBackPress();
        }
    }

    @Override
    public void onClick(View v) {
	    // Hides any earlier inline error first, so a stale message does not stay shown after a new
	    // action.
	    errorContainer.setVisibility(View.GONE);

        if (v == resendCodeView) {
            // The resend screen receives the built label message and is added to the back stack,
            // so back returns here.
            ResendOtpCode resendOTPFragment = new ResendOtpCode();
            Bundle args = Integer.parseInt("0") == 0 ? new Bundle() : null;
            if(Integer.parseInt("0") == 0) args.putString(XorStrings.getChars(-97, ""), otpMessage);
            if(Integer.parseInt("0") == 0) resendOTPFragment.setArguments(args);
            replaceFragment(resendOTPFragment, getSessionId(), true);

        } else if (v == verifyButton) {
            String otpCode = otpCodeInput.getText().toString();
            // Only the length is checked, not the character type. For example, "" gives the
            // blank-code error, "12345" (5 characters) gives the length error, and "123456" is
            // submitted.
            if(BankingUtils.isBlank(otpCode) ||
                    otpCode.length() != 6) {
            	String validation = BankingUtils.isBlank(otpCode) ? getResources().getString(R.string.otp_code_blank_error) :
                    !BankingUtils.isBlank(otpCode) && otpCode.length() != 6 ?
                        getResources().getString(R.string.otp_code_error) : "";
                showInlineError(validation);
            } else {
                // The request sends three pairs: the mitigation method, the entered code and the
                // first delivery token from the stored response.
                ContinueMitigationAsyncHelper continueMitigationHelper = new ContinueMitigationAsyncHelper(
                        this, isSendMoneyFlow, false, false);
                ArrayList<NameValuePair> nameValuePairs = Integer.parseInt("0") == 0 ? new ArrayList<NameValuePair>() : null;
                if(Integer.parseInt("0") == 0) nameValuePairs.add(new BasicNameValuePair(XorStrings.getChars(4, ""),
                        transferResponse.getRiskMitigation().getMitigationMethod()));
                if(Integer.parseInt("0") == 0) nameValuePairs.add(new BasicNameValuePair(R$1.toString("", 441), otpCode));

                if(Integer.parseInt("0") == 0) nameValuePairs.add(new BasicNameValuePair(R$1.toString("", 4),
                        transferResponse.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0)));

                if(Integer.parseInt("0") != 0) return;
                // The helper takes an array of parameter lists, and here it gets a single list.
                continueMitigationHelper.execute(new ArrayList[]{nameValuePairs});
            }
        }
    }

    /**
     * Inflates and initializes only on the first call. Later calls return the cached view, so the
     * entered text and listeners survive a return from the back stack.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pop_verify_otpcode, container, false);
            rootView = Integer.parseInt("0") == 0 ? rootView : null;
            // Registers this activity and fragment as current in the session, so other code
            // holding SessionState2 can reach them.
            SessionState2.getInstance().setCurrentActivity(getActivity());
            SessionState2.getInstance().setCurrentFragment(this);
            BankingUtils.prepareActivity(getActivity());
            if(Integer.parseInt("0") == 0) BankingUtils.prepareView(getActivity(), rootView);
            // The flow flag and ssoData must be set before initControls, which reads ssoData.
            isSendMoneyFlow = Integer.parseInt("0") == 0 ?
                    BankingUtils.isNull(SessionState2.getInstance().getAttribute(R$1.toString("", 29 * 19))) : isSendMoneyFlow;
            ssoData = Integer.parseInt("0") == 0 ?
                    (PopSsoData) SessionState2.getInstance().getAttribute(
	                        XorStrings.getChars(1077 / 222, "")) : null;
            initControls();
        }
        return rootView;
    }

    /**
     * Runs on every resume, because initControls runs only once. It hides the error container and
     * applies the toolbar title again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Integer.parseInt("0") == 0) errorContainer.setVisibility(View.GONE);
		setupToolbar(Integer.parseInt("0")!=0 ? null : rootView, Integer.parseInt("0")!=0 ? "" : getResources().getString(R.string.pop_todo_verificationNeeded));
	}

}
