/*
 * Handles the answer to the cancel-confirmation dialog from RecurringPaymentAmountFragment. On
 * confirm it either restarts MainContainerActivity with a keyed extra or steps back, then
 * dismisses the owner's dialog; cancel does nothing.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

import com.android.volley.R$1;

public class CancelConfirmListener
		implements
			ActionCallbacks
{

	@Override
	public void onConfirm() {
		try {
			if (ActivityProvider.getInstance().isEnabled()) {
				Intent intent = new Intent(owner.getActivity(),
						MainContainerActivity.class);
				// CLEAR_TOP closes any activities above an existing MainContainerActivity in the
				// task instead of stacking another copy.
				intent.setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra(
						R$1.toString("", 126),
						R$1.toString("", 3));
				owner.startActivity(intent);
				owner.getActivity().finish();
			} else {
				BaseFragment2.hideKeyboardAndGoBack();
			}
			owner.widgetHelper.dismiss();
		} catch (UiException e) {
		}
	}
	
	@Override
	public void onCancel() {
	}

	public CancelConfirmListener(RecurringPaymentAmountFragment owner) {
		this.owner = owner;
	}

	
	private final RecurringPaymentAmountFragment owner;
}
