/*
 * Shows an e-bill account-status message. onCreateView inflates the layout once, keeps it for
 * later calls, and clears the chosen status. initViews then finds the two text views, picks the
 * AccountStatus whose message type string equals the status code argument, and shows its status
 * text as HTML. getAffiliationDisclosure rebuilds both texts for a suspended status. Back either
 * finishes the activity or pops one fragment.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

public class EbillStatusMessageFragment extends BaseFragment2{

    private AccountStatus billStatus;
    private View rootView;
    private PridaliaCustomTextview suspendedAccountText;
    private PridaliaCustomTextview additionalText;
    private String statusCode;
    
    private void getAffiliationDisclosure(){
		 FragmentActivity activity = getActivity();
		 // The header and detail texts are formatted against the current activity before any
		 // branch uses them.
		 String prevText = MessageFormatter2.format(activity, Integer.parseInt("0")!=0?null:billStatus.getHeaderText());
		 String txt_desc = MessageFormatter2.format(Integer.parseInt("0")!=0?null:getActivity(), billStatus.getDetailText());
		 if(MessageFormatter2.MessageType.MESSAGE_SUSPENDED == billStatus.getMessageType()){
			 // The suspended text is wrapped with a prefix and suffix and then converted to HTML
			 // in a second step, so the markup built here is rendered rather than shown raw.
			 suspendedAccountText.setText(XorStrings.getChars(3, "") + suspendedAccountText.getText().toString() + R$1.toString("", 1525));
			 suspendedAccountText.setText(InputCleaner.toHtml(suspendedAccountText.getText().toString()));
			 // The additional text is built as header, separator and detail over three setText
			 // calls, and each call reads back what the previous one set.
			 additionalText.setText(prevText + R$1.toString("", 403));
			 additionalText.setText(additionalText.getText() + txt_desc);
			 additionalText.setText(InputCleaner.toHtml(additionalText.getText().toString()));
		 }
    }

    private void initViews(View v) {
    	 additionalText = (PridaliaCustomTextview) (Integer.parseInt("0")!=0?null:v.findViewById(R.id.additionalTxt));
		 suspendedAccountText = (PridaliaCustomTextview) (Integer.parseInt("0")!=0?null:v.findViewById(R.id.suspendedAccountTxt));
		 AccountStatus[] values = AccountStatus.values();
       if (getArguments() != null) {
    	   Bundle args = getArguments();
    	   String xors = XorStrings.getChars(5, "");
    	   String string = "";
    	   this.statusCode = Integer.parseInt(string)!=0?null:args.getString(xors);
    	   // Every status is checked and none stops the loop, so if two share a message type
    	   // string, the last in values() order wins.
    	   for(AccountStatus ij: values){
    		   String tmpCode = Integer.parseInt(string)!=0?null:ij.getMessageType().toString();
    		   if(tmpCode.equals(statusCode)){
    			   this.billStatus = ij;
    		   }
    	   }
       }

		// Needs billStatus chosen by the loop above.
		suspendedAccountText.setText(InputCleaner.toHtml(MessageFormatter2.format(Integer.parseInt("0")!=0?null:getActivity(), billStatus.getStatusText())));
	}

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated view is kept in the field, so a recreated view reuses the same widgets and
        // texts.
        if (rootView == null) {
			rootView = inflater.inflate(R.layout.bp_todo_detail_message, container,false);
		}
        // The status is cleared so that each view creation picks it again from the arguments.
        billStatus=Integer.parseInt("0")!=0?null:null;
		initViews(Integer.parseInt("0")!=0?null:this.rootView);
		
		getAffiliationDisclosure();
		return rootView;
    }
    
  
    @Override
    public void onBackPress() {
    	 // With an empty back stack this screen is the last one: the session timer is stopped
    	 // before the activity finishes. Otherwise only the top fragment is popped.
    	 if(BaseFragment2.currentActivity.getSupportFragmentManager().getBackStackEntryCount()==0){
    		 SessionTimer3.stopTimer();
    		 BaseFragment2.currentActivity.finish();
    	 }else{
    	 BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
    	 }
    	 
    	 // The superclass back handling runs after either branch.
    	 super.onBackPress();
    }
   
    
    
    /**
     * Fired every time this fragment comes into the foreground
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Integer.parseInt("0") == 0)
        	refocus();
        // The toolbar title is set on every resume, after focus is restored.
        setupToolbar(this.rootView, getActivity().getResources().getString(R.string.td_eBill_title));
    }

}
