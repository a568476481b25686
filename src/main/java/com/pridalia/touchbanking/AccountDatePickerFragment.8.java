package com.pridalia.touchbanking;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.TnSsoData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, 
  ResultListener2, BaseFragment.BaseCallback {

	private PridaliaCustomEdittext amountEdit;
	private PridaliaCustomTextview accountTypeView;
	private PridaliaCustomTextview addNewCardView;
	private PridaliaCustomButton submitButton;
	private PridaliaCustomRelativeLayout accountSectionLayout;
	private PridaliaCustomRelativeLayout accountLayout2;
	private PridaliaCustomRelativeLayout accountLayout3;
	private PridaliaCustomFramelayout contentFrame;
	private AlertDialog accountDialog;
	private TnSsoData ssoData;
	private String accountGroup;
	private RadioGroup accountRadioGroup;
	private String inputText;
	private int selectedIndex;
	private String amountText;
	private int month;
	private int index;
	private AccountData fromAccount = null;
	private AccountData toAccount = null;
	private int selectedIndex2 = 0;
	private List<AccountPairService> accountPairs = null;
	private String amountPrefix = "";
	private String amountValue = "";
	
	/** Orders accounts so that those with a higher host account value come first. **/
	private class HostAccountComparator implements Comparator {
	    public int compareHostAccounts(AccountData firstAccount, AccountData secondAccount) {
	        try {
	            String tempAccount = firstAccount.getIsHostAccount();
	            int i1 = Integer.parseInt(tempAccount);
	            int i2 = Integer.parseInt(secondAccount.getIsHostAccount());
	            if(i1<i2){
	                return 1;
	            }
	            else if(i1 > i2){
	                return -1;
	            }
	        } catch (ProcessingException e) {
	        }
	        return 0;
	    }

	    @Override
	    public int compare(Object left, Object right) {
	        try {
	            return compareHostAccounts((AccountData) left, (AccountData) right);
	        } catch (ProcessingException e) {
	            return 0;
	        }
	    }
	}
	
	/**
	 * Validates the entered amount against the rule amount, when one is set.
	 *
	 * @return the error message, or null when the amount is accepted
	 */
	private final String validateAmount() {

		  double amount = ValidationUtils.parseAmount(AmountFormatter.stripSeparators(AmountFormatter.stripSeparators(amountEdit.getText().toString())));

		  DebugLog.logObject(R$1.toString("", 621), Double.valueOf(amount));
		  DebugLog.logObject(R$1.toString("", 69), (Object) amountText);
		  if (!ValidationUtils.isEmpty(amountText) && amountText.contains("")) {
			  String ruleAmount = amountText.replace("", "");
		      double amountConst = ValidationUtils.parseAmount(ruleAmount.trim());
			  DebugLog.logObject(StringDecoder.getChars(987, ""), Double.valueOf(amountConst/amount));
			  if (amount > amountConst || amountConst/amount < 2 ) {
			  //Show amount error message
			  return getResources().getString(com.pridalia.fsvframework.R.string.tn_recurring_payments_amt_error_message);
			  }
		  }
		return null;
	}

	/**
	 * Updates the submit button to enabled/disabled depending on if the form is valid or not.
	 */
	private final void updateSubmitState() {

		boolean isValid = amountEdit.getText().toString().isEmpty()
				|| accountTypeView.getText().toString().isEmpty() || addNewCardView.getText().toString().isEmpty();
		submitButton.setEnabled(!isValid);
		submitButton.setOnClickListener(isValid ? null : this);
	   
	}

	/**
	 * Builds a String that consists of the selected account data (Account Name and Amount)
	 *
	 * @return String representing the selected account data
	 */
	private final String buildSelectionText() {

		String selectionText = null;
		List<RadioButton> buttons = ValidationUtils.getRadioButtons(accountRadioGroup);
		if (!ValidationUtils.isEmpty(buttons)) {
			for (RadioButton button : buttons) {
				if (button.isChecked()) {
					selectionText = button.getText().toString();
				}
			}
		} else {
	          StringBuilder builder = new StringBuilder();
	            builder.append(amountPrefix).append(StringDecoder.getChars(52,""));
	         selectionText = builder.append(ValidationUtils.formatNumber(Double.valueOf(ValidationUtils.parseAmount(amountValue)))).toString();
		}
		return selectionText;
	}

	/**
	 * Collects the account pair services that fit the selected from and to accounts,
	 * based on the account group and purpose found for them.
	 */
	  private final List<AccountPairService> buildServiceList() {
		   accountGroup = StringDecoder.getChars(5, "");
		   String purpose = StringDecoder.getChars(4, "");
		   List<AccountData> accountList = Arrays.asList(ssoData.getGetUserAccountsWSRs().getAccountDataList().getAccountData());
		   if (!ValidationUtils.isEmpty(accountList)) {
				for (AccountData accountData : accountList) {
					if (!ValidationUtils.isEmpty(accountData)) {
						if((!ValidationUtils.isEmpty(fromAccount)) && (fromAccount.getAccountName()).equalsIgnoreCase(accountData.getAccountName())
								&& (StringDecoder.getChars(-63, "")).equalsIgnoreCase(accountData.getAccountGroup())){
								accountGroup = accountData.getAccountGroup();
								purpose = StringDecoder.getChars(2173, "");
								break;
						}
						else if((!ValidationUtils.isEmpty(toAccount)) && (toAccount.getAccountName()).equalsIgnoreCase(accountData.getAccountName())
								&& (R$1.toString("", 30)).equalsIgnoreCase(accountData.getAccountGroup())){
								accountGroup = accountData.getAccountGroup();
								purpose = StringDecoder.getChars(2173, "");
								break;
						}
					    
					}
				}
		   }
		   if((!ValidationUtils.isEmpty(fromAccount)) && fromAccount.getIsHostAccount().equals("") 
				   && (fromAccount.getAccountType().equalsIgnoreCase(R$1.toString("", 38)) || 
				   fromAccount.getAccountType().equalsIgnoreCase(R$1.toString("", 91))))
		   {
			   purpose = StringDecoder.getChars(49, "");
		   }
		   else if((!ValidationUtils.isEmpty(toAccount)) && toAccount.getIsHostAccount().equals("") 
				   && (toAccount.getAccountType().equalsIgnoreCase(R$1.toString("", 28)) || 
				   toAccount.getAccountType().equalsIgnoreCase(StringDecoder.getChars(6, ""))))
		   {
				   purpose = StringDecoder.getChars(49, "");
		   }
		if((!ValidationUtils.isEmpty(fromAccount)) && (!ValidationUtils.isEmpty(toAccount))){
		  
		  accountPairs = new ArrayList<AccountPairService>();
		  List<AccountPairService> accountPairServices = ssoData.getGetAccountServicesWSRs().getAccountPairServiceList().getAccountPairService();
		   if (!ValidationUtils.isEmpty(accountPairServices)) {
				for (AccountPairService accountPairData : accountPairServices) {
					if (R$1.toString("", 45).equalsIgnoreCase(accountGroup)) {
						if (!ValidationUtils.isEmpty(accountPairData) && isMatchingService(accountPairData)
								&& R$1.toString("", 1645).equalsIgnoreCase(accountPairData.getPurpose())) {
								accountPairs.add(accountPairData);
						}
					}
					else if (StringDecoder.getChars(-47, "").equalsIgnoreCase(accountGroup)
							&& purpose.equalsIgnoreCase(accountPairData.getPurpose()) && !ValidationUtils.isEmpty(accountPairData) 
							&& isMatchingService(accountPairData)){
								accountPairs.add(accountPairData);
						 }
						 
				}
		   }
				       DebugLog.logObject(R$1.toString("", 3127), (Object) (new StringBuilder()).append(accountPairs.size()).append("").toString());
				        if(accountPairs.size() > 1){
							accountPairs = applyServiceFilter(accountPairs, accountGroup);
						} 
		}
		return accountPairs;
	
	}
	
	public static int getToIndex(AccountDatePickerFragment accountDatePickerFragment){
		return accountDatePickerFragment.index;
	}
	
	public static int getSelectedIndex(AccountDatePickerFragment accountDatePickerFragment){
	  return accountDatePickerFragment.selectedIndex;
	}
	
	public static AlertDialog getAlertDialog(AccountDatePickerFragment accountDatePickerFragment){
		return accountDatePickerFragment.accountDialog;
	}
	public static RadioGroup getAccountRadioGroup(AccountDatePickerFragment accountDatePickerFragment){
		return accountDatePickerFragment.accountRadioGroup;
	}
	public static int getFromIndex(AccountDatePickerFragment accountDatePickerFragment){
	  return accountDatePickerFragment.month;
	}
	
	public static String setInputText(AccountDatePickerFragment accountDatePickerFragment,String s1){
		try {
			accountDatePickerFragment.inputText = s1;
			return s1;
		} catch (ProcessingException e) {
			return null;
		}
	}
	
	public static AccountData getToAccount(AccountDatePickerFragment accountDatePickerFragment){
		return accountDatePickerFragment.toAccount;
	}
	/**
	 * Gets the trimmed input text (no leading/trailing whitespace)
	 * @return String representing the trimmed input
	 */
	private final String getTrimmedInput() {
		String trimmedInput = null;
		if (!ValidationUtils.isEmpty(inputText)) {
			trimmedInput = inputText.trim();
		}
		return trimmedInput;
	}
}
