/*
 * Collects a recurring payment amount and an optional last-payment amount, then hands them to
 * ReviewFragment. onCreateView inflates and binds the views once, registers this screen with
 * ScreenManager, finds ReviewFragment by tag, and fills the fields from the arguments. Focus
 * listeners strip separators while a field is edited and reformat it when focus leaves. Text
 * watchers enable Next only while the amount has text. Next builds a bundle of formatted amounts,
 * steps back and passes it to ReviewFragment; Cancel asks for confirmation through MessageDialog
 * and CancelConfirmListener once an amount is entered.
 */
package com.pridalia.touchbanking;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

public class RecurringPaymentAmountFragment extends BaseFragment2 implements
		View.OnClickListener, BaseFragment2.OnResultListener {

	private PridaliaCustomEdittext amountField;
	private PridaliaCustomEdittext lastPaymentField;
	private PridaliaCustomButton nextButton, cancelButton;
	/**
	 * Looked up again on every onCreateView; it is null when no fragment carries that tag.
	 */
	private ReviewFragment fragment;
	/**
	 * When true, the last-payment field is hidden and the amount keyboard shows a Done action.
	 */
	private boolean hideLastPayment;
	private Bundle args;
	/**
	 * Kept across onCreateView calls, so later calls reuse the same view hierarchy and the bound
	 * field references.
	 */
	private View rootView;
	private PridaliaCustomTextview errorText;
	private PridaliaCustomRelativeLayout errorContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 

	{
		// Views are bound right after inflation because the argument handling below already uses
		// amountField and lastPaymentField.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.bp_recurring_paymentamountfields, container,
					false);
			getAffiliationDisclosure();
		}
		
		// Runs on every view creation, so the fragment is marked current again when its view is
		// reused.
		ScreenManager.getInstance(getActivity()).setCurrentActivity(
				getActivity());
		ScreenManager.getInstance(getActivity()).setCurrentFragment(this);
		// The lookup goes through ActivityProvider's activity, which is not necessarily
		// getActivity().
		fragment = (ReviewFragment) ActivityProvider.getInstance()
				.getActivity().getSupportFragmentManager()
				.findFragmentByTag(ReviewFragment.class.getName());
		args = new Bundle();
		args = getArguments();
		// With no arguments the fields keep their current text and no focus listeners are
		// attached.
		if(!ValidationUtils.isNull(args)){
		if (!ValidationUtils.isNull(Boolean.valueOf(args
				.getBoolean(R$1.toString("", 45 - (-7)))))) {
			hideLastPayment = args.getBoolean(XorStrings.getChars(86 + 100, ""));
		}
		if (hideLastPayment) {
			lastPaymentField.setVisibility(View.GONE);
			amountField.setImeOptions(EditorInfo.IME_ACTION_DONE);
		}
		amountField.setText(args.getString(R$1.toString("", 51)));
		// Both fields get the same filter with length 18 and flag true.
		ViewHelper.applyPatternAndLengthFilter(amountField, 18, true);
		ViewHelper.applyPatternAndLengthFilter(lastPaymentField, 18, true);
		amountField.setOnFocusChangeListener(new AmountFocusListener());
		lastPaymentField
				.setText(args.getString(R$1.toString("", 66)));
		lastPaymentField
				.setOnFocusChangeListener(new LastPaymentFocusListener());

		}

		return rootView;
	}

	@Override
	public void onResult(Object result) {
		// Any result that is not a Bundle fails this cast with ClassCastException.
		onActivityResult((Bundle) result);
	}

	public void onActivityResult(Bundle data) {
		try {
			// A UiException from ReviewFragment is swallowed, so the caller gets no sign that
			// delivery failed.
			fragment.onActivityResult(data);
		} catch (UiException e) {
		}
	}

	@Override
	public void onBackPress() {
		// With an empty back stack the whole activity closes; otherwise only the top transaction
		// is popped. super.onBackPress runs afterwards in both cases.
		if (currentActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
			currentActivity.finish();
		} else {
			currentActivity.getSupportFragmentManager().popBackStack();
		}
		super.onBackPress();
	}

	@Override
	public void onClick(View v) {
		try {
			if (v == cancelButton) {
				// Confirmation is asked only when the amount has text; an empty amount goes
				// straight to the activity's back handling.
				if (!ValidationUtils.isBlank(amountField.getText().toString())) {
					widgetHelper = new MessageDialog(
							getActivity(),
							true,
							true,
							getResources().getString(R.string.ep_cancel_question),
							getResources().getString(R.string.ep_cancel_message),
							true);
					widgetHelper.show();
					// The callback is set after show(); CancelConfirmListener dismisses
					// owner.widgetHelper, so that field must still hold this dialog.
					widgetHelper.setCallback(new CancelConfirmListener(this));
				} else {
					ActivityProvider.getInstance().getActivity().onBackPressed();
				}
			} else if (v == nextButton) {
				// Nothing happens when the amount field has no text.
				if (ValidationUtils.hasText(amountField)) {
					if ((amountField.getText().toString().length() == 1)
							&& ("".contains(amountField.getText().toString()))) {
						showAmountError(amountField);
					} else if ((lastPaymentField.getText().toString().length() == 1)
							&& ("".contains(lastPaymentField.getText().toString()))) {
						showAmountError(lastPaymentField);
					} else {
						// A new bundle replaces the arguments. Each amount is parsed, formatted by
						// ValidationUtils and then by AmountFormatter. The last-payment key is
						// added only when that field has text.
						args = new Bundle();
						args.putBoolean(
								R$1.toString("", 49 * 51), true);
						args.putString(
								XorStrings.getChars(33 + 76, ""),
								AmountFormatter.formatAmount(ValidationUtils
										.formatAmount(ValidationUtils
												.parseDoubleClean(amountField
														.getText().toString()))));

						if (ValidationUtils.hasText(lastPaymentField)) {
							args.putString(
									XorStrings.getChars(1 * 65, ""),
									AmountFormatter
											.formatAmount(ValidationUtils
													.formatAmount(ValidationUtils
															.parseDoubleClean(lastPaymentField
																	.getText()
																	.toString()))));
						}
						// Back navigation runs before the result is delivered, so ReviewFragment
						// receives the amounts after this screen has been left.
						getActivity().onBackPressed();
						onActivityResult(args);
					}
				}
			}
		} catch (UiException e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Focus and the toolbar title are set again on every resume, not only the first.
		refocus();
		setupToolbar(rootView,
				getResources().getString(R.string.rp_paymentAmount_title));
	}

	/**
	 * Attached to both fields but it reads only amountField, so typing in either field
	 * re-evaluates the Next button.
	 */
	private class AmountTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable arg0) {
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			try {
				applyTabletLayout();
			} catch (UiException e) {
			}
		}
	}

	/**
	 * Must run before any field is used; it binds the buttons, fields and error views and attaches
	 * the text watchers and click listeners.
	 */
	private final void getAffiliationDisclosure() {
		nextButton = (PridaliaCustomButton) rootView
				.findViewById(R.id.rightBtn);
		cancelButton = (PridaliaCustomButton) rootView
				.findViewById(R.id.leftBtn);
		
		ButtonStyler.applyPrimaryStyle(nextButton);
		ButtonStyler.applySecondaryStyle(cancelButton);
		amountField = (PridaliaCustomEdittext) rootView.findViewById(R.id.edtAmount);
		lastPaymentField = (PridaliaCustomEdittext) rootView.findViewById(R.id.edtLastPmt);
		amountField.addTextChangedListener(new AmountTextWatcher());
		lastPaymentField.addTextChangedListener(new AmountTextWatcher());
		this.errorText = (PridaliaCustomTextview)rootView.findViewById(R.id.txtViewError);
		this.errorContainer = (PridaliaCustomRelativeLayout)rootView.findViewById(R.id.statusErrorContainer); 
		cancelButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	private final void showAmountError(EditText view) {
		try {
			// A null config value counts as not inline, because Boolean.TRUE.equals(null) is
			// false.
			if (Boolean.TRUE.equals(new ConfigProvider2(getActivity())
					.getInlineError().getInlineError())) {
				view.setError(getResources().getString(
						R.string.invalid_amount_error));
			} else {
				// The non-inline style shows the shared error banner, a red border on the field
				// and a status icon in its right compound-drawable slot.
				errorContainer.setVisibility(View.VISIBLE);
				// API 22 and above uses the theme-aware getDrawable; older versions use the
				// single-argument form.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
					Drawable drawable = getResources().getDrawable(
							R.drawable.error_border_edit_text,
							getActivity().getTheme());
					view.setBackgroundDrawable(drawable);
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					view.setBackground(getResources().getDrawable(
							R.drawable.error_border_edit_text));
				} else {
					Drawable drawable = getResources().getDrawable(
							R.drawable.error_border_edit_text);
					view.setBackgroundDrawable(drawable);
				}
				view.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.error_status, 0);

				errorText.setText(getResources().getString(
						R.string.invalid_amount_error));
			}
		} catch (UiException e) {
		}
	}

	private final void applyTabletLayout() {
		try {
			// Any text enables Next, including a lone dot, which the focus listeners and the Next
			// handler check separately.
			if (!amountField.getText().toString().isEmpty()) {		
				nextButton.setEnabled(true);

			} else {
				nextButton.setEnabled(false);
			}
		} catch (UiException e) {
		}
	}

	// Strips the formatting while editing and reformats the amount when focus leaves
	private class LastPaymentFocusListener implements View.OnFocusChangeListener {

		public void onFocusChange(View v, boolean hasFocus) {
			// Setting the stripped text on focus also clears any inline error left from an earlier
			// check.
			if (hasFocus) {
				lastPaymentField.setText(AmountFormatter.stripSeparators(lastPaymentField.getText().toString()));
				lastPaymentField.setError(null);
			} else {
				// A lone "." is reported as an error instead of being parsed.
				if ((lastPaymentField.getText().toString().length() == 1)
						&& (".".contains(lastPaymentField.getText().toString()))) {
					showAmountError(lastPaymentField);
				} else {
					String lastPaymentValue = lastPaymentField.getText().toString();
					// Input without a decimal point gets a fixed suffix appended before parsing.
					if (!lastPaymentField.getText().toString().contains(".")) {
						lastPaymentValue += R$1.toString("", 39 - 40);
					}
					double lastPaymentDoubleValue = ValidationUtils
							.parseDoubleClean(lastPaymentValue);
					// This is the same format chain Next applies, so the displayed text matches
					// what is submitted.
					lastPaymentField.setText((AmountFormatter
							.formatAmount((ValidationUtils
									.formatAmount(lastPaymentDoubleValue)))));
				}
			}

		}
	}

	// Strips the formatting while editing and reformats the amount when focus leaves
	private class AmountFocusListener implements View.OnFocusChangeListener {

		/**
		 * Mirrors LastPaymentFocusListener for amountField, with its own suffix appended when the
		 * text has no dot.
		 */
		public void onFocusChange(View v, boolean hasFocus) {

			if (hasFocus) {
				amountField.setText(AmountFormatter.stripSeparators(amountField.getText().toString()));
				amountField.setError(null);
			} else {
				if ((amountField.getText().toString().length() == 1)
						&& (".".contains(amountField.getText().toString()))) {
					showAmountError(amountField);
				} else {
					String amountStr = amountField.getText().toString();
					if (!amountField.getText().toString().contains(".")) {
						amountStr += R$1.toString("", 21 * 11);
					}
					double centValue = ValidationUtils
							.parseDoubleClean(amountStr);
					amountField.setText((AmountFormatter
							.formatAmount(ValidationUtils
									.formatAmount(centValue))));
				}
			}
		}
	}

}
