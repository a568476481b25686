/*
 * Builds the screen shown when receiving a payment fails, inflating its layout once and caching it
 * so later calls return the same view. It reads a payment response and sign-on data from the
 * shared session singleton. It chooses the failure message from the response status code and fills
 * in a support phone number. The button clears the back stack down to Overview and shows a fresh
 * Overview. onResume resets the toolbar title on every resume, and the back-press hook has an
 * empty body.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.MessageData;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.ReceivePaymentWSRs;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.ValidationUtils;
import com.pridalia.touchbanking.BaseFragment2;
import com.pridalia.touchbanking.ActivityProvider;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

public class ReceivePaymentFailure extends BaseFragment2 {
	
	/**
	 * Held after the first inflation so that widgets, text and the click listener are set up only
	 * once per fragment instance.
	 */
	private View rootView;
	
	@Override
	public void onBackPress() {
	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{	
		// On later calls this block is skipped, so the session is not read again and the texts
		// keep the values set the first time.
		if(this.rootView == null){
			this.rootView = inflater.inflate(R.layout.pop_todo_receive_payment_failure, null);
			
			BankingUtils.prepareActivity(getActivity());
			BankingUtils.prepareView(getActivity(), this.rootView);
			
			PridaliaCustomTextview receiveFailureHeader = (PridaliaCustomTextview) this.rootView.findViewById(R.id.receiveFailureHeader);
			receiveFailureHeader.setText(getResources().getString(R.string.receive_payment_failure_text));
			
			// Both objects must have been stored in the session earlier; a stored object of
			// another type makes these casts throw ClassCastException.
			ReceivePaymentWSRs receivePaymentWSRs = (ReceivePaymentWSRs) SessionState2.getInstance().getAttribute(R$1.toString("", 1363));
            PopSsoData popSsoData=  (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", 37));
            // The message view is filled only when response, status, detail and a non-empty
            // message list all exist; otherwise it keeps whatever text the layout gives it.
            if(BankingUtils.isNull(receivePaymentWSRs)==false && 
                    BankingUtils.isNull(receivePaymentWSRs.getStatus())==false && 
                    BankingUtils.isNull(receivePaymentWSRs.getStatus().getStatusDetail())==false &&
                    BankingUtils.isEmptyList(receivePaymentWSRs.getStatus().getStatusDetail().getMessageData())==false){
                String message;
                PridaliaCustomTextview receiveFailureMessage = (PridaliaCustomTextview) this.rootView.findViewById(R.id.receiveFailureMessage);
                String statusCode = receivePaymentWSRs.getStatus().getStatusCode();
            // A blank status code skips the mapping and shows the server's first message
            // description.
            if (!BankingUtils.isBlank(statusCode)) {
				// Known codes map to fixed resource messages (admin, non-severe with retry,
				// non-severe without retry, severe); any other code falls back to the server's
				// text.
				if (statusCode.equals(XorStrings.getChars(11, "")) || statusCode.equals(R$1.toString("", 897)))
				{
				   message = getResources().getString(R.string.receiver_pep_admin_return_error_msg);
				}else if (statusCode.equals(R$1.toString("", 39))) {
				   message = getResources().getString(R.string.receiver_pep_nonsevere_return_error_msg_with_retry);
				   // A placeholder in the resource string is replaced by a property looked up from
				   // the sign-on data.
				   message = message.replace(XorStrings.getChars(45,""), BankingUtils.getCePropertyValue(popSsoData, XorStrings.getChars(218,"")));
                }else if(statusCode.equals(XorStrings.getChars(-48, "")) || statusCode.equals(R$1.toString("", -61))){
                    message = getResources().getString(R.string.receiver_pep_nonsevere_return_error_msg_without_retry);
                }else if (statusCode.equals(XorStrings.getChars(3, ""))) {
                    message = getResources().getString(R.string.receiver_severe_return_error_msg);
                    message = message.replace(XorStrings.getChars(1173,""), BankingUtils.getCePropertyValue(popSsoData, R$1.toString("", 46)));
                }else{
                	// Index 0 exists because the check above rejects an empty message list.
                	message=receivePaymentWSRs.getStatus().getStatusDetail().getMessageData().get(0).getMessgaeDesc();
                }	
            } else {
				message=receivePaymentWSRs.getStatus().getStatusDetail().getMessageData().get(0).getMessgaeDesc();
            }
            receiveFailureMessage.setText(message);
            }
            // Runs whether or not the response was present, building the number from a template
            // whose token is replaced by a sign-on property read under a separate session key.
            PridaliaCustomTextview receiveCsrPhoneNumber = (PridaliaCustomTextview) this.rootView.findViewById(R.id.receiveCsrPhoneNumber);
            String csrPhoneNumber =XorStrings.getChars(45, "");
            csrPhoneNumber = csrPhoneNumber.replace(XorStrings.getChars(26,""), BankingUtils.getCePropertyValue((PopSsoData) SessionState2.getInstance().getAttribute(XorStrings.getChars(3, "")),R$1.toString("", 6)));
            receiveCsrPhoneNumber.setText(csrPhoneNumber);
            PridaliaCustomButton  primaryButton = (PridaliaCustomButton) this.rootView.findViewById(R.id.primaryButton);
			// Reset before the label and listener are applied, so the button starts from its
			// default state.
			ValidationUtils2.resetButton(primaryButton);
			primaryButton.setText(getResources().getString(R.string.pop_todo_done_btnLabel));
			primaryButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The field is inherited from the base class and is refreshed on every click,
					// so the listener uses the activity that is current at click time.
					currentActivity = ActivityProvider.getInstance().getActivity();
					if(ValidationUtils.isNull(ActivityProvider.getInstance()) || ValidationUtils.isNull((Object) ActivityProvider.getInstance().getActivity()))
					{
						return;
					}		
					if(ValidationUtils.isNull((Object) currentActivity))	{
						return;
					}

					// The focused view is needed only to hide the soft keyboard before navigation.
					View view = ValidationUtils.isNull((Object) currentActivity.getCurrentFocus())?null:currentActivity.getCurrentFocus();
					if (view != null) {
						InputMethodManager inputManager = (InputMethodManager)
						currentActivity.getSystemService(R$1.toString("", -81));
						inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
					}
					
					// Popping inclusively removes the stored Overview entry and everything above
					// it, so showing a new Overview leaves a single copy on the stack.
					currentActivity.getSupportFragmentManager().popBackStack(Overview.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    showFragment(currentActivity, new Overview());
                 
				}
			});
		}
		return rootView;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including when onCreateView returned the cached view, so the title
		// and disabled home-up are always reapplied.
		setupToolbar(rootView, getResources().getString(R.string.pop_todo_receivePayment_Failure));			
		BankingUtils.setHomeUpEnabled(getActivity(), false);
		
	}
}
