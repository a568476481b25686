package com.pridalia.touchbanking;
import android.os.Bundle;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import java.util.Comparator;
import java.util.Map;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener,
		ResultListener2, BaseFragment.BaseCallback 
{    
	private Map<String,AccountPairService> accountPairs2;
	
	private String accountNumber;
	private String accountDescription = "";
	private String accountType = "";
	
	private String amountText;

	private PridaliaCustomEdittext memoEdit; 
	private PridaliaCustomEdittext amountEdit;
	
	private PridaliaCustomTextview accountLabel2;
	private PridaliaCustomRelativeLayout accountLayout2;    
	private PridaliaCustomTextview amountView;
	private PridaliaCustomTextview dateText3;
	
	private int index;
	
	private PridaliaCustomRelativeLayout accountSectionLayout;
	private PridaliaCustomRelativeLayout accountLayout3;
	
	private String accountGroup;
	
	private AccountData fromAccount=null;
	private AccountData toAccount=null;
	
	private LogoffTask backgroundTask; 
	
	private String creditRelease;
	
	private String amountPrefix="";
	private String amountValue="";
	
	private String errorCode;
	
	private String errorMessage="";
	
	/*
	 * Comparator for compare the values of two host accounts
	 */
	private class HostAccountComparator implements Comparator {    
		
		public int compareHostAccounts(AccountData lhs, AccountData rhs) {
			// Accounts with the higher host flag sort first
			try {
				String hostAcct1 = lhs.getIsHostAccount();
				int hostAccount1 = Integer.parseInt(hostAcct1);
				
				String hostAcct2 = rhs.getIsHostAccount();
				int hostAccount2 = Integer.parseInt(hostAcct2);
			
				if (hostAccount1 < hostAccount2) {
					return 1;
				} else if (hostAccount1 > hostAccount2) {
					return -1;
				}
			} catch(ProcessingException pe){
				return 0;
			}
		  return 0;		    
		}

		@Override
		public int compare(Object lhs, Object rhs) {
			try {
				return compareHostAccounts((AccountData) lhs, (AccountData) rhs);
			} catch (ProcessingException pe) {
				return 0;
			}
		}
	}
	
	/**
	 * Collects the entered details into a bundle and shows the confirmation fragment.
	 */
	@Override
	public void onReset() {	
		
		ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString(R$1.toString("", 715), accountNumber);
		bundle.putString(R$1.toString("", 6), amountText);
		bundle.putString(R$1.toString("", 68), AmountFormatter.stripSeparators(amountEdit.getText().toString()));
		bundle.putSerializable(R$1.toString("", 133),fromAccount);
		bundle.putSerializable(R$1.toString("", 90),toAccount);
		bundle.putString(StringDecoder.getChars(6, ""),errorMessage);
		
		bundle.putString(R$1.toString("", 4), accountGroup);
		
		if(!ValidationUtils.isEmpty(errorCode)){
			bundle.putString(R$1.toString("", 1287), errorCode);
		} else {
			bundle.putString(StringDecoder.getChars(945, ""), dateText3.getText().toString());
		}
		
		if (accountLabel2.getText().toString().equals(StringDecoder.getChars(11, ""))) {
			bundle.putBoolean(StringDecoder.getChars(385, ""), true);
			bundle.putString(R$1.toString("", 299), amountView.getText().toString());
		} else {
			bundle.putBoolean(StringDecoder.getChars(83, ""), false);
		}
		if (memoEdit.getText().toString()!=null) {
			bundle.putString(R$1.toString("", 5), memoEdit.getText().toString());
		}
		
		if (!ValidationUtils.isEmpty(buildSelectionText())) {
			bundle.putString(R$1.toString("", 119), buildSelectionText().split(
					R$1.toString("", 6))[0].trim());
			
			bundle.putString(R$1.toString("", 6), buildSelectionText().split(
					StringDecoder.getChars(11, ""))[1].replace(
					"", "").trim());
			bundle.putString(StringDecoder.getChars(101, ""), accountDescription);
			
			if (!ValidationUtils.isEmpty(accountPairs2) && accountPairs2.size()==1) {	
				if (!ValidationUtils.isEmpty((accountPairs2.get(buildSelectionText()
						.split(StringDecoder.getChars(105, ""))[0].trim()))))  {
					
					creditRelease = accountPairs2.get(buildSelectionText()
						.split(R$1.toString("", 3))[0]
								.trim()).getCreditRelease();
					
					bundle.putString(R$1.toString("", 2695),creditRelease);
				}
			}
		} else {
			bundle.putString(StringDecoder.getChars(21, ""), amountPrefix);
			
			DebugLog.logObject(R$1.toString("", 2385),"" + amountValue);
			bundle.putString(R$1.toString("", 16),(ValidationUtils.isEmpty((Object) amountValue))?R$1.toString("", -1):amountValue.replace(getResources().getString(com.pridalia.fsvframework.R.string.tn_fee_str), ""));
			
			if (accountType.contains(R$1.toString("", 4))) {
				bundle.putString(StringDecoder.getChars(9, ""), StringDecoder.getChars(61, ""));
			}	   
			if (accountType.contains(R$1.toString("", 3))) {
				bundle.putString(R$1.toString("", 651), R$1.toString("", 6));
			}	
			bundle.putString(R$1.toString("", 41), accountDescription);
			
		}
		
		if (!ValidationUtils.isEmpty (accountPairs2) &&
				accountPairs2.containsKey(getTrimmedInput())) {
			
			DebugLog.logString(StringDecoder.getChars(6, ""),R$1.toString("", 6) + accountPairs2.get(getTrimmedInput()).getSpeed());
			bundle.putString(StringDecoder.getChars(6, ""), accountPairs2.get(getTrimmedInput()).getSpeed());
			
			creditRelease = accountPairs2.get(getTrimmedInput()).getCreditRelease();
			bundle.putString(R$1.toString("", 6), creditRelease);
			
			if (!ValidationUtils.isEmpty((accountPairs2.get(getTrimmedInput())).getSpeed())) { 
				if (accountPairs2.get(getTrimmedInput()).getSpeed().contains(StringDecoder.getChars(3, ""))) {
					bundle.putString(StringDecoder.getChars(225, ""), StringDecoder.getChars(41, ""));
				}
				if (accountPairs2.get(getTrimmedInput()).getSpeed().contains(StringDecoder.getChars(1763, ""))) {
					bundle.putString(R$1.toString("", 5), StringDecoder.getChars(-27, ""));
				}
			} else {
				 bundle.putString(StringDecoder.getChars(144, ""), R$1.toString("", 3));					
			}
		} 
		confirmDialogFragment.setArguments(bundle);
		showFragment(confirmDialogFragment,
				fragmentContainer.getId(), true);
	}
	
	
	/**
	 * Starts the background task when back is pressed, unless the screen is locked.
	 */
	@Override
	public void onBackPress() {	
		if (!ScreenState.getInstance().isLocked()) {
			backgroundTask = new LogoffTask(getActivity(),
					R$1.toString("", 98), RequestTypes.RequestMode.DEFAULT,
					102);
			backgroundTask.execute();
		}
	}

}
