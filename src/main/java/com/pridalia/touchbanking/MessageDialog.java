/*
 * Presents an alert as an AppCompat AlertDialog built on demand, while this Dialog subclass holds
 * the texts, flags and callback that feed it. Constructors store the activity, title, message and
 * flags, and some split a tagged message into title and body. Setters add the callback and two
 * values for a result screen. show() runs prepareButtonLabels, then builds a one- or two-button
 * alert whose labels depend on the fragment ScreenManager reports as current. Clicks go to the
 * ActionCallbacks when one is set; otherwise they go to performBack, or in the two-button case
 * back to MainContainerActivity, reading the same flags and the back stack.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.fsvframework.R;

/**
 * show() is overridden without calling super.show(), so showing goes through the AlertDialog built
 * there rather than this Dialog's own window.
 */
public class MessageDialog extends Dialog {

	/**
	 * Recreated on every show() call, so labels and texts reflect the state at that moment.
	 */
	private AlertDialog.Builder builder;

	/**
	 * Dismissed together with this dialog on the no-callback negative path and on the fallback of
	 * the level below 2 route in performBack.
	 */
	private AlertDialog parentDialog;

	private String title;
	private String message;

	/**
	 * Put with secondaryValue into the arguments of the ResultFragment opened by the continue
	 * route of performBack.
	 */
	private String primaryValue;
	private String secondaryValue;
	/**
	 * When true, show() picks fragment-specific two-button labels and performBack takes its first,
	 * extended branch.
	 */
	private boolean extendedButtons;
	/**
	 * Both labels are set in prepareButtonLabels and show(), and applied to the alert's buttons
	 * after it is shown.
	 */
	private String positiveText;
	private String negativeText;
	private ActionCallbacks callback;
	/**
	 * Only the sessionLabel constructor sets it; performBack treats values below 2 as ordinary
	 * back handling and 2 or more as closing a visible DetailFragment.
	 */
	private int level = 0;
	/**
	 * Chooses the Yes/No alert with a negative button over the single positive-button alert.
	 */
	private boolean twoButtons = false;
	private Activity activity;

	/**
	 * Read only in the PaperCheckFragment or SetupFragment branch of the extended labels in
	 * show().
	 */
	private boolean alternateLabel;

	/**
	 * Receives accessibility focus events again when the negative button dismisses the dialog
	 * without a callback.
	 */
	private View anchorView;

	private boolean skipCancel;

	/**
	 * Leaves title and message unset; the third flag is not stored. requestWindowFeature has to
	 * run before content is created, which is why each constructor calls it there.
	 */
	public MessageDialog(Activity activity,boolean twoButtons,boolean dummy)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = twoButtons;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

	}

	/**
	 * Same as the three-argument form, but also keeps the button whose accessibility focus is
	 * restored on cancel.
	 */
	public MessageDialog(Activity activity,boolean twoButtons,boolean dummy,PridaliaCustomButton anchorView)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = twoButtons;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.anchorView   = anchorView;

	}

	/**
	 * When the message is non-blank and contains the separator, the text after its first
	 * occurrence becomes the body. The title is replaced by the text before the separator in that
	 * remainder only when it equals, ignoring case, the label from XorStrings.getChars; otherwise
	 * the passed title stays.
	 */
	public MessageDialog(Activity activity, AlertDialog parentDialog,boolean twoButtons,boolean extendedButtons,String title,String message)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = twoButtons;
		this.parentDialog = parentDialog;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			message = message.substring(message.indexOf("") + 1);
			if (XorStrings.getChars(-39, "").equalsIgnoreCase(message.substring(0, message.indexOf("")))) {
				title = message.substring(0, message.indexOf(""));
			}
		}
		this.message = message;
		this.title = title;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}


	/**
	 * Split form: parts[1] becomes the body, and parts[0] replaces the passed title only when it
	 * matches the fixed label, ignoring case.
	 */
	public MessageDialog(Activity activity,boolean twoButtons,boolean dummy,String title,String message)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = twoButtons;
		this.title = title;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			String[] parts = message.split("");
			message = parts[1];
			if (R$1.toString("", 855).equalsIgnoreCase(parts[0])) {
				title = parts[0];
			}
		}

		this.message = message;
		// Written again after the split so a replaced title wins over the one stored above.
		this.title = title;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * The first flag is stored as twoButtons, and sessionLabel becomes level, which selects the
	 * performBack route.
	 */
	public MessageDialog(Activity activity,boolean isLoadingToTranslucent,boolean dummy,String title,String message,int sessionLabel)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = isLoadingToTranslucent;
		this.title = title;
		this.level = sessionLabel;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			String[] parts = message.split("");
			message = parts[1];
			if (R$1.toString("", 6).equalsIgnoreCase(parts[0])) {
				title = parts[0];
			}
		}
		this.message = message;
		this.title = title;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Split form as above, plus the view that regains accessibility focus on cancel.
	 */
	public MessageDialog(Activity activity,boolean isLoadingToTranslucent,boolean dummy,String title,String message,View anchorView)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = isLoadingToTranslucent;
		this.title = title;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			String[] parts = message.split("");
			message = parts[1];
			if (R$1.toString("", 125).equalsIgnoreCase(parts[0])) {
				title = parts[0];
			}
		}

		this.message = message;
		this.title = title;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.anchorView   = anchorView;
	}

	/**
	 * Substring form; the title parameter is stored directly unless the label check replaces it,
	 * and extendedButtons switches on the fragment-specific labels.
	 */
	public MessageDialog(Activity activity,boolean isLoadingToTranslucent,boolean dummy,String title,String message,boolean extendedButtons)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = isLoadingToTranslucent;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			message = message.substring(message.indexOf("") + 1);
			if (R$1.toString("", 6).equalsIgnoreCase(message.substring(0, message.indexOf("")))) {
				title = message.substring(0, message.indexOf(""));
			}
		}
		this.message = message;
		this.title = title;
		this.extendedButtons = extendedButtons;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Like the previous constructor, with an anchor view for accessibility focus.
	 */
	public MessageDialog(Activity activity,boolean isLoadingToTranslucent,boolean dummy,String title,String message,boolean extendedButtons,View anchorView)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = isLoadingToTranslucent;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			message = message.substring(message.indexOf("") + 1);
			if (XorStrings.getChars(59, "").equalsIgnoreCase(message.substring(0, message.indexOf("")))) {
				title = message.substring(0, message.indexOf(""));
			}
		}
		this.message = message;
		this.title = title;
		this.extendedButtons = extendedButtons;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.anchorView   = anchorView;
	}

	/**
	 * Same as the previous form but typed to PridaliaCustomButton for the anchor.
	 */
	public MessageDialog(Activity activity,boolean isLoadingToTranslucent,boolean dummy,String title,String message,boolean extendedButtons,PridaliaCustomButton anchorView)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = isLoadingToTranslucent;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			message = message.substring(message.indexOf("") + 1);
			if (XorStrings.getChars(48, "").equalsIgnoreCase(message.substring(0, message.indexOf("")))) {
				title = message.substring(0, message.indexOf(""));
			}
		}

		this.message = message;
		this.title = title;
		this.extendedButtons = extendedButtons;
		this.anchorView = anchorView;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Substring form that also stores alternateLabel; dummybool is not kept.
	 */
	public MessageDialog(Activity activity,boolean twoButtons,boolean dummy,String title,String message,boolean dummybool,boolean alternateLabel)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = twoButtons;
		this.alternateLabel = alternateLabel;

		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			message = message.substring(message.indexOf("") + 1);
			if (XorStrings.getChars(5, "").equalsIgnoreCase(message.substring(0, message.indexOf("")))) {
				title = message.substring(0, message.indexOf(""));
			}
		}
		this.message = message;
		this.title = title;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

	}

	/**
	 * Split form with an unstored boolean ahead of the message.
	 */
	public MessageDialog(Activity activity,boolean twoButtons,boolean dummy,String title,boolean dummyBool,String message)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = twoButtons;
		this.title = title;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			String[] parts = message.split("");
			message = parts[1];
			if (XorStrings.getChars(5, "").equalsIgnoreCase(parts[0])) {
				title = parts[0];
			}
		}
		this.message = message;
		this.title = title;

		requestWindowFeature(Window.FEATURE_NO_TITLE);

	}

	/**
	 * Split form that also stores skipCancel.
	 */
	public MessageDialog(Activity activity,boolean twoButtons,boolean dummy,String title,boolean dummyBool,String message,boolean skipCancel)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = twoButtons;
		this.title = title;
		this.skipCancel=skipCancel;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			String[] parts = message.split("");
			message = parts[1];
			if (XorStrings.getChars(645, "").equalsIgnoreCase(parts[0])) {
				title = parts[0];
			}
		}

		this.message = message;
		this.title = title;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Split form with two unstored flags before title and message.
	 */
	public MessageDialog(Activity activity,boolean twoButtons,boolean dummy,boolean dummy1,String title,String message)
	{
		super(activity);
		this.activity = activity;
		this.twoButtons = twoButtons;
		this.title = title;
		if(!ValidationUtils.isBlank(message) && message.contains("")) {
			String[] parts = message.split("");
			message = parts[1];
			if (XorStrings.getChars(4, "").equalsIgnoreCase(parts[0])) {
				title = parts[0];
			}
		}

		this.message = message;
		this.title = title;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Passes the theme to Dialog and stores nothing else.
	 */
	public MessageDialog(Context context, int theme)
	{
		super(context, theme);
	}

	/**
	 * A callback set here takes over both buttons from the default performBack and dismissal
	 * paths, so it must be set before the user clicks.
	 */
	public void setCallback(ActionCallbacks callback)
	{
		try {
			this.callback = callback;
		} catch (SafeException e) {

		}
	}

	/**
	 * Becomes one of the ResultFragment arguments when performBack takes the continue route.
	 */
	public void setPrimaryValue(String value)
	{
		try {
			this.primaryValue = value;
		} catch (SafeException e) {

		}
	}

	public void setSecondaryValue(String value)
	{
		try {
			this.secondaryValue = value;
		} catch (SafeException e) {

		}
	}

	/**
	 * setCancelable(false) keeps back presses and outside touches from cancelling this dialog; the
	 * built alert gets the same flag in show().
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try {
			super.onCreate(savedInstanceState);
			this.setCancelable(false);
		} catch (SafeException e) {
		}
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void show()
	{
		// Runs first because it converts title and message and sets the positive label the
		// single-button alert uses.
		prepareButtonLabels();

		if(twoButtons)
		{
			builder = new AlertDialog.Builder(activity,R.style.MyDialogTheme);

			if(!ValidationUtils.isBlank(title)) {
				builder.setTitle(title);
			}
			// These Yes/No labels go into the builder; the reassignments below reach the buttons
			// only through the setText calls after the alert is shown.
			positiveText = activity.getString(R.string.Common_Yes);
			negativeText = activity.getString(R.string.Common_No);
			builder.setMessage(message);
			builder.setCancelable(false);

			builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try {
						// The alert is cancelled before the callback runs, so the callback never
						// sees it still on screen.
						dialog.cancel();
						if (callback != null) {
							callback.onConfirm();
						} else {
							performBack();
						}
					} catch (SafeException e) {
					}
				}

			});
			builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try {
						dialog.cancel();
						if (callback != null) {
							callback.onCancel();
						} else {
							// Without a callback, cancelling closes this dialog, returns focus to
							// the anchor, closes the parent alert and may leave the screen.
							MessageDialog.this.dismiss();

							if (anchorView != null) {
								anchorView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
								anchorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
								anchorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
								anchorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
							}
							if (parentDialog != null)
								parentDialog.dismiss();
							// From TransferFragment or ReceiptFragment, cancelling restarts
							// MainContainerActivity with an extra and finishes the current
							// activity.
							if (ScreenManager.getInstance(activity).getCurrentFragment() != null
									&& ScreenManager.getInstance(activity).getCurrentFragment() instanceof TransferFragment) {
								Intent dashboardIntent = new Intent(activity, MainContainerActivity.class);
								dashboardIntent.putExtra(XorStrings.getChars(3, ""), XorStrings.getChars(143, ""));
								activity.startActivity(dashboardIntent);
								activity.finish();
							}
							if (ScreenManager.getInstance(activity).getCurrentFragment() != null
									&& ScreenManager.getInstance(activity).getCurrentFragment() instanceof ReceiptFragment) {
								Intent dashboardIntent = new Intent(activity, MainContainerActivity.class);
								dashboardIntent.putExtra(XorStrings.getChars(1849, ""), R$1.toString("", 1947));
								activity.startActivity(dashboardIntent);
								activity.finish();
							}
						}
					} catch (SafeException e) {
					}
				}

			});

			// Extended labels: Continue/Cancel on ContactNameFragment, the paper-check set-up
			// label with OK on PaperCheckFragment or SetupFragment, and Yes/No otherwise.
			if(extendedButtons) {
				positiveText = activity.getString(R.string.Common_Yes);
				negativeText = activity.getString(R.string.Common_No);

				if (ScreenManager.getInstance(activity).getCurrentFragment() != null
						&& ScreenManager.getInstance(activity).getCurrentFragment() instanceof TransferFragment
						&& ScreenManager.getInstance(activity).getCurrentFragment() instanceof ContactNameFragment) {
					positiveText = activity.getString(R.string.BP_Common_Continue);
					negativeText = activity.getString(R.string.Common_Cancel);
				} else if (ScreenManager.getInstance(activity).getCurrentFragment() != null
						&& ScreenManager.getInstance(activity).getCurrentFragment() instanceof ContactNameFragment) {
					positiveText = activity.getString(R.string.BP_Common_Continue);
					negativeText = activity.getString(R.string.Common_Cancel);
				} else if (ScreenManager.getInstance(activity).getCurrentFragment() != null
						&& (ScreenManager.getInstance(activity).getCurrentFragment() instanceof PaperCheckFragment
						|| ScreenManager.getInstance(activity).getCurrentFragment() instanceof SetupFragment)) {
					if(!alternateLabel) {
						positiveText = activity.getString(R.string.BP_Common_Set_Up_Ppaer_Check);
						negativeText = activity.getString(R.string.Common_btnOK);
					}else{
						positiveText = activity.getString(R.string.BP_Common_Set_Up_Ppaer_Check);
						negativeText = activity.getString(R.string.Common_btnOK);

					}
				}


			}
			// AddPayeeFragment2 always ends with Yes/No, overriding any extended labels chosen
			// above.
			if (ScreenManager.getInstance(activity).getCurrentFragment() != null
					&& ScreenManager.getInstance(activity).getCurrentFragment() instanceof AddPayeeFragment2) {
				positiveText = activity.getString(R.string.Common_Yes);
				negativeText = activity.getString(R.string.Common_No);
			}
		} else {
			// Single-button alert; its positive label is whatever prepareButtonLabels left in
			// positiveText.
			builder = new AlertDialog.Builder(activity,R.style.MyDialogTheme);

			if(!ValidationUtils.isBlank(title)) {
				builder.setTitle(title);
			}
			builder.setMessage(message);
			builder.setCancelable(false);

			builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
					if(callback != null)
					{
						callback.onConfirm();
					} else {
						performBack();
					}

				}

			});

		}
		// getButton only returns buttons once the alert has been shown, so the label overrides
		// come after builder.show().
		final AlertDialog alert = builder.show();
		if(twoButtons) {
			alert.getButton(DialogInterface.BUTTON_POSITIVE).setText(positiveText);
			alert.getButton(DialogInterface.BUTTON_NEGATIVE).setText(negativeText);
		}

		ValidationUtils.dismissAlertDialog(activity,alert);
	}

	/**
	 * Starts from ok_text and switches to the OK label when the title equals it or the current
	 * fragment is ChallengeFragment or SessionExpiredFragment. For example, a verification-error
	 * title gets the close label, and a payee-already-added title gets Continue when
	 * shouldShowContinue holds and ok_text when it does not.
	 */
	private void prepareButtonLabels() {
		// Title and message are replaced by the string form of ResourceUtils.toHtml, and the title
		// comparisons below use that converted text.
		title = ResourceUtils.toHtml(title).toString();
		message = ResourceUtils.toHtml(message).toString();
		positiveText = activity.getString(R.string.ok_text);
		if(title.equalsIgnoreCase(activity.getString(R.string.Common_btnOK)) || (ScreenManager.getInstance(activity).getCurrentFragment() != null
				&& (ScreenManager.getInstance(activity).getCurrentFragment() instanceof ChallengeFragment || ScreenManager.getInstance(activity).getCurrentFragment() instanceof SessionExpiredFragment))) {
			positiveText = activity.getString(R.string.Common_btnOK);
			if(twoButtons) {
				// Two-button alerts stop here, since show() sets both labels itself.
				return;
			}
			// Reached only when the OK condition above held, so the duplicate-payment title
			// changes the label to close just in that case.
			if(title.equalsIgnoreCase(activity.getString(R.string.sm_dup_payment_title)))
				positiveText = activity.getString(R.string.BP_Common_close);
		} else if(title.equalsIgnoreCase(activity.getString(R.string.BP_Common_verificationError))){
			positiveText = activity.getString(R.string.BP_Common_close);
		}else if(title.equalsIgnoreCase(activity.getString(R.string.alert_titlePOPProfileHold)) ||
				title.equalsIgnoreCase(activity.getString(R.string.alert_titlePaymentUnconfirmAcc)) ||
				title.equalsIgnoreCase(activity.getString(R.string.bp_PayeeAlreadyAdded)) ||
				title.equalsIgnoreCase(activity.getString(R.string.bp_ContactTokenAlreadyExist)) ||
				title.equalsIgnoreCase(activity.getString(R.string.bp_ContactWithNameAlreadyExist)) ||
				title.equalsIgnoreCase(activity.getString(R.string.alert_titleActionFail))){
			if(shouldShowContinue()){
				positiveText = activity.getString(R.string.BP_Common_Continue);

			}else{
				positiveText = activity.getString(R.string.ok_text);

			}
		}

	}

	/**
	 * Looks up fragments by their class-name tags and picks one of three routes: extendedButtons
	 * first, then level below 2, then level 2 or more.
	 */
	private void performBack() {
		DetailFragment detailFragment = (DetailFragment) ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(DetailFragment.class.getName());
		DisclosureFragment disclosureFragment = (DisclosureFragment) ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(DisclosureFragment.class.getName());
		AddPayeeFragment2 addPayeeFragment = (AddPayeeFragment2) ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(AddPayeeFragment2.class.getName());
		ActiveSession activeSession = (ActiveSession) ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(ActiveSession.class.getName());
		if (extendedButtons) {

			ConfirmDialogFragment2 confirmDialogFragment = (ConfirmDialogFragment2) ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment2.class.getName());
			PayeeSummaryFragment payeeSummaryFragment = (PayeeSummaryFragment) ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(PayeeSummaryFragment.class.getName());
			PayeeDetailsFragment payeeDetailsFragment = (PayeeDetailsFragment) ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(PayeeDetailsFragment.class.getName());
			// Continue route: dismisses the dialog and bundles the two values. It pops the back
			// stack to the entry named after this class, with flag 0 keeping that entry, and swaps
			// in a ResultFragment under its class-name tag.
			if (shouldShowContinue()) {
				dismiss();
				Bundle paridicreceiptData = new Bundle();
				paridicreceiptData.putString(R$1.toString("", 6), primaryValue);
				paridicreceiptData.putString(R$1.toString("", 37), secondaryValue);
				ResultFragment bilcreteceiptdetailFrag = new ResultFragment();
				bilcreteceiptdetailFrag.setArguments(paridicreceiptData);
				FragmentActivity fragActivity = (FragmentActivity) activity;
				FragmentManager fragmentManager = fragActivity.getSupportFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				fragmentManager.popBackStackImmediate(this.getClass().getName(), 0);
				transaction.replace(ActivityProvider.getInstance().getLayoutMode(), bilcreteceiptdetailFrag, bilcreteceiptdetailFrag.getClass().getName());
				transaction.addToBackStack(bilcreteceiptdetailFrag.getClass().getName());
				transaction.commit();
			} else if (confirmDialogFragment != null && getCurrentFragment(ActivityProvider.getInstance().getActivity()) instanceof ConfirmDialogFragment2 || confirmDialogFragment != null && getCurrentFragment(ActivityProvider.getInstance().getActivity()) instanceof ConfirmationFragment) {
				confirmDialogFragment.handleBackPress();
			} else if (detailFragment != null && getCurrentFragment(ActivityProvider.getInstance().getActivity()) instanceof DetailFragment) {
				dismiss();
			} else if (getCurrentFragment(ActivityProvider.getInstance().getActivity()) instanceof PayeeDetailsFragment) {
				payeeDetailsFragment.onBackPress();
			} else if (!ValidationUtils.isNull(payeeSummaryFragment) && getCurrentFragment(ActivityProvider.getInstance().getActivity()) instanceof PayeeSummaryFragment) {
				PayeeSummaryFragment.navigateBack();
			} else {
				dismiss();
			}
		} else if (level < 2) {
			if(disclosureFragment != null && getCurrentFragment(ActivityProvider.getInstance().getActivity()) instanceof DisclosureFragment){
				TouchBankingFragment.popBackStack2(ActivityProvider.getInstance().getActivity());
			}else{
				if (addPayeeFragment != null && getCurrentFragment(ActivityProvider.getInstance().getActivity()) instanceof AddPayeeFragment2) {
					addPayeeFragment.handleBackPress();
					return;
				}
				if (title.equalsIgnoreCase(activity.getString(R.string.bs_sponsor_not_enabled_title))) {
					TouchBankingFragment.popBackStack2(ActivityProvider.getInstance().getActivity());
					return;
				}
				if (activeSession != null && getCurrentFragment(ActivityProvider.getInstance().getActivity()) instanceof ActiveSession) {
					// Popping inclusively removes the ActiveSession entry itself, after which the
					// session timer is stopped.
					ActivityProvider.getInstance().getActivity().getSupportFragmentManager().popBackStack(ActiveSession.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
					SessionTimer3.stopTimer();
				} else {
					// Any other screen just closes this dialog and its parent alert.
					dismiss();
					if(parentDialog!=null) {
						parentDialog.dismiss();
					}
				}
			}
		} else {
			// At level 2 or more, nothing happens, not even a dismiss, unless DetailFragment is
			// visible.
			if (detailFragment != null && detailFragment.isVisible()) {
				dismiss();
				detailFragment.onDialogDismissed();
			}
		}
	}

	/**
	 * True when the current fragment is a ContactNameFragment, TransferFragment, SetupFragment,
	 * ProfileFragment or PaperCheckFragment; instanceof on null is false, so the unguarded checks
	 * return false when there is no current fragment.
	 */
	private boolean shouldShowContinue() {
		return (ScreenManager.getInstance(activity).getCurrentFragment() != null
				&& (ScreenManager.getInstance(activity).getCurrentFragment() instanceof ContactNameFragment
				|| ScreenManager.getInstance(activity).getCurrentFragment() instanceof TransferFragment))
				|| ScreenManager
				.getInstance(activity).getCurrentFragment() instanceof ContactNameFragment
				|| ScreenManager
				.getInstance(activity).getCurrentFragment() instanceof SetupFragment
				|| ScreenManager
				.getInstance(activity).getCurrentFragment() instanceof ProfileFragment
				|| ScreenManager
				.getInstance(activity).getCurrentFragment() instanceof PaperCheckFragment;
	}

	// Returns the fragment on top of the back stack, or null when the stack is empty.
	private Fragment getCurrentFragment(FragmentActivity ctx) {
		String currentFragTag = null;
		if (ctx.getSupportFragmentManager().getBackStackEntryCount() == 0) {
			return null;
		}
		// Uses the top entry's name as a fragment tag, which matches because transactions here add
		// entries under the same class name used as the tag. An unnamed entry or unmatched tag
		// yields null.
		currentFragTag = ctx.getSupportFragmentManager().getBackStackEntryAt(ctx.getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
		Fragment currentFragment = ctx.getSupportFragmentManager().findFragmentByTag(currentFragTag);
		return currentFragment;
	}
}
