/*
 * Fragment that asks for a one-time code, a second-factor code, or both before a payment is
 * received. onCreateView builds the view once, fills its texts and the request ids from
 * SessionState2 attributes, and reads two flags that decide which input sections are shown. A
 * shared TextWatcher enables the primary button once the shown inputs hold text. Clicking the
 * button checks that the inputs are not blank and sends them through TokenValidationAsyncHelper.
 * The resend links open a call-or-text dialog that also uses the helper. updateTokenText receives
 * the results, marks one section as verified and clears its flag, which changes the request that
 * the next click builds.
 */
package com.pridalia.popmoney.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.ValidateCeTokenValidationCodeWSRs;
import com.pridalia.common.dto.ValidateEmailWSRs;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.TokenValidationAsyncHelper;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.BillPayUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TokenTextListener;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReceivePaymentOtp extends TouchBankingFragment implements TokenTextListener, View.OnClickListener {

	/**
	 * Cached view tree; onCreateView inflates and fills it only while it is null, so a later call
	 * returns the same tree without reading the session again.
	 */
	private View rootView;
	private PridaliaCustomTextview errorText;
	private PridaliaCustomRelativeLayout errorContainer;
	private PridaliaCustomTextview resendTextView;
	private PridaliaCustomTextview twoFaResendView;
	private PridaliaCustomRelativeLayout otpLayout;
	private PridaliaCustomRelativeLayout twoFaLayout;
	private PridaliaCustomEdittext tokenCodeInput;
	private PridaliaCustomEdittext twoFaCodeInput;
	
	/**
	 * These ids are read from the session once in onCreateView and only go into request
	 * parameters; which of them is sent depends on the two mode flags.
	 */
	private String payerToken;
	private String contactId;
	private String tokenId;
	private String requestId;
	private String userId;
	private String contactValue;
	/**
	 * Both flags come from Boolean session attributes and are cleared by updateTokenText when a
	 * code is reported verified; onClick, enableButton and the resend dialog all read their
	 * current values.
	 */
	private boolean isOtpTokenMode;
	private boolean isTwoFa;
	/**
	 * Starts disabled with no click listener; enableButton attaches this fragment as the listener
	 * only while the button is enabled.
	 */
	private PridaliaCustomButton primaryButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
		if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.pop_todo_receive_payment_otp, null);
            // Registers this activity and fragment with the session singleton before the view is
            // filled from its attributes.
            SessionState2.getInstance().setCurrentActivity(getActivity());
            SessionState2.getInstance().setCurrentFragment(this);

            BankingUtils.prepareActivity(getActivity());
            BankingUtils.prepareView(getActivity(), rootView);

            // Kept only to take the user id at the end of onCreateView; it may be null.
            PopSsoData ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", 817));

            PridaliaCustomTextview otpDepositDetailInfo = (PridaliaCustomTextview) rootView
                    .findViewById(R.id.otpDepositDetailInfo);
            otpDepositDetailInfo.setText((String) SessionState2.getInstance().getAttribute(R$1.toString("", 1275)));

            PridaliaCustomTextview otpDepositDetailMessage = (PridaliaCustomTextview) rootView.findViewById(R.id.otpDepositDetailMessage);
            PridaliaCustomTextview errorText = (PridaliaCustomTextview) rootView.findViewById(R.id.txtViewError);

            this.errorText = errorText;
            this.errorContainer = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.statusErrorContainer);

            
        	// The message line is shown only when this attribute is present; otherwise it is
        	// removed from the layout.
        	if (!BankingUtils.isNull(SessionState2.getInstance().getAttribute(XorStrings.getChars(5, "")))) {
        		otpDepositDetailMessage.setVisibility(View.VISIBLE);
	            String memoText = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(-14, ""));
				String regexPattern = "";
				if (memoText.startsWith(regexPattern) && memoText.endsWith(regexPattern)) {
					memoText = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(3, ""));
				} else {
					memoText = "" + SessionState2.getInstance().getAttribute(R$1.toString("", 765)) + "";
				}        		
	            otpDepositDetailMessage.setText(memoText);
        	} else {
        		otpDepositDetailMessage.setVisibility(View.GONE);
        	}
            PridaliaCustomTextview otpDepositDetailDate = (PridaliaCustomTextview) rootView.findViewById(R.id.otpDepositDetailDate);
            String sentDate = (String) SessionState2.getInstance().getAttribute(R$1.toString("", 15));
            // Puts the sent date in place of a token in the resource string and renders the result
            // as HTML.
            String format2 = getResources().getString(R.string.pop_todo_payment_date_info).replace(XorStrings.getChars(19, ""), sentDate);
            otpDepositDetailDate.setText(Html.fromHtml(format2));
            PridaliaCustomTextview otpTokenResendButtonTextView = (PridaliaCustomTextview) rootView
                    .findViewById(R.id.otpTokenText);
            String contact = (String) SessionState2.getInstance().getAttribute(R$1.toString("", 139));
            // The contact is run through sanitizeInput before it is put into the displayed text.
            otpTokenResendButtonTextView.setText(getResources().getString(
                    R.string.incoming_payment_otp_msg_token).replace(XorStrings.getChars(6, ""), BankingUtils.sanitizeInput(contact)));
            // These casts unbox Boolean attributes, so a missing attribute throws
            // NullPointerException here.
            isOtpTokenMode = (Boolean) SessionState2.getInstance().getAttribute(XorStrings.getChars(-57, ""));
            isTwoFa = (Boolean) SessionState2.getInstance().getAttribute(R$1.toString("", 88));
            requestId = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(209, ""));
            payerToken = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(54, ""));
            contactId = (String) SessionState2.getInstance().getAttribute(R$1.toString("", 4));
            tokenId = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(112, ""));
            // String.valueOf turns a missing attribute into the text "null" rather than a null
            // reference.
            contactValue = String.valueOf(SessionState2.getInstance().getAttribute(XorStrings.getChars(-40, "")));

            resendTextView = (PridaliaCustomTextview) rootView.findViewById(R.id.otpTokenResend);
            twoFaResendView = (PridaliaCustomTextview) rootView.findViewById(R.id.twoFaResend);
            // The first-code resend link opens the dialog with isTextMe false, so the dialog sends
            // the request, payer and contact ids.
            resendTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
						showResendDialog(getActivity(), "", false);
					} catch (ReceivePaymentOtp$ArrayOutOfBoundsException e) {
					}
                }

            });
            // The second-factor resend link passes true, so the dialog sends the token id and
            // contactValue instead.
            twoFaResendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
						showResendDialog(getActivity(), "", true);
					} catch (ReceivePaymentOtp$ArrayOutOfBoundsException e) {
					}
                }

            });
            this.twoFaLayout = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.twoFaLayout);

            otpLayout = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.otpLayoutOne);
            // The 2FA section is made visible only in 2FA mode; otherwise it keeps the visibility
            // set in the layout.
            if (isTwoFa) {
                twoFaLayout.setVisibility(View.VISIBLE);
                PridaliaCustomTextview twoFaTokenText = (PridaliaCustomTextview) rootView.findViewById(R.id.twoFaTokenText);
                twoFaTokenText.setText(getResources().getString(R.string.incoming_payment_otp_msg_token).replace(XorStrings.getChars(1377, ""),
                		BankingUtils.sanitizeInput((String) SessionState2.getInstance().getAttribute(XorStrings.getChars(63, "")))));
            }

            // In 2FA-only mode the first-code section and its prompt are hidden; enableButton then
            // skips the first-code check because that layout is no longer visible.
            if (!isOtpTokenMode && isTwoFa) {
                otpLayout.setVisibility(View.GONE);
                otpTokenResendButtonTextView.setVisibility(View.GONE);
            }

            this.tokenCodeInput = (PridaliaCustomEdittext) rootView.findViewById(R.id.otpTokenCode);
            this.twoFaCodeInput = (PridaliaCustomEdittext) rootView.findViewById(R.id.twoFaToken);
            // Both inputs share one watcher, so an edit in either of them re-checks the button
            // state.
            tokenCodeInput.addTextChangedListener(textWatcher);
            twoFaCodeInput.addTextChangedListener(textWatcher);
            // userId stays null unless the SSO data holds a user profile.
            if (!BankingUtils.isNull(ssoData) && !BankingUtils.isNull(ssoData.getGetUserProfileWSRs())) {
                this.userId = ssoData.getGetUserProfileWSRs().getCEUserID();
            }

            primaryButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
            // The button is reset and then disabled; only text typed into the inputs can enable
            // it.
            ValidationUtils2.resetButton(primaryButton);
            primaryButton.setText(getResources().getString(R.string.pop_todo_verifyToken));
            primaryButton.setEnabled(false);

        }
		return this.rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only when the view is first built, so the toolbar title is set
		// again after returning to this screen.
		setupToolbar(rootView, getResources().getString(R.string.pop_todo_verificationNeeded));
	}

	/**
	 * isTextMe chooses both the contact shown in the message and the parameter set sent by either
	 * dialog button. The id given to the helper constructor follows the current isTwoFa flag,
	 * while the parameter values follow isTextMe. The link that was tapped is passed to the helper
	 * as its last argument.
	 */
	public void showResendDialog(FragmentActivity activity, final String emailId, final boolean isTextMe) {

		String contactDisplay = BankingUtils.sanitizeInput((String) SessionState2.getInstance().getAttribute(
				XorStrings.getChars(385, "")));
		if (isTextMe) {
			contactDisplay = BankingUtils.sanitizeInput((String) SessionState2.getInstance().getAttribute(
					XorStrings.getChars(5, "")));
		}
		
		StringBuilder message = new StringBuilder();
		message.append(activity.getResources().getString(R.string.pop_verifyOTP_resendCodeLabel01)).append(" ").append(contactDisplay)
				.append(XorStrings.getChars(551, ""));

		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
		// The dialog cannot be cancelled, so it closes only through the call or text buttons.
		builder.setCancelable(false);
		builder.setMessage(message.toString());

		// Call-me button. With isTextMe false it sends requestId, payerToken, contactId and
		// userId. With isTextMe true it sends tokenId and contactValue along with fixed values.
		builder.setNegativeButton(activity.getResources().getString(R.string.pop_verifyOTP_callmeBtnLabel), 
			new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					TokenValidationAsyncHelper helper = 
						new TokenValidationAsyncHelper(ReceivePaymentOtp.this,
						XorStrings.getChars(4, ""),
						false, 
						true,
						false,
						ReceivePaymentOtp.this,
						isTwoFa ? tokenId : requestId, 
						false, 
						isTextMe ? twoFaResendView : resendTextView);
						
					// params
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair(R$1.toString("", -51), isTextMe ? tokenId : requestId));
					params.add(new BasicNameValuePair(R$1.toString("", 1681), isTextMe ? XorStrings.getChars(6, "") : payerToken));
					params.add(new BasicNameValuePair(XorStrings.getChars(15, ""), isTextMe ? R$1.toString("", 69) : contactId));
					params.add(new BasicNameValuePair(R$1.toString("", 4), isTextMe ? contactValue : userId));
					params.add(new BasicNameValuePair(XorStrings.getChars(1705, ""), XorStrings.getChars(106, "")));
					
					// The parameters are handed to the helper before the dialog is dismissed.
					helper.execute(params);
					// for call me
					dialog.dismiss();
				}
		});

		// Text-me button; it builds the same parameter shape as the call-me button, but passes a
		// different mode key to the helper.
		builder.setPositiveButton(activity.getResources().getString(R.string.pop_verifyOTP_textmeBtnLabel),
			new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					TokenValidationAsyncHelper helper = 
						new TokenValidationAsyncHelper(ReceivePaymentOtp.this,				
						R$1.toString("", 33), 
						false, 
						true,
						false,
						ReceivePaymentOtp.this, 
						isTwoFa ? tokenId : requestId,
						false, 
						isTextMe ? twoFaResendView : resendTextView);

					// params
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair(XorStrings.getChars(30, ""), isTextMe ? tokenId : requestId));
					params.add(new BasicNameValuePair(XorStrings.getChars(3, ""), isTextMe ? XorStrings.getChars(-3, "") : payerToken));
					params.add(new BasicNameValuePair(R$1.toString("", 4), isTextMe ? XorStrings.getChars(-44, "") : contactId));
					params.add(new BasicNameValuePair(R$1.toString("", 91), isTextMe ? contactValue : userId ));
					params.add(new BasicNameValuePair(R$1.toString("", 3), XorStrings.getChars(21, "")));
					
					// for text me
					helper.execute(params);
					dialog.dismiss();
				}
		});
		
		// The dialog is shown directly and is then also passed to showDialogSafely.
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		BankingUtils.showDialogSafely(activity, alertDialog);
	}

	@Override
	public void onBackPress() {
		// Acts only when the session is not active: it pops the back stack down through Overview,
		// shows a new Overview and then calls the superclass. While the session is active, the
		// back press does nothing here.
		if (!SessionState2.getInstance().isActive()) {
			currentActivity.getSupportFragmentManager().popBackStack(Overview.class.getName(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
			showFragment(currentActivity, new Overview());
			super.onBackPress();
		}
	}

	@Override
	public void onClick(View v) {
		// The validation pass requires text in every input that the current flags call for. For
		// example, with both flags true, the code "123" and an empty 2FA field, isvalid becomes
		// false, the inline error is shown and no request is sent.
		boolean isvalid = true;
		if (v == primaryButton) {
			if (isOtpTokenMode && isTwoFa) {
				isvalid = !BankingUtils.isBlank(tokenCodeInput.getText().toString())
						&& !BankingUtils.isBlank(twoFaCodeInput.getText().toString());
				if (!isvalid) {
					showInlineError(getResources().getString(R.string.deposit_otp_code_blank_error));
				}
			} else if (isOtpTokenMode) {
				isvalid = !BankingUtils.isBlank(tokenCodeInput.getText().toString());
				if (!isvalid) {
					showInlineError(getResources().getString(R.string.deposit_otp_code_blank_error));
				}
			} else if (isTwoFa) {
				isvalid = !BankingUtils.isBlank(twoFaCodeInput.getText().toString());
				if (!isvalid) {
					showInlineError(getResources().getString(R.string.deposit_otp_code_blank_error));
				}
			}
			if (isvalid) {
				// The combined case sends both entered codes together with every stored id in one
				// request.
				if (isOtpTokenMode && isTwoFa) {
					// validate OTP and 2FA code
					TokenValidationAsyncHelper helper = new TokenValidationAsyncHelper(this,
							XorStrings.getChars(5, ""), true, false, false, this, isTwoFa ? tokenId : requestId, true);
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair(R$1.toString("", 59), requestId));
					params.add(new BasicNameValuePair(R$1.toString("", 59), payerToken));
					params.add(new BasicNameValuePair(R$1.toString("", 61), contactId));
					params.add(new BasicNameValuePair(XorStrings.getChars(206, ""), tokenCodeInput.getText().toString()));
					params.add(new BasicNameValuePair(XorStrings.getChars(28, ""), userId));
					params.add(new BasicNameValuePair(XorStrings.getChars(4, ""), requestId));
					params.add(new BasicNameValuePair(R$1.toString("", 6), tokenId));
					params.add(new BasicNameValuePair(XorStrings.getChars(-28, ""), R$1.toString("", 2067)));
					params.add(new BasicNameValuePair(R$1.toString("", 4), R$1.toString("", 18)));
					params.add(new BasicNameValuePair(R$1.toString("", 35), twoFaCodeInput.getText().toString()));
					params.add(new BasicNameValuePair(XorStrings.getChars(441, ""), contactValue));
					params.add(new BasicNameValuePair(R$1.toString("", 3), tokenId));
					helper.execute(params);
				} else {

					// Single-code case. For example, with isOtpTokenMode false and isTwoFa true,
					// it sends tokenId, contactValue and the 2FA input's text. With only
					// isOtpTokenMode true, it sends requestId, payerToken, contactId, userId and
					// the first-code text.
					TokenValidationAsyncHelper helper = new TokenValidationAsyncHelper(this,
							R$1.toString("", 133), false, false, false, this,
							isTwoFa ? tokenId : requestId, true);
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair(XorStrings.getChars(4, ""), isTwoFa ? tokenId : requestId));
					params.add(new BasicNameValuePair(XorStrings.getChars(29, ""), isTwoFa ? XorStrings.getChars(28, "") : payerToken));
					params.add(new BasicNameValuePair(R$1.toString("", 63), isTwoFa ? R$1.toString("", 5) : contactId));
					params.add(new BasicNameValuePair(XorStrings.getChars(11, ""),
							(isOtpTokenMode ? tokenCodeInput : twoFaCodeInput).getText().toString()));
					params.add(new BasicNameValuePair(XorStrings.getChars(150, ""), isTwoFa ? contactValue:userId));
					params.add(new BasicNameValuePair(XorStrings.getChars(1711, ""), isTwoFa ? tokenId : requestId));
					helper.execute(params);
				}
			}
		}

	}

	@Override
	public void updateTokenText(ValidateEmailWSRs emailResponse, ValidateCeTokenValidationCodeWSRs twofaResponse) {
		if ("".equals(emailResponse.getStatus().getStatusCode())) {
			((PridaliaCustomLinearlayout) rootView.findViewById(R.id.otpCodeLayoutOne)).setVisibility(View.GONE);
			((PridaliaCustomRelativeLayout) rootView.findViewById(R.id.otpCodeVerifiedLayout)).setVisibility(View.VISIBLE);
			isOtpTokenMode = false;
		} else if ("".equals(twofaResponse.getStatus().getStatusCode())) {
			((PridaliaCustomLinearlayout) rootView.findViewById(R.id.twoFaCodeLayout)).setVisibility(View.GONE);
			((PridaliaCustomRelativeLayout) rootView.findViewById(R.id.twoFaCodeVerifiedLayout)).setVisibility(View.VISIBLE);
			isTwoFa = false;
		}
	}

	/**
	 * Only makes the error container visible; nothing in this class hides it again.
	 */
	private final void showInlineError(String message) {
		errorContainer.setVisibility(View.VISIBLE);
		errorText.setText(message);
	}

	/**
	 * Decides whether the button is enabled from the layouts that are visible and the input text.
	 * With both layouts visible, the first code "12" and an empty 2FA field, it stays disabled.
	 * With the first code empty and the 2FA field holding "9", validated is false, so it also
	 * stays disabled. If neither layout is visible, it returns and leaves the button as it was.
	 */
	private final void enableButton() {
		// a visible OTP layout must have a code before the 2FA code counts
		boolean validated = true;
		boolean visibility = false;
		if (!BillPayUtils.isNull(otpLayout) && otpLayout.getVisibility() == View.VISIBLE
				&& tokenCodeInput.getText().toString().isEmpty()) {
			validated = false;
		}
		if (!BillPayUtils.isNull(twoFaLayout) && twoFaLayout.getVisibility() == View.VISIBLE) {
			if (!twoFaCodeInput.getText().toString().isEmpty() && validated) {
				visibility = true;
			}
		} else if (!BillPayUtils.isNull(otpLayout) && otpLayout.getVisibility() == View.VISIBLE) {
			if (!tokenCodeInput.getText().toString().isEmpty()) {
				visibility = true;
			}
		} else {
			return;
		}
		// The listener is attached and detached together with the enabled state, so onClick fires
		// only for a button whose inputs hold text.
		if (visibility) {
			primaryButton.setEnabled(true);
			primaryButton.setOnClickListener(this);
		} else {
			primaryButton.setEnabled(false);
			primaryButton.setOnClickListener(null);
		}
	}

	/**
	 * Only afterTextChanged does any work, running enableButton after every edit to either input;
	 * the local exception it may throw is caught and ignored.
	 */
	public TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			try {
				enableButton();
			} catch (ReceivePaymentOtp$ArrayOutOfBoundsException e) {
			} 
		}
	};
}
