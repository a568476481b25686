/*
 * Verifies a funds transfer by one-time passcode. onCreateView parses a stored transfer request,
 * shows its first delivery phone, and builds the views and click handlers that the rest of the
 * class relies on, so it must run first. When several phones exist, the row opens a bottom dialog
 * for choosing another one. selectedPhone is the shared state: it is preset on creation, may be
 * replaced from the dialog, and is read by both buttons when they start a TransferResponseTask.
 * onDestroy cancels the task held in otpTask if it has not finished.
 */
package com.pridalia.touchbanking;

import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class VerifyOtpFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Inflated once and kept, so later onCreateView calls return the same view tree without
	 * parsing prefs again.
	 */
	private View rootView;

	private PridaliaCustomButton rightButton;
	private PridaliaCustomButton leftButton;
	private TnSsoData ssoData;
	private PridaliaCustomTextview phoneDescription;
	private PridaliaCustomTextview phoneSelectText;
	private CreateTransferWithRiskMitigationWSRs transferRequest;
	/**
	 * Stays empty when the request carries no delivery tokens.
	 */
	private String selectedPhone = "";
	/**
	 * Holds only the most recently started task, so onDestroy can cancel only that one.
	 */
	private TransferResponseTask otpTask;
	/**
	 * Kept in a field so the list's item listener can dismiss it through getPhoneDialog.
	 */
	private AlertDialog phoneDialog;

	private PridaliaCustomImageView arrowImage;
	private PridaliaCustomRelativeLayout selectedLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tn_verify_otppayment,
					container, false);
			ValidationUtils.initActivity(getActivity());
			// Parsed from prefs through getSsoValue and later handed to onSsoDataLoaded when the
			// phone row is tapped.
			ssoData = (TnSsoData) getSsoValue(XorStrings.getChars(41, ""));
			// The transfer request is stored in prefs as JSON; it is logged and then parsed into
			// CreateTransferWithRiskMitigationWSRs.
			String requestJson = prefs.get(R$1.toString("", 47 * 49));
			DebugLog.logObject(R$1.toString("", 1155),
					(Object) (R$1.toString("", 78 + 62) + requestJson));
			transferRequest = (CreateTransferWithRiskMitigationWSRs) JsonUtils.fromJson3(requestJson,
							CreateTransferWithRiskMitigationWSRs.class);
			// Must run before the checks below, since they change the visibility and listeners of
			// views bound here.
			initViews();
			// If the request, its risk mitigation or its delivery token list is missing or empty,
			// both buttons lose their listeners so no OTP request is built from absent data. The
			// phone row keeps its listener, but getDeliveryPhones then returns null and no dialog
			// opens.
			if(ValidationUtils.isNull(transferRequest) || ValidationUtils.isNull(transferRequest.getRiskMitigation())
                           || ValidationUtils.isNull((Object) transferRequest.getRiskMitigation().getMitigationOTP().getDeliveryToken())
                           || ValidationUtils.isEmptyList(transferRequest.getRiskMitigation().getMitigationOTP().getDeliveryToken())) {
				leftButton.setOnClickListener(null);
				rightButton.setOnClickListener(null);
				return rootView;
			}
			
			else if (transferRequest.getRiskMitigation().getMitigationOTP().getDeliveryToken().size() == 1) {
				arrowImage.setVisibility(View.GONE);
				phoneDescription.setVisibility(View.VISIBLE);
				selectedPhone = transferRequest.getRiskMitigation()
						.getMitigationOTP().getDeliveryToken().get(0);
				DebugLog.logObject(R$1.toString("", 113 + 100),
						(Object) (R$1.toString("", 814 / 242) + selectedPhone));
				phoneDescription.setText(getResources().getString(
						R.string.tn_verifyOTP_verify_msg));
				phoneSelectText
						.setText(ValidationUtils
								.formatPhoneForDisplay(transferRequest
										.getRiskMitigation()
										.getMitigationOTP()
										.getDeliveryToken().get(0)));
			} else {
				// With two or more tokens the arrow is shown and the first token is preselected
				// until the dialog picks another.
				arrowImage.setVisibility(View.VISIBLE);
				phoneDescription.setVisibility(View.VISIBLE);
				phoneDescription.setText(getResources().getString(
						R.string.tn_verifyOTP_verify_msg));
				phoneSelectText.setText(ValidationUtils
						.formatPhoneForDisplay(transferRequest.getRiskMitigation()
								.getMitigationOTP().getDeliveryToken().get(0)));
				selectedPhone = transferRequest.getRiskMitigation()
						.getMitigationOTP().getDeliveryToken().get(0);
			}
		}
		return rootView;
	}

	/**
	 * The fragment itself handles clicks from both buttons and the phone row, and onClick tells
	 * them apart by identity.
	 */
	private final void initViews() {
		leftButton = (PridaliaCustomButton) rootView.findViewById(R.id.leftBtn);
		rightButton = (PridaliaCustomButton) rootView
				.findViewById(R.id.rightBtn);
		ViewHelper.resetButton(leftButton);
		ViewHelper.resetButton(rightButton);
		phoneDescription = (PridaliaCustomTextview) rootView
				.findViewById(R.id.singlePhoneDesc);
		phoneSelectText = (PridaliaCustomTextview) rootView
				.findViewById(R.id.mutiPhoneSelect);
		selectedLayout = (PridaliaCustomRelativeLayout) rootView
				.findViewById(R.id.fromSelectedLayout);
		arrowImage = (PridaliaCustomImageView) rootView.findViewById(R.id.arrouImage);
		leftButton.setText(getResources().getString(R.string.verifyOTP_sendBtnLabel));
		((PridaliaCustomLinearlayout) rootView.findViewById(R.id.buttonLayout))
				.setBackground(null);
		rightButton.setText(getResources().getString(R.string.verifyOTP_callmeBtnLabel));
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		selectedLayout.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The header title is set again on every resume, not only at creation.
		setHeaderTitle(rootView, getResources().getString(R.string.tn_verifyOTP_select_phone_label));
	}

	// Shows a bottom dialog for choosing the delivery phone when more than one is available
	private final void showPhoneDialog(TnSsoData userSsoData){
        // The phones come from transferRequest, not from userSsoData, and blank entries are
        // dropped. For example, three tokens of which two are blank leave one, so the method
        // returns without showing a dialog.
        final List<String> mPhones = getDeliveryPhones(userSsoData);
        if (ValidationUtils.isEmptyList(mPhones) || mPhones.size()<=1) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tn_transferfund_accountlist, null);
        dialogBuilder.setView(convertView);
        AlertDialog dialog = dialogBuilder.create();
        phoneDialog = dialog;
        // Colour 0 is fully transparent, so only the inflated layout is visible. Styling and
        // bottom gravity are applied after show().
        phoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        phoneDialog.show();
        ValidationUtils.styleDialog(getActivity(), phoneDialog);
        phoneDialog.getWindow().setGravity(Gravity.BOTTOM);
        ListView accountListView = (ListView) convertView.findViewById(R.id.tn_accListview);
        PridaliaCustomTextview accHeader = (PridaliaCustomTextview) convertView.findViewById(R.id.tn_TxtAccHeader);
        accHeader.setText(getResources().getString(R.string.tn_transferfund_selectphone_hint));
        ((PridaliaCustomTextview) convertView.findViewById(R.id.tn_TxtAccFooter)).setVisibility(View.GONE);
        PhoneListAdapter phoneListAdapter = new PhoneListAdapter(getActivity(), R.layout.tn_accounttype_listitem, mPhones);
        accountListView.setAdapter(phoneListAdapter);
        // A tap shows the chosen phone through formatPhoneNumber, which is not the formatter
        // onCreateView uses. It also stores that phone as selectedPhone and closes the dialog, all
        // through the static accessors below.
        accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            	VerifyOtpFragment.getPhoneSelectText(VerifyOtpFragment.this).setText(ValidationUtils.formatPhoneNumber(mPhones.get(position)));
            	VerifyOtpFragment.setSelectedPhone(VerifyOtpFragment.this,mPhones.get(position));
                VerifyOtpFragment.getPhoneDialog(VerifyOtpFragment.this).dismiss();
            }

        });
    }

	/**
	 * Returns null when the request or its risk mitigation is missing or the token list is empty.
	 * Otherwise it returns a new list of only the non-blank tokens. The parameter is not read.
	 */
	private final List<String> getDeliveryPhones(TnSsoData eSsoData)  {
		List<String> debitCardList = new ArrayList<String>();
		List<String> mPhones = new ArrayList<String>();
		if (ValidationUtils.isNull(transferRequest) || ValidationUtils.isNull(transferRequest.getRiskMitigation()))
			return null;
		mPhones = transferRequest.getRiskMitigation().getMitigationOTP().getDeliveryToken();
		if (!ValidationUtils.isEmptyList(mPhones)) {
			for (String kac : mPhones) {
				if (!ValidationUtils.isBlank(kac)) {
					debitCardList.add(kac);
				}
			}
			return debitCardList;
		}
		return null;
	}
	
	/**
	 * Makes the phone text visible, then opens the chooser. A FragmentException from either step
	 * is caught and ignored.
	 */
	private final void onSsoDataLoaded(TnSsoData ssoData){
		try {
			phoneSelectText.setVisibility(View.VISIBLE);
			showPhoneDialog(ssoData);
		} catch (FragmentException e) {
		}
    }

	/**
	 * Returns null instead of propagating a FragmentException from getArguments.
	 */
	public Bundle getArgumentsBundle() {
		try {
			return getArguments();
		} catch (FragmentException e) {
			return null;
		}
	}

	/**
	 * Parses the JSON string stored in prefs under key as TnSsoData. The caller casts the result
	 * back.
	 */
	public Object getSsoValue(String key){
        return JsonUtils.fromJson3(prefs.get(key), TnSsoData.class);
    }

    /**
     * Back press reopens the phone chooser with the shared sessionSsoData. With fewer than two
     * phones it only makes the phone text visible.
     */
    @Override
    public void onBackPress() {
		try {
			onSsoDataLoaded(BaseFragment.sessionSsoData);
		} catch (FragmentException e) {
		}
    }

	/**
	 * Each button builds five name-value pairs in the same order: the mitigation method, two
	 * constant pairs, the selected phone passed through stripNonDigits, and the reference id. It
	 * then runs a new TransferResponseTask with them. The two buttons differ only in their
	 * constant keys and values. A tap on the row opens the chooser instead.
	 */
	@Override
	public void onClick(View view) {
		if (view == leftButton) {
			// Overwrites any earlier task in otpTask without cancelling it.
			otpTask = new TransferResponseTask(this,false,false);
			final ArrayList localArrayList = new ArrayList();
			localArrayList
					.add(new BasicNameValuePair(XorStrings.getChars(93, ""), transferRequest
							.getRiskMitigation().getMitigationMethod()));
			localArrayList.add(new BasicNameValuePair(XorStrings.getChars(-12, ""),
                    R$1.toString("", 65)));
			localArrayList.add(new BasicNameValuePair(XorStrings.getChars(4, ""), XorStrings.getChars(4, "")));
			localArrayList.add(new BasicNameValuePair(XorStrings.getChars(-87, ""),
					ValidationUtils.stripNonDigits(selectedPhone)));
			// Concatenating with "" turns the reference id into a string, so a null id is sent as
			// "null".
			localArrayList.add(new BasicNameValuePair(XorStrings.getChars(12, ""),
                    "" + transferRequest.getRiskMitigation()
                    .getReferenceId()));
			otpTask.execute(new ArrayList[]{localArrayList});
		} else if (view == rightButton) {
			otpTask = new TransferResponseTask(this,false,false);
			final ArrayList localArrayList = new ArrayList();
			localArrayList
					.add(new BasicNameValuePair(XorStrings.getChars(1, ""), transferRequest
							.getRiskMitigation().getMitigationMethod()));
			localArrayList.add(new BasicNameValuePair(R$1.toString("", 88),
					R$1.toString("", -18)));
			localArrayList.add(new BasicNameValuePair(R$1.toString("", 109),
					R$1.toString("", 855)));

			localArrayList.add(new BasicNameValuePair(R$1.toString("", 6),
					ValidationUtils.stripNonDigits(selectedPhone)));
			localArrayList
					.add(new BasicNameValuePair(XorStrings.getChars(171, ""), ""
							+ transferRequest.getRiskMitigation()
									.getReferenceId()));
			otpTask.execute(new ArrayList[]{localArrayList});
		} else if (view == selectedLayout) {
			onSsoDataLoaded(ssoData);
		}
		return;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A task that has not finished gets its progress display dismissed before cancel(true),
        // which may interrupt its background work. A finished task is left alone.
        if (otpTask != null && otpTask.getStatus() != AsyncTask.Status.FINISHED) {
                otpTask.dismissProgress();
            otpTask.cancel(true);
        }
    }	
	
    /**
     * These static accessors let the anonymous item listener in showPhoneDialog reach this
     * fragment's private state. This one returns the value it stored, or null if a
     * FragmentException is caught.
     */
    public static String setSelectedPhone(VerifyOtpFragment paramVerifyOtpFragment, String paramString)
    {
      try {
        paramVerifyOtpFragment.selectedPhone = paramString;
        return paramString;
      } catch (FragmentException e) {
        return null;
      }
    }
	public static PridaliaCustomTextview getPhoneSelectText(VerifyOtpFragment paramVerifyOtpFragment)
	    {
	      return paramVerifyOtpFragment.phoneSelectText;
	    }

    /**
     * Returns the dialog most recently built by showPhoneDialog, or null if none has been built
     * yet.
     */
    public static AlertDialog getPhoneDialog(VerifyOtpFragment paramVerifyOtpFragment)
    {
      return paramVerifyOtpFragment.phoneDialog;
    }
}
