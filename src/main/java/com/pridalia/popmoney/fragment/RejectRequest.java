/*
 * Shows the confirmation after a request is rejected, inflating the layout once and caching it. On
 * creation it registers the activity and itself as current in the session. It fills the message
 * with a name stored in the session. The button clears the back stack down to Overview and opens a
 * fresh Overview.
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
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.ValidationUtils;
import com.pridalia.touchbanking.BaseFragment2;
import com.pridalia.touchbanking.ActivityProvider;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

public class RejectRequest extends BaseFragment2 {
	private View rootView;
	
	@Override
	public void onBackPress() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{	
		if(this.rootView == null){
			this.rootView = inflater.inflate(R.layout.pop_activity_reject_request, null);
			// Registered before the prepare calls, so session state points at this screen while
			// the view is being prepared.
			SessionState2.getInstance().setCurrentActivity(getActivity());
			SessionState2.getInstance().setCurrentFragment(this);
			BankingUtils.prepareActivity(getActivity());
			
			BankingUtils.prepareView(getActivity(), this.rootView);
			
        	PridaliaCustomTextview rejectMessage = (PridaliaCustomTextview) this.rootView.findViewById(R.id.rtpRejectMsg);
            // The name must already be in the session; a null value makes the replace calls below
            // throw NullPointerException.
            String acptedNameString = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(2451, ""));
            String rejectString = getResources().getString(R.string.rtp_reject_msg);
            rejectString = rejectString.replace(XorStrings.getChars(4,""), acptedNameString);
            // Only the first space-separated word fills the second placeholder, e.g. "First Last"
            // gives "First"; a name without spaces is used whole.
            rejectString = rejectString.replace(R$1.toString("", 495), acptedNameString.split(" ")[0]);
            rejectMessage.setText(rejectString);
            
			PridaliaCustomButton  primaryButton = (PridaliaCustomButton) this.rootView.findViewById(R.id.primaryButton);
			ValidationUtils2.resetButton(primaryButton);
			primaryButton.setText(getResources().getString(R.string.pop_activity_done_btnLabel));
			primaryButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Looked up again on each click, so navigation uses the activity that is
					// current at that moment.
					currentActivity = ActivityProvider.getInstance().getActivity();
					if(ValidationUtils.isNull(ActivityProvider.getInstance()) || ValidationUtils.isNull((Object) ActivityProvider.getInstance().getActivity()))
					{
						return;
					}		
					if(ValidationUtils.isNull((Object) currentActivity))	{
						return;
					}

					// Only a focused view can own a soft keyboard, so hiding is skipped when
					// nothing has focus.
					View view = ValidationUtils.isNull((Object) currentActivity.getCurrentFocus())?null:currentActivity.getCurrentFocus();
					if (view != null) {
						InputMethodManager inputManager = (InputMethodManager)
						currentActivity.getSystemService(R$1.toString("", -41));
						inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
					}
					
					// Removes the old Overview entry and everything above it before a new Overview
					// is shown, which avoids stacking copies.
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
		// Reapplied on each resume because the cached view skips the setup in onCreateView.
		setupToolbar(rootView, getResources().getString(R.string.pop_todo_rejectRequest));
		BankingUtils.setHomeUpEnabled(getActivity(), false);
		
	}

}
