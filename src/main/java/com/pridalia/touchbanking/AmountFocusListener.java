package com.pridalia.touchbanking;

import android.view.View;

public class AmountFocusListener implements View.OnFocusChangeListener {

	private final AccountDatePickerFragment owner;

	public AmountFocusListener(AccountDatePickerFragment owner) {
		this.owner = owner;
	}

	//update transfer amount	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(!hasFocus){
			// reformat the entered amount
			boolean checkFee = false;
			if (!ValidationUtils.isBlank(AmountFormatter
					.stripFormatting((Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
							.getAmountInput(owner).getText().toString())))) {
				double amount = Integer.parseInt("0") != 0 ? 1
						: ValidationUtils.parseAmount(AmountFormatter
								.stripFormatting(AccountDatePickerFragment
										.getAmountInput(owner).getText()
										.toString()));
				(Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
						.getAmountInput(owner)).setText(AmountFormatter
						.applyFormatting(Integer.parseInt("0") != 0 ? null : ValidationUtils
								.formatDouble(amount)));

				if (AccountDatePickerFragment.getFee(owner) != amount) {
					checkFee = true;

				}
			}
			if (!ValidationUtils.isBlank((Integer.parseInt("0") != 0 ? null
					: AccountDatePickerFragment.getToAccount(owner).getText()
							.toString()))
					&& !ValidationUtils.isBlank((Integer.parseInt("0") != 0 ? null
							: AccountDatePickerFragment.getToAccount(owner)
									.getText().toString())) && checkFee) {
				owner.submitTransfer(true, false);
			}
		}else{			
			(Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
					.getAmountInput(owner)).setText(Integer.parseInt("0") != 0 ? null : AmountFormatter
							.stripFormatting((Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
									.getAmountInput(owner).getText()
									.toString()).trim()));
		}
	}
}
