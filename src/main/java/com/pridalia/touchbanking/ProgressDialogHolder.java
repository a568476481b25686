/*
 * Builds and shows an alert dialog anchored at the bottom, with an HTML title and summary from a
 * custom layout. The dialog closes through a close button, through cancellation or through a timer
 * from ViewHelper.scheduleDismiss. Both manual paths cancel that timer, and after a close-button
 * tap, accessibility focus returns to the image view given to the constructor.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;

import java.util.Timer;

public class ProgressDialogHolder
{
	private FragmentActivity activity;
	private String title;
	private String summary;
	private EncryptedPreferences config;
	private PridaliaCustomImageView closeButton;

	public ProgressDialogHolder(FragmentActivity activity, EncryptedPreferences config, String summary, String message, String positive, String negative, String title, PridaliaCustomImageView closeButton)
	{
		this.activity = activity;
		this.config = config;
		this.summary = summary;
		this.title = title;
		this.closeButton = closeButton;
	}

	public void show()
	{
		AlertDialog.Builder alertBuilder=new AlertDialog.Builder(activity, com.pridalia.fsvframework.R.style.MyDialogTheme);
		LayoutInflater inflater=LayoutInflater.from(activity);
		View dialogView = inflater.inflate(com.pridalia.fsvframework.R.layout.textinflate,null);
		
		PridaliaCustomTextview titleTxt = (PridaliaCustomTextview) dialogView.findViewById (com.pridalia.fsvframework.R.id.titleTxt);
		PridaliaCustomTextview summaryTxt = (PridaliaCustomTextview) dialogView.findViewById (com.pridalia.fsvframework.R.id.summaryTxt);

		// Both text views are filled only when the title view is found; InputCleaner.toHtml turns
		// blank text into an empty Spanned.
		if (titleTxt != null){
			titleTxt.setText(InputCleaner.toHtml (title));
			summaryTxt.setText(InputCleaner.toHtml (summary));
		}
		alertBuilder.setView(dialogView);

		final AlertDialog dialog=alertBuilder.create();
		Window window=dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		dialog.show();
		ValidationUtils.dismissAlertDialog (activity, dialog);

		// Focus events go to the title so screen readers announce it first once the dialog is
		// visible.
		titleTxt.sendAccessibilityEvent (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
		titleTxt.setImportantForAccessibility (View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		titleTxt.sendAccessibilityEvent (AccessibilityEvent.TYPE_VIEW_FOCUSED);
		titleTxt.sendAccessibilityEvent (AccessibilityEvent.TYPE_VIEW_FOCUSED);
		// This local view from the dialog layout shadows the closeButton field; the click handler
		// below reaches the constructor's view through getCloseButton.
		PridaliaCustomImageView closeButton = (PridaliaCustomImageView) dialogView.findViewById (com.pridalia.fsvframework.R.id.closeBtn);
		// Timer is cancelled when the dialog is closed or cancelled.
		final Timer cancelTimeout = ViewHelper.scheduleDismiss(dialog,config.getValue(R$1.toString("", 1365)));
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (getCloseButton(ProgressDialogHolder.this) != null){
					getCloseButton(ProgressDialogHolder.this).setImportantForAccessibility (View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					getCloseButton(ProgressDialogHolder.this).sendAccessibilityEvent (AccessibilityEvent.TYPE_VIEW_FOCUSED);
					getCloseButton(ProgressDialogHolder.this).sendAccessibilityEvent (AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}

				cancelTimeout.cancel();
			}
		});

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog1) {
				try {
					// Runs when the dialog is cancelled rather than dismissed through the button,
					// so the timer is stopped here as well; any CancelFlowException is swallowed.
					cancelTimeout.cancel();
					dialog.dismiss();
				} catch (CancelFlowException ce) {
				}
			}
		});
	}

	/**
	 * Static accessor that lets the anonymous click listener reach the field, since a local
	 * variable in show has the same name.
	 */
	public static PridaliaCustomImageView getCloseButton (ProgressDialogHolder progressDialogHolder) {
		return progressDialogHolder.closeButton;
	}
}
