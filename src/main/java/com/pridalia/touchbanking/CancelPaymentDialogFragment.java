/*
 * Asks the user to confirm cancelling, stopping or rejecting a payment, and on confirmation starts
 * a background request. onCreateDialog captures the fragment arguments and finds the payment
 * history fragment by tag to receive results. It then assigns three click listeners and calls
 * buildDialog, which reads those listeners, so that order is required. buildDialog picks one of
 * two dialog forms from a boolean argument: a plain yes/no alert, or a two-option radio list. In
 * the alert, the positive button runs either the reject flow (PayRequestAsyncHelper) or the
 * cancel/stop flow (CancelAndStopPaymentAsyncHelper); in the radio list, it starts a cancel/stop
 * task shaped by the checked option. The anonymous listeners reach private state only through the
 * static accessors below.
 */
package com.pridalia.touchbanking;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.fragment.PayRequest;
import com.pridalia.popmoney.fragment.PaymentHistoryDetails;
import com.pridalia.popmoney.wsutils.CancelAndStopPaymentAsyncHelper;
import com.pridalia.popmoney.wsutils.PayRequestAsyncHelper;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class CancelPaymentDialogFragment extends DialogFragment
{
	/**
	 * Gets the results of cancel/stop tasks; set from PaymentHistoryDetails when one is attached
	 * under its class-name tag, otherwise it stays null and is passed to the task as null.
	 */
	private PaymentDetailsListener historyFragment;
	/**
	 * Captured from getArguments() in onCreateDialog and null before then; every listener and
	 * buildDialog read their flags and values from it.
	 */
	private Bundle argsBundle = null;
	/**
	 * Passed to each CancelAndStopPaymentAsyncHelper; it is set to true only when the first radio
	 * option is confirmed.
	 */
	private boolean inProgress =  false;
	/**
	 * When set, the alert's negative button hands accessibility focus back to this view.
	 */
	private PridaliaCustomButton triggerButton;

	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them; an
	 * instance made this way has no trigger button.
	 */
	public CancelPaymentDialogFragment()
	{
	}

	/**
	 * Keeps the button so focus can return to it when the alert is dismissed with its negative
	 * button under touch exploration.
	 */
	public CancelPaymentDialogFragment(PridaliaCustomButton triggerButton,Map<String,String> data)
	{
		this.triggerButton = triggerButton;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle arg0)
	{
		argsBundle = getArguments();
		
		// The lookup uses the support fragment manager of the activity held in AppState, not this
		// fragment's own manager.
		PaymentHistoryDetails details = (PaymentHistoryDetails) 
					AppState.getInstance().getActivity().getSupportFragmentManager()
					.findFragmentByTag(PaymentHistoryDetails.class.getName());
		
		if(details != null)
		{
			historyFragment = details;			
		}
		
		// Alert positive action for the cancel/stop branch: records a session attribute, then
		// starts a task built from two argument flags, the history listener and the in-progress
		// flag, sending one name-value pair taken from the arguments.
		confirmListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				SessionState2 session  = SessionState2.getInstance();
				session.setAttribute(XorStrings.getChars(9, ""), XorStrings.getChars(1155, ""));
								
				CancelAndStopPaymentAsyncHelper task = new CancelAndStopPaymentAsyncHelper(getActivity(), 
						getArgs(CancelPaymentDialogFragment.this).getBoolean(XorStrings.getChars(3, "")), 
						getDetails(CancelPaymentDialogFragment.this),
						getArgs(CancelPaymentDialogFragment.this).getBoolean(XorStrings.getChars(961, "")),
						isInProgress(CancelPaymentDialogFragment.this));
				
				ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				BasicNameValuePair temp = new BasicNameValuePair(XorStrings.getChars(-44, ""), getArgs(CancelPaymentDialogFragment.this).getString(XorStrings.getChars(375, "")));
				params.add(temp);
				// The list is wrapped in a one-element array because the task's varargs execute
				// takes its parameters that way.
				task.execute(new ArrayList[]{params}); 
				// The task keeps running after dismissal and reports to the listener it was given,
				// not to this fragment.
				dismiss();
			}
		};
		
		// Alert positive action for the reject branch; it requires the session's current fragment
		// to be a PayRequest, since the cast throws ClassCastException for any other type.
		rejectListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				SessionState2 session = SessionState2.getInstance();
				PayRequest requester = (PayRequest) session.getCurrentFragment(); 
				
				// One argument flag chooses the request shape, and the same boolean goes to the
				// helper. The true path also sets a session attribute and sends five pairs: two
				// URLs and an instance id from the arguments, a fixed action, and an empty id. The
				// false path sends three pairs: a URL from the arguments, a fixed id and a fixed
				// action.
				if(!BankingUtils.isNull(getArgs(CancelPaymentDialogFragment.this)) && getArgs(CancelPaymentDialogFragment.this).getBoolean(R$1.toString("", -74)))
				{
					session.setAttribute(XorStrings.getChars(46, ""), getArgs(CancelPaymentDialogFragment.this).getString(XorStrings.getChars(137, ""))); 
					PayRequestAsyncHelper payRequestAsyncHelper = new PayRequestAsyncHelper(requester, true);
					ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
					BasicNameValuePair posURL = new BasicNameValuePair(R$1.toString("", -24), getArgs(CancelPaymentDialogFragment.this).getString(R$1.toString("", 495)));
					params.add(posURL);
					 
					BasicNameValuePair rdcURL = new BasicNameValuePair(XorStrings.getChars(-10, ""), getArgs(CancelPaymentDialogFragment.this).getString(XorStrings.getChars(2279, "")));  
					params.add(rdcURL);
					
					BasicNameValuePair action = new BasicNameValuePair(XorStrings.getChars(-6, ""), XorStrings.getChars(84, ""));
					params.add(action);
					
					BasicNameValuePair rdcInstanceID  =  new BasicNameValuePair(XorStrings.getChars(126, ""), getArgs(CancelPaymentDialogFragment.this).getString(R$1.toString("", 184)));
					params.add(rdcInstanceID);
					
					// This second instance id is sent with an empty value.
					BasicNameValuePair posInstanceID = new BasicNameValuePair(XorStrings.getChars(-9, ""), "");
					params.add(posInstanceID);
								
					payRequestAsyncHelper.execute(new ArrayList[]{params});
				}
				else
				{
					PayRequestAsyncHelper payRequestAsyncHelper = new PayRequestAsyncHelper(requester, false);
					ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
					BasicNameValuePair posURL = new BasicNameValuePair(XorStrings.getChars(5, ""), getArgs(CancelPaymentDialogFragment.this).getString(R$1.toString("", 9)));
					params.add(posURL);
					BasicNameValuePair posInstanceID = new BasicNameValuePair(XorStrings.getChars(-15, ""), R$1.toString("", 315));
					params.add(posInstanceID);
					BasicNameValuePair action = new BasicNameValuePair(R$1.toString("", 24), XorStrings.getChars(663, ""));
					params.add(action);
					payRequestAsyncHelper.execute(new ArrayList[]{params});
				}
				dismiss();
			}
		};
		
		// Alert negative action. Once dismissed, and only if an accessibility manager exists,
		// touch exploration is on and a trigger button was given, it marks the button important
		// and sends focus events so a screen reader lands back on it.
		cancelListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{ 
				dismiss();
				AccessibilityManager manager = (AccessibilityManager) getActivity().getSystemService(XorStrings.getChars(5, ""));
				if(!BankingUtils.isNull(manager) && manager.isTouchExplorationEnabled() && !BankingUtils.isNull(getTriggerButton(CancelPaymentDialogFragment.this)))
				{
					// hand accessibility focus back to the button that opened the dialog
					getTriggerButton(CancelPaymentDialogFragment.this).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES); 
					getTriggerButton(CancelPaymentDialogFragment.this).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED); 
					getTriggerButton(CancelPaymentDialogFragment.this).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}
			}
		};
		
		// buildDialog both creates and shows confirmDialog, and the framework receives that same
		// instance here.
		buildDialog();
		return confirmDialog;
	}
	
	
	
	/**
	 * Sets the flag on the given fragment and echoes the new value; it returns false only if
	 * FragmentStateException is thrown.
	 */
	public static boolean setInProgress(CancelPaymentDialogFragment arg, boolean isProgress)
	{
		
		try
		{
			arg.inProgress=isProgress;
			return isProgress;
		}
		catch(FragmentStateException e)
		{
			return false;
		}
	}
	/**
	 * These static accessors let the anonymous listeners read private fields through the enclosing
	 * instance.
	 */
	public static Bundle getArgs(CancelPaymentDialogFragment arg)
	{
		return arg.argsBundle;
	}
	
	public static PaymentDetailsListener getDetails(CancelPaymentDialogFragment arg)
	{
		return arg.historyFragment;
	}
	
	public static boolean isInProgress(CancelPaymentDialogFragment arg)
	{
		return arg.inProgress;
	}
	
	public static PridaliaCustomButton getTriggerButton(CancelPaymentDialogFragment arg)
	{
		return arg.triggerButton;
	}
	
	/**
	 * First radio option, checked by default; it stays null unless buildDialog takes the radio
	 * branch.
	 */
	private RadioButton detailsFragment;
	
	/**
	 * Second radio option; like the first, it is set only in the radio branch.
	 */
	private RadioButton secondRadio;
	
	public static RadioButton getFirstRadio(CancelPaymentDialogFragment arg)
	{
		return arg.detailsFragment;
	}
	
	public static RadioButton getSecondRadio(CancelPaymentDialogFragment arg)
	{
		return arg.secondRadio;
	}

	
	/**
	 * Returns the back-stack id from super.show, or 0 if FragmentStateException is raised while
	 * showing.
	 */
	@Override
	public int show(FragmentTransaction transaction, String tag)
	{
		try
		{
			return super.show(transaction, tag);
		}
		catch(FragmentStateException e)
		{
			return 0;
		}
	}
		
	/**
	 * Assigned in onCreateDialog; buildDialog wires them to buttons, so calling it earlier would
	 * attach null listeners.
	 */
	public DialogInterface.OnClickListener confirmListener;	
	public DialogInterface.OnClickListener rejectListener;
	public DialogInterface.OnClickListener cancelListener;
	
	/**
	 * Created and shown by buildDialog, and null before that.
	 */
	public AlertDialog confirmDialog = null;

	/**
	 * With non-null arguments whose flag is false, builds the yes/no alert; otherwise, including
	 * when arguments are null, it builds the radio form.
	 */
	public final void buildDialog()
	{
		AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
		if(!BankingUtils.isNull(argsBundle) && !argsBundle.getBoolean(R$1.toString("", 5)))
		{
			String title = "";
			String message = "";
			String negativeText;
			String positiveText;
			DialogInterface.OnClickListener positiveListener;
			// A second flag picks the alert's wording and action. When false, the alert asks to
			// reject a request and the positive button runs rejectListener; when true, it asks to
			// cancel or stop a payment and runs confirmListener.
			if(BankingUtils.isNull(argsBundle) || (!BankingUtils.isNull(argsBundle) && !argsBundle.getBoolean(R$1.toString("", 1325))))
			{
				// The placeholder is replaced with a session attribute cast to String; replace
				// throws NullPointerException if that attribute is absent.
				message = getResources().getString(R.string.rtp_reject_confirm_msg).replace(XorStrings.getChars(2451, ""), (String)SessionState2.getInstance().getAttribute(XorStrings.getChars(1457, "")));
				// When this flag is set, the terms text replaces the message. It substitutes an
				// amount parsed and formatted from the arguments, plus a second argument value.
				if(argsBundle.getBoolean(R$1.toString("", 4)))
				{
					message = getResources().getString(R.string.rtp_terms_conditions).replace(R$1.toString("", -14), BankingUtils.formatAmount(BankingUtils.parseDoubleSafe(argsBundle.getString(XorStrings.getChars(123, ""))))).replace(XorStrings.getChars(
							83, ""), argsBundle.getString(XorStrings.getChars(6, "")));
				}
				title = R$1.toString("", 649);
				negativeText = R$1.toString("", 31);
				positiveText = R$1.toString("", 21);
				positiveListener = rejectListener;
			}
			else
			{
				// The SSO data in the session supplies the amount shown in the stop-payment
				// message.
				PopSsoData ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", 5));
				if(argsBundle.getBoolean(R$1.toString("", 4)))
				{
					title = getResources().getString(R.string.activity_cancel_payment_title);
				}
				else
				{
					title = getResources().getString(R.string.activity_stop_payment_title);
				}
				// The cancel message is fixed text, while the stop message substitutes an argument
				// value and the formatted SSO amount.
				if(argsBundle.getBoolean(R$1.toString("", 3)))
				{
					message = getResources().getString(R.string.activity_cancel_payment_msg);
				}
				else
				{
					message = getResources().getString(R.string.activity_stop_payment_msg).replace(R$1.toString(
							"", 71), argsBundle.getString(XorStrings.getChars(3, ""))).replace(R$1.toString(
							"", 5),
							BankingUtils.formatAmount(BankingUtils.parseDoubleSafe(BankingUtils.getCePropertyValue(
									ssoData,
									XorStrings.getChars(-52, ""))))); 
				}
				negativeText = getResources().getString(R.string.activity_button_no);
				positiveText = getResources().getString(R.string.activity_button_yes);
				positiveListener = confirmListener;

			}
			confirmDialogBuilder.setTitle(title);
			confirmDialogBuilder.setMessage(message);
			// The negative button always uses cancelListener, and the positive one uses the
			// listener chosen above.
			confirmDialogBuilder.setNegativeButton(negativeText, cancelListener);
			confirmDialogBuilder.setPositiveButton(positiveText, positiveListener);
			confirmDialog = confirmDialogBuilder.create();
			confirmDialog.show();
			BankingUtils.showDialogSafely(getActivity(), confirmDialog);
		}
		else
		{
			
			
			
			 // Radio form: a fresh builder with the same theme replaces the one created above.
			 confirmDialogBuilder= new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);

			// inflate dialog item layout
			View dialog = LayoutInflater.from(getActivity()).inflate(R.layout.activity_dialogue_item, null);

			// Both options get the shared radio drawable and a left padding of 10 pixels; the
			// first is then checked as the default.
			detailsFragment = (RadioButton) dialog.findViewById(R.id.radioButton1);
			detailsFragment.setButtonDrawable(R.drawable.radiobutton);
			secondRadio = (RadioButton) dialog.findViewById(R.id.radioButton2);
			secondRadio.setButtonDrawable(R.drawable.radiobutton);

			detailsFragment.setPadding(10, 0, 0, 0);
			secondRadio.setPadding(10, 0, 0, 0);
			
			confirmDialogBuilder.setView(dialog);

			detailsFragment.setChecked(true);

			// The label is an HTML string assembled around a colour read from resources, so the
			// button text takes the brand primary text colour.
			confirmDialogBuilder.setPositiveButton(
				 ResourceUtils.toHtml(
						XorStrings.getChars(-79, "") + ResourceUtils.getColor(
								getResources(), 
								R.color.brand_button_primary_text_enabled, 
								getActivity())
								+ R$1.toString("", 178)
								+ XorStrings.getChars(19, "") 
								+ XorStrings.getChars(-36, "")), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface paramDialogInterface,
							int paramInt) {
						// After dismissal the options are still read through the fields that hold
						// them.
						dismiss(); 
						
							boolean checkedCredit = getFirstRadio(CancelPaymentDialogFragment.this).isChecked();
							boolean checkedDebit = getSecondRadio(CancelPaymentDialogFragment.this).isChecked();
							CancelAndStopPaymentAsyncHelper task;
							// First option: the in-progress flag becomes true before the task is
							// built, so the task receives true along with two argument flags and
							// one argument value.
							if (checkedCredit == true) {
								setInProgress(CancelPaymentDialogFragment.this, true);
									
								SessionState2.getInstance().setAttribute(XorStrings.getChars(3, ""), R$1.toString("", 5));


								task = new CancelAndStopPaymentAsyncHelper(getActivity(), 
											getArgs(CancelPaymentDialogFragment.this).getBoolean(R$1.toString("", 3)),
											getDetails(CancelPaymentDialogFragment.this),
											getArgs(CancelPaymentDialogFragment.this).getBoolean(R$1.toString("", 4)),
											isInProgress(CancelPaymentDialogFragment.this));
									
								ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

								BasicNameValuePair creditOptionVal = new BasicNameValuePair(
											R$1.toString("", 182),
											getArgs(CancelPaymentDialogFragment.this)
												.getString(XorStrings.getChars(65, "")));
										params.add(creditOptionVal);
										
										task.execute(new ArrayList[]{params});
							
								} else if (checkedDebit == true) {
									// Second option: sets a different session attribute and passes
									// true in place of the fourth argument flag, with in-progress
									// left unchanged. If neither option is checked, nothing is
									// sent.
									SessionState2.getInstance().setAttribute(
											XorStrings.getChars(-54, ""),
											XorStrings.getChars(3, ""));

									task = new CancelAndStopPaymentAsyncHelper(getActivity(), 
											getArgs(CancelPaymentDialogFragment.this).getBoolean(R$1.toString("", 3)),
											getDetails(CancelPaymentDialogFragment.this),
											true,
											isInProgress(CancelPaymentDialogFragment.this));
									
									ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

									BasicNameValuePair debitOptionVal = new BasicNameValuePair(
											XorStrings.getChars(361, ""),
											getArgs(CancelPaymentDialogFragment.this)
													.getString(R$1.toString("", 671)));

									params.add(debitOptionVal);

										task.execute(new ArrayList[]{params});

								}
							}
						});
						
					// The label is built the same way in the secondary text colour; the click only
					// dismisses, and it swallows FragmentStateException.
					confirmDialogBuilder.setNegativeButton(
							ResourceUtils.toHtml((
									R$1.toString("", 103)
											+ ResourceUtils.getColor(
													getResources(),
													R.color.fsv_button_secondary_text,
													getActivity())
													+ R$1.toString("", 235)
													+ XorStrings.getChars(5, "") + R$1.toString("", 1))),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									try
									{
										dismiss();
									}
									catch(FragmentStateException e)
									{
										
									}

								}
							});

					confirmDialog = confirmDialogBuilder.create();
					// Lets the radio form be closed with back or an outside touch without sending
					// anything.
					confirmDialog.setCancelable(true);
					confirmDialog.show();
					BankingUtils.showDialogSafely(getActivity(), confirmDialog);

					// keep the two radio buttons mutually exclusive
					detailsFragment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

								// These listeners are attached after the first option was checked,
								// so that initial check does not trigger them.
								@Override
								public void onCheckedChanged(CompoundButton arg0,
										boolean arg1) {

									// When the first option changes while the second is checked,
									// the second is cleared and the first is set to the new state.
									if (secondRadio.isChecked()) {

										secondRadio.setChecked(false); 
										detailsFragment.setChecked(arg1);
									}

								}
							});
					secondRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(CompoundButton arg0,
										boolean arg1) {

									if (secondRadio.isChecked()) {

										// Clearing the first option re-enters its listener, which
										// unchecks the second; the next line then restores the
										// second option to the new state.
										detailsFragment.setChecked(false); 
										secondRadio.setChecked(arg1); 
									}

								}
							});
				}
			}
}
