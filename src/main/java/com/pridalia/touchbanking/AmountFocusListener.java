/*
 * Reformats the transfer amount field of an AccountDatePickerFragment as focus moves. On leaving
 * the field, it normalises the typed amount and may ask the owner to resubmit the transfer. On
 * entering the field, it shows the number without separators for editing.
 */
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
		// Every Integer.parseInt("0") != 0 test in this method is false, so each conditional picks
		// its second operand.
		if(!hasFocus){
			// reformat the entered amount
			boolean checkFee = false;
			// If the input is blank once separators are stripped, reformatting is skipped and
			// checkFee stays false, so no submit follows.
			if (!ValidationUtils.isBlank(AmountFormatter
					.stripSeparators((Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
							.getAmountEdit(owner).getText().toString())))) {
				// The stripped text is parsed and then written back through formatDouble and
				// formatAmount, so the field always shows the canonical amount format.
				double amount = Integer.parseInt("0") != 0 ? 1
						: ValidationUtils.parseAmount(AmountFormatter
								.stripSeparators(AccountDatePickerFragment
										.getAmountEdit(owner).getText()
										.toString()));
				(Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
						.getAmountEdit(owner)).setText(AmountFormatter
						.formatAmount(Integer.parseInt("0") != 0 ? null : ValidationUtils
								.formatDouble(amount)));

				// A typed amount that differs from the owner's fee value marks the transfer for
				// resubmission.
				if (AccountDatePickerFragment.getFee(owner) != amount) {
					checkFee = true;

				}
			}
			if (!ValidationUtils.isBlank((Integer.parseInt("0") != 0 ? null
					: AccountDatePickerFragment.getToLabel(owner).getText()
							.toString()))
					&& !ValidationUtils.isBlank((Integer.parseInt("0") != 0 ? null
							: AccountDatePickerFragment.getToLabel(owner)
									.getText().toString())) && checkFee) {
				// This runs only when the destination label is non-blank and the amount changed.
				owner.submitTransfer(true, false);
			}
		}else{			
			(Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
					.getAmountEdit(owner)).setText(Integer.parseInt("0") != 0 ? null : AmountFormatter
							.stripSeparators((Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
									.getAmountEdit(owner).getText()
									.toString()).trim()));
		}
	}
}
