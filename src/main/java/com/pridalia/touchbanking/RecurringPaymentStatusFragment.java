package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.Payee;
import com.pridalia.common.dto.PayeeDetails;
import com.pridalia.fsvframework.R;

public class RecurringPaymentStatusFragment extends BaseFragment2 implements  View.OnClickListener {

	private View rootView;
	private Payee payee;
	private String payeeLabel;
	private Bundle arguments;

	private String trialPeriodDays;

	private PridaliaCustomTextview addPaperCheckPointOne, addPaperCheckPointTwo, addPaperCheckPointThree,
			noActiveRecurringPointOne, noActiveRecurringPointTwo, noActiveRecurringPointThree, recurringTrialPointOne,
			recurringTrialPointTwo, recurringTrialPointThree, recurringTrialPointFour, recurringPopOnlyContactPointOne,
			recurringPopOnlyContactPointTwo;

	private PridaliaCustomButton primaryButton;

	private PridaliaCustomRelativeLayout addPaperCheckDeliveryLayout, noActiveRecurringPaymentsLayout,
			recurringTrialPeriodLayout, recurringPopOnlyContactLayout;

	@Override
	public void onClick(View v) {
		if (v == primaryButton) {
			applyTabletLayout();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
		} catch (PaymentFlowException2 e) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.bp_recurring_payment_status_fragment, null);
			bindViews(rootView);
			getAffiliationDisclosure();
	}
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refocus();
		setupToolbar(rootView, getResources().getString(R.string.recurring_payment_status_title));
	}

	private final void getAffiliationDisclosure() {
		if (!ValidationUtils.isNull(getArguments())) {
			arguments = new Bundle();
			arguments = getArguments();
			payee = (Payee)arguments.get(R$1.toString("^NITWLPPBVQUI", 14));
			if (!ValidationUtils.isNull(payee)) {
				if (!ValidationUtils.isNull(payee.getName()) && !ValidationUtils.isBlank(payee.getName())
						&& !ValidationUtils.isNull(payee.getDisplayAccountNumber()) && !ValidationUtils.isBlank(payee.getDisplayAccountNumber())) {
					StringBuilder stringBuilder = new StringBuilder();
					StringBuilder buff = stringBuilder.append(payee.getName()).append(StringCodec.getChars(67, "cie"));
					payeeLabel = buff.append(payee.getDisplayAccountNumber()).toString();
				} else if (!ValidationUtils.isNull(payee.getName()) && !ValidationUtils.isBlank(payee.getName())) {
					payeeLabel = payee.getName();
				}
				updateStatus(payee);
			}
		}
	}

	private final void bindViews(View view) {
		addPaperCheckDeliveryLayout = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.addPaperCheckDeliveryLayout);
		addPaperCheckPointOne = (PridaliaCustomTextview) rootView.findViewById(R.id.txtAddPaperCheckDeliveryPointOne);
		addPaperCheckPointTwo = (PridaliaCustomTextview) rootView.findViewById(R.id.txtAddPaperCheckDeliveryPointTwo);
		addPaperCheckPointThree = (PridaliaCustomTextview) rootView.findViewById(R.id.txtAddPaperCheckDeliveryPointThree);
		noActiveRecurringPaymentsLayout = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.noActiveRecurringPaymentsLayout);
		noActiveRecurringPointOne = (PridaliaCustomTextview) rootView.findViewById(R.id.txtnoActiveRecurringPaymentsPointOne);
		noActiveRecurringPointTwo = (PridaliaCustomTextview) rootView.findViewById(R.id.txtnoActiveRecurringPaymentsPointTwo);
		noActiveRecurringPointThree = (PridaliaCustomTextview) rootView.findViewById(R.id.txtnoActiveRecurringPaymentsPointThree);
		recurringTrialPeriodLayout = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.recurringTrialPeriodLayout);
		recurringTrialPointOne = (PridaliaCustomTextview) rootView.findViewById(R.id.txtrecurringTrialPeriodPointOne);
		recurringTrialPointTwo = (PridaliaCustomTextview) rootView.findViewById(R.id.txtrecurringTrialPeriodPointTwo);
		recurringTrialPointThree = (PridaliaCustomTextview) rootView.findViewById(R.id.txtrecurringTrialPeriodPointThree);
		recurringTrialPointFour = (PridaliaCustomTextview) rootView.findViewById(R.id.txtrecurringTrialPeriodPointFour);
		recurringPopOnlyContactLayout = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.recurringPOPonlycontactLayout);
		recurringPopOnlyContactPointOne = (PridaliaCustomTextview) rootView.findViewById(R.id.txtrecurringPOPonlycontactPointOne);
		recurringPopOnlyContactPointTwo = (PridaliaCustomTextview) rootView.findViewById(R.id.txtrecurringPOPonlycontactPointTwo);
		primaryButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);

		ViewHelper.resetButton(primaryButton);
		primaryButton.setText(getResources().getString(R.string.BP_Common_Back));
	}

	private final void updateStatus(Payee payee) {
		if (!ValidationUtils.isNull(payee) && !ValidationUtils.isBlankBoolean(payee.getIsP2POnlyContact()) && payee.getIsP2POnlyContact()) {
			showPopOnlyContact();
		} else if (!ValidationUtils.isNull(payee) && !ValidationUtils.isBlank(payee.getTypeOfPayeeCode())
				&& payee.getTypeOfPayeeCode().equalsIgnoreCase(R$1.toString("\u00017!':8", 113))
				&& !payee.getIsPaperPaymentEnabled()) {
			showPaperCheckDelivery();
		} else if (!ValidationUtils.isNull(payee) && !ValidationUtils.isBlank(payee.getEbillActiveStatusCode())
				&& payee.getEbillActiveStatusCode().equalsIgnoreCase(R$1.toString("Tucqo\u007f", 1845))
				&& !ValidationUtils.isBlankBoolean(payee.getHasEbillAutoPayModel()) && !payee.getHasEbillAutoPayModel()
				&& !ValidationUtils.isBlankBoolean(payee.getHasFirstEbillBeenReceived()) && payee.getHasFirstEbillBeenReceived()
				&& !ValidationUtils.isBlankBoolean(payee.getIsEbillAutoPayEligible()) && payee.getIsEbillAutoPayEligible()) {
			showNoActiveRecurring();
		}
		else if (!ValidationUtils.isNull(payee) && !ValidationUtils.isBlank(payee.getEbillActiveStatusCode())
				&& payee.getEbillActiveStatusCode().equalsIgnoreCase(R$1.toString("Efrn~l", 4))
				&& !ValidationUtils.isBlankBoolean(payee.getHasEbillAutoPayModel()) && !payee.getHasEbillAutoPayModel()
				&& !ValidationUtils.isBlankBoolean(payee.getHasFirstEbillBeenReceived()) && !payee.getHasFirstEbillBeenReceived()) {

			if (!ValidationUtils.isBlankBoolean(payee.getInTrialPeriod()) && payee.getInTrialPeriod())
				showRecurringTrial();
			else
				showRecurringPending();
		} else if (StringCodec.getChars(3, "Sakbnfn").equalsIgnoreCase(payee.getEbillActiveStatusCode())) {
			showRecurringPending();
		} else if (R$1.toString("@awmsc", 129).equalsIgnoreCase(payee.getEbillActiveStatusCode()) && payee.getInTrialPeriod()) {
			showRecurringTrial();
		}
	}

	// Substitutes the "$" placeholder in the template with the given value
	private final String replacePlaceholder(String s1, String s2) {
		String val = null;
		try {
			val = s1.replace("$", s2);
		} catch (PaymentFlowException2 exp) {

		}
		return val;
	}

	private final void applyTabletLayout() {
		getActivity().getSupportFragmentManager().popBackStack(RecurringPaymentStatusFragment.class.getName(),
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getActivity().getSupportFragmentManager().executePendingTransactions();
	}

	@Override
	public void onBackPress() {
		try {
		super.onBackPress();

		applyTabletLayout();
		} catch (PaymentFlowException2 exception) {
		}
	}

	private final void showPaperCheckDelivery() {
		addPaperCheckDeliveryLayout.setVisibility(View.VISIBLE);
		noActiveRecurringPaymentsLayout.setVisibility(View.GONE);
		recurringTrialPeriodLayout.setVisibility(View.GONE);
		recurringPopOnlyContactLayout.setVisibility(View.GONE);

		if (!ValidationUtils.isNull(addPaperCheckPointTwo) && !ValidationUtils.isBlank(payeeLabel)) {
			addPaperCheckPointTwo.setText(replacePlaceholder(getResources().getString(R.string.add_paper_check_delivery_two), payeeLabel));
		}

		if (!ValidationUtils.isNull(addPaperCheckPointThree) && !ValidationUtils.isBlank(payeeLabel)) {
			addPaperCheckPointThree
					.setText(replacePlaceholder(getResources().getString(R.string.add_paper_check_delivery_three), payeeLabel));
		}

	}

	private final void showNoActiveRecurring() {
		addPaperCheckDeliveryLayout.setVisibility(View.GONE);
		noActiveRecurringPaymentsLayout.setVisibility(View.VISIBLE);
		recurringTrialPeriodLayout.setVisibility(View.GONE);
		recurringPopOnlyContactLayout.setVisibility(View.GONE);

		if (!ValidationUtils.isNull(noActiveRecurringPointTwo) && !ValidationUtils.isBlank(payeeLabel)) {
			noActiveRecurringPointTwo
					.setText(replacePlaceholder(getResources().getString(R.string.no_active_recurring_payments_two), payeeLabel));
		}

	}

	private final void showRecurringPending() {
		addPaperCheckDeliveryLayout.setVisibility(View.GONE);
		noActiveRecurringPaymentsLayout.setVisibility(View.GONE);
		recurringTrialPeriodLayout.setVisibility(View.GONE);
		recurringPopOnlyContactLayout.setVisibility(View.VISIBLE);

		if (!ValidationUtils.isNull(recurringPopOnlyContactPointTwo)) {
			recurringPopOnlyContactPointTwo.setText(getResources().getString(R.string.recurring_pending_status));
		}
	}

	private final void showRecurringTrial() {
		addPaperCheckDeliveryLayout.setVisibility(View.GONE);
		noActiveRecurringPaymentsLayout.setVisibility(View.GONE);
		recurringTrialPeriodLayout.setVisibility(View.VISIBLE);
		recurringPopOnlyContactLayout.setVisibility(View.GONE);

		if (!ValidationUtils.isBlank(prefs.getValue(StringCodec.getChars(5, "GVXZLI^^_\\F^VMCULSRG]_O]TR")))) {

			String strJsonOOBActiveData = super.prefs.getValue(R$1.toString("ATZTBK\\XY^D@HOASJQPIS]M[RP", 3));
			PayeeDetails activeOOBData = JsonHelper2.fromJson6(strJsonOOBActiveData, PayeeDetails.class);
			if (!ValidationUtils.isNull(activeOOBData) && !ValidationUtils.isNull(activeOOBData.getEbillAccount())
					&& !ValidationUtils.isNull(Integer.valueOf(activeOOBData.getEbillAccount().getTrialPeriodEndsInDays())))
				trialPeriodDays = String.valueOf(activeOOBData.getEbillAccount().getTrialPeriodEndsInDays());
		}

		if (!ValidationUtils.isNull(recurringTrialPointThree) && !ValidationUtils.isBlank(payeeLabel)) {
			recurringTrialPointThree
					.setText(replacePlaceholder(getResources().getString(R.string.recurring_trial_period_three), payeeLabel));
		}
		if (!ValidationUtils.isNull(recurringTrialPointFour) && !ValidationUtils.isBlank(trialPeriodDays)) {
			recurringTrialPointFour
					.setText(replacePlaceholder(getResources().getString(R.string.recurring_trial_period_four), trialPeriodDays));
		}
	}

	private final void showPopOnlyContact() {
		addPaperCheckDeliveryLayout.setVisibility(View.GONE);
		noActiveRecurringPaymentsLayout.setVisibility(View.GONE);
		recurringTrialPeriodLayout.setVisibility(View.GONE);
		recurringPopOnlyContactLayout.setVisibility(View.VISIBLE);

		if (!ValidationUtils.isNull(recurringPopOnlyContactPointTwo) && !ValidationUtils.isBlank(payeeLabel)) {
			recurringPopOnlyContactPointTwo
					.setText(replacePlaceholder(getResources().getString(R.string.recurring_pop_only_contact_two), payeeLabel));
		}

	}

}
