/*
 * Runs one background POST built from the caller's name-value pairs, then on the UI thread turns
 * the parsed reply into a screen change or an alert. onPreExecute shows a progress dialog and sets
 * the shared SessionState2 active flag. doInBackground builds a PopWebServiceClient, copies the
 * pairs into it and calls the service. onPostExecute dismisses the dialog, clears the flag, parses
 * valid JSON into CreateTransferWithRiskMitigationWSRs and picks the next fragment from the status
 * code, the message codes and the three constructor flags, storing the reply in SessionState2 on
 * some paths. The host fragment must be a TouchBankingFragment, because every navigation casts it.
 */
package com.pridalia.popmoney.wsutils;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.MessageData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.fragment.PayRequestFailure;
import com.pridalia.popmoney.fragment.PayRequestSuccess;
import com.pridalia.popmoney.fragment.SendMoneyFailure;
import com.pridalia.popmoney.fragment.SendMoneySuccess;
import com.pridalia.popmoney.fragment.VerifyOtpCode;
import com.pridalia.popmoney.fragment.VerifyVeridPayment;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.XorStrings;
import com.pridalia.touchbanking.TouchBankingFragment;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Sends the continue-mitigation request and opens the matching result screen.
 */
public class ContinueMitigationAsyncHelper extends
		AsyncTask<ArrayList<NameValuePair>, Void, Result> {

	/*
	 * Here progress Dialog object has been declared
	 */
	private ProgressDialog progressDialog;
	/**
	 * Host fragment that supplies the activity for the dialog, the web call and alerts, and is
	 * cast to TouchBankingFragment to replace itself with the next screen.
	 */
	private Fragment fragment;
	/**
	 * When true the outcome screens are SendMoneySuccess or SendMoneyFailure; when false they are
	 * PayRequestSuccess or PayRequestFailure.
	 */
	private boolean sendMoney;
	/**
	 * Selects which of the two decision trees onPostExecute follows, and takes priority when
	 * choosing the progress message.
	 */
	private boolean veridPayment;
	/**
	 * Only affects the progress message, and only when veridPayment is false.
	 */
	private boolean specialMessage;

	public ContinueMitigationAsyncHelper(Fragment fragment, boolean sendMoney,
			boolean veridPayment, boolean specialMessage) {

		this.fragment = fragment;
		this.sendMoney = sendMoney;
		this.veridPayment = veridPayment;
		this.specialMessage = specialMessage;
	}

	/**
	 * Runs on the UI thread before doInBackground.
	 */
	@Override
	public void onPreExecute() {
		try {
			/*
			 * Show progress dialog here.That why progress dialog =null check
			 * has been provided.
			 */
			if (progressDialog == null) {
				// Message choice by priority: veridPayment first, then specialMessage, otherwise
				// the third text.
				String progressMsg = "";
				if (veridPayment) {
					progressMsg = XorStrings
							.getChars(2013, "");
				} else if (specialMessage) {
					progressMsg = XorStrings.getChars(106, "");
				} else {
					progressMsg = XorStrings
							.getChars(191, "");
				}
				progressDialog = ProgressDialog.showProgress(
						fragment.getActivity(),
						"", progressMsg,
						true);
				/*
				 * mark the session state active while the request runs
				 */
				SessionState2.getInstance().setActive(true);
			}
			// Called after the dialog exists, so this task and the dialog are handed to the
			// offline check together.
			BankingUtils.cancelTaskIfOffline(fragment.getActivity(), this,
					progressDialog);
		} catch (Exception e) {
			// Any exception here is only logged, so the task still goes on to doInBackground.
			DebugLog2.logWarning(
					XorStrings.getChars(49, ""),
					new StringBuilder()
							.append(XorStrings
									.getChars(148, ""))
							.append(e.getMessage()).toString());
		}
	}

	/**
	 * Runs off the UI thread; only the first list in the varargs is used, and a null or empty
	 * varargs leaves an empty list, so the request goes out with no parameters.
	 */
	@Override
	public Result doInBackground(ArrayList<NameValuePair>... nvpArgs) {
		// The endpoint is a session attribute joined with a fixed suffix, so that attribute must
		// be set in SessionState2 before the task runs.
		PopWebServiceClient client = new PopWebServiceClient(
				SessionState2.getInstance().getAttribute(
						R$1.toString("", 4))
						+ R$1.toString("", -12));
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		if (nvpArgs != null && nvpArgs.length > 0) {

			/*
			 * 1st argument is ArrayList
			 */
			nvps = nvpArgs[0];
		}

		// Also covers a null list passed as the first argument.
		if (nvps != null && !nvps.isEmpty()) {

			// The name test uses equalsIgnoreCase, so the excluded name is dropped in any letter
			// case.
			for (NameValuePair pair : nvps) {

				/*
				 * Every parameter except the excluded name is sent
				 */
				if (!R$1.toString("", 9 * 37).equalsIgnoreCase(pair.getName())) {

					client.addParam(pair.getName(), pair.getValue());
				}

			}
		}

		/*
		 * Here log has been started
		 */
		DebugLog2.logError(
				R$1.toString("", 2223),
				new StringBuilder()
						.append(R$1.toString("", 133))
						.append(fragment.getActivity())
						.append(R$1.toString("", 765))
						.append(fragment)
						/*
						 * finished log
						 */
						.toString());
		/*
		 * Server call here
		 */
		
		Result result = client.callService(fragment.getActivity(),
				PopWebServiceClient.RequestMethod.POST);
		/*
		 * Here log has been started
		 */
		DebugLog2.logError(
				R$1.toString("", 109), new StringBuilder()
						.append(R$1.toString("", 127))
						.append(result)
						/*
						 * finished log
						 */
						.toString());
		// onPostExecute accepts a null result and then makes no screen change.
		return result;
	}

	/**
	 * Runs on the UI thread. The dialog is dismissed and the active flag cleared before any
	 * parsing, so both happen even when the reply fails, is not valid JSON or throws.
	 */
	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		/*
		 * Here log has been started
		 */
		DebugLog2.logVerbose(
				XorStrings.getChars(1425, ""),
				new StringBuilder()
						.append(R$1.toString("", 6))
						.append(result != null ? result.getSuccessMessage() : null)
						.toString());

		/*
		 * dismiss progress dialog
		 */
		if (progressDialog != null && ProgressDialog.isProgressShowing()) {
			// Goes through the static dismiss call, and only when this task created a dialog and
			// one is still showing.
			ProgressDialog.dismissProgress();
		}

		/*
		 * session state is false in post execute
		 */
		SessionState2.getInstance().setActive(false);
		// A null result, an unsuccessful one or a body that is not valid JSON ends here with no
		// alert and no screen change.
		try {
			if (result != null && result.isSuccess()) {
				if (BankingUtils.isValidJson(result.getSuccessMessage())) {

					CreateTransferWithRiskMitigationWSRs wsrsContinueMitigation = (CreateTransferWithRiskMitigationWSRs) ProcessWebServiceData
							.process(result.getSuccessMessage(),
									new CreateTransferWithRiskMitigationWSRs());

					/*
					 * Here log has been started
					 */
					DebugLog2.logVerbose(R$1.toString("", 60),
							new StringBuilder()
									.append(XorStrings.getChars(-10, ""))
									.append(veridPayment).toString());

					TouchBankingFragment newFragment = null;
					// First tree: one status code inspects message codes, a second means success,
					// a third shows the status description, and anything else leads to a failure
					// screen or a general error alert.
					if (!veridPayment) {

						if (wsrsContinueMitigation != null
								&& wsrsContinueMitigation.getStatus() != null
								&& XorStrings.getChars(1711, "")
										.equals(wsrsContinueMitigation
												.getStatus().getStatusCode())) {

							if (wsrsContinueMitigation.getStatus()
									.getStatusDetail() == null
									|| BankingUtils
											.isEmptyList(wsrsContinueMitigation
													.getStatus()
													.getStatusDetail()
													.getMessageData())) {
								// A missing detail or an empty message list ends handling with no
								// alert and no screen change.
								return;
							} else {
								// only the first message decides the next screen
								for (MessageData messageData : wsrsContinueMitigation
										.getStatus().getStatusDetail()
										.getMessageData()) {

									// Either of two message codes leads to OTP verification, and
									// the parsed reply is stored under a session key before the
									// fragment is replaced.
									if (R$1.toString("", 19).equals(
											messageData.getMessageCode())
											|| (R$1.toString("", -11))
													.equals(messageData
													.getMessageCode())) {

										/*
										 * store wsrso object in session state 2
										 */
										SessionState2.getInstance()
												.setAttribute(
														R$1.toString("", 40),
														wsrsContinueMitigation);
										newFragment = new VerifyOtpCode();
										((TouchBankingFragment) fragment)
												.replaceFragment(
														newFragment,
														((TouchBankingFragment) fragment)
																.getSessionId(),
														true);

									} else {

										// The title stays empty, so any other message code shows
										// only that message's description in the alert.
										String title = "";
										String description = "";

										// Take title and message description as
										// error message
										description = messageData
												.getMessgaeDesc();
										showAlertForNullEntry(title,
												description);
									}
									break;
								}
							}

						} else if (wsrsContinueMitigation != null
								&& wsrsContinueMitigation.getStatus() != null
								&& XorStrings.getChars(1425, "").equals(
										wsrsContinueMitigation.getStatus()
												.getStatusCode())) {

							if (sendMoney) {

								newFragment = new SendMoneySuccess();

								((TouchBankingFragment) fragment)
										.replaceFragment(
												newFragment,
												((TouchBankingFragment) fragment)
														.getSessionId(), true);

							} else {

								newFragment = new PayRequestSuccess();

								((TouchBankingFragment) fragment)
										.replaceFragment(
												newFragment,
												((TouchBankingFragment) fragment)
														.getSessionId(), true);

							}
						}
						else {

							// This status code keeps the user on the current screen and shows the
							// status description in an alert with an empty title.
							if (wsrsContinueMitigation != null
									&& wsrsContinueMitigation.getStatus() != null
									&& R$1.toString("", 172)
											.equals(
													wsrsContinueMitigation
															.getStatus()
															.getStatusCode())) {
								String title = "";

								// Take title and message description as
								// error message
								String description = wsrsContinueMitigation
										.getStatus().getStatusDesc();

								// Add error message

								showAlertForNullEntry(title, description);

							} else {
								// With no parsed object or no status, the alert uses a fixed title
								// and the otp_general_error text from resources.
								if (wsrsContinueMitigation == null
										|| wsrsContinueMitigation.getStatus() == null) {

									// Take title and message description as
									// error message

									String title = R$1.toString("", 88);
									String description = fragment
											.getResources()
											.getString(
													R.string.otp_general_error);

									// Add error message
									showAlertForNullEntry(title, description);

								} else {

									/*
									 * store wsrso object in session state 2
									 */
									SessionState2.getInstance().setAttribute(
											XorStrings.getChars(945, ""),
											wsrsContinueMitigation);

									// Needs a status detail holding at least one message; if there
									// is none, the exception is logged by the outer catch and no
									// failure screen opens.
									String messageDescription = wsrsContinueMitigation
											.getStatus().getStatusDetail()
											.getMessageData().get(0).getMessgaeDesc();

									if (sendMoney) {

										newFragment = new SendMoneyFailure();

										((TouchBankingFragment) fragment)
												.replaceFragment(
														newFragment,
														((TouchBankingFragment) fragment)
																.getSessionId(), true);

									} else {

										// Only the pay-request failure screen receives the
										// description, as a string argument in its Bundle;
										// SendMoneyFailure is opened with no arguments.
										Bundle bundle = new Bundle();
										bundle.putString(
												XorStrings.getChars(6, ""),
												messageDescription);

										PayRequestFailure payRequestFailure = new PayRequestFailure();
										payRequestFailure.setArguments(bundle);
										((TouchBankingFragment) fragment)
												.replaceFragment(
														payRequestFailure,
														((TouchBankingFragment) fragment)
																.getSessionId(), true);
									}

								}
							}

						}

					} else {

						// Payment Status
						if (!BankingUtils.isNull(wsrsContinueMitigation)
								&& XorStrings.getChars(5, "")
										.equals(
												wsrsContinueMitigation
														.getStatus()
														.getStatusCode())) {

							// As in the first tree, a missing or empty message list ends handling
							// with nothing shown.
							if (wsrsContinueMitigation.getStatus()
									.getStatusDetail() == null
									|| BankingUtils
											.isEmptyList(wsrsContinueMitigation
													.getStatus()
													.getStatusDetail()
													.getMessageData())) {
								return;
							} else {
								// Unlike the first tree, this loop scans messages until one
								// matches either code and skips the rest, so a match can sit
								// anywhere in the list.
								for (MessageData messageData : wsrsContinueMitigation
										.getStatus().getStatusDetail()
										.getMessageData()) {

									// Verid String Compare

									if ((XorStrings.getChars(144,
											"")).equals(messageData
											.getMessageCode())) {
										// The reply is stored before VerifyVeridPayment is opened,
										// under its own session key.
										SessionState2.getInstance()
												.setAttribute(
														R$1.toString("", 108),
														wsrsContinueMitigation);

										newFragment = new VerifyVeridPayment();
										((TouchBankingFragment) fragment)
												.replaceFragment(
														newFragment,
														((TouchBankingFragment) fragment)
																.getSessionId(),
														true);
										break;

									}
									// Payment fail String Compare
									else if ((R$1.toString("", 429))
											.equals(messageData
													.getMessageCode())

									) {

										// A payment-failure message code opens a failure screen
										// without storing the reply or passing any description.
										if (sendMoney) {

											newFragment = new SendMoneyFailure();

											((TouchBankingFragment) fragment)
													.replaceFragment(
															newFragment,
															((TouchBankingFragment) fragment)
																	.getSessionId(),
															true);

										} else {

											newFragment = new PayRequestFailure();

											((TouchBankingFragment) fragment)
													.replaceFragment(
															newFragment,
															((TouchBankingFragment) fragment)
																	.getSessionId(),
															true);

										}

										break;
									}
								}
							}
						}

						else if ((XorStrings.getChars(1785, ""))
								.equals(wsrsContinueMitigation.getStatus()
										.getStatusCode())) {

							// Reached when the status is not the first Verid code but equals this
							// one, and it opens the success screen for the current flow.
							if (sendMoney) {

								newFragment = new SendMoneySuccess();

								((TouchBankingFragment) fragment)
										.replaceFragment(
												newFragment,
												((TouchBankingFragment) fragment)
														.getSessionId(), true);

							} else {

								newFragment = new PayRequestSuccess();

								((TouchBankingFragment) fragment)
										.replaceFragment(
												newFragment,
												((TouchBankingFragment) fragment)
														.getSessionId(), true);

							}
						} else {

							/*
							 * store wsrso object in session state 2
							 */
							SessionState2.getInstance().setAttribute(
									R$1.toString("", 1769),
									wsrsContinueMitigation);

							// Same requirement as in the first tree: at least one message must be
							// present, or the outer catch logs the exception and nothing opens.
							String messageDescription = wsrsContinueMitigation
									.getStatus().getStatusDetail()
									.getMessageData().get(0).getMessgaeDesc();

							// The same mapping as the first tree with the test inverted: only the
							// pay-request screen gets the description Bundle.
							if (!sendMoney) {

								Bundle bundle = new Bundle();
								bundle.putString(
										XorStrings.getChars(1147, ""),
										messageDescription);

								PayRequestFailure payRequestFailure = new PayRequestFailure();
								payRequestFailure.setArguments(bundle);
								((TouchBankingFragment) fragment)
										.replaceFragment(
												payRequestFailure,
												((TouchBankingFragment) fragment)
														.getSessionId(), true);
							} else {
								newFragment = new SendMoneyFailure();

								((TouchBankingFragment) fragment)
										.replaceFragment(
												newFragment,
												((TouchBankingFragment) fragment)
														.getSessionId(), true);
							}

						}
					}

				}
			}
		} catch (Exception e) {
			/*
			 * Here log has been started
			 */
			DebugLog2.logWarning(XorStrings.getChars(86, ""),
					new StringBuilder()
							.append(XorStrings.getChars(30, ""))
							.append(e.getMessage()).toString());
		}
	}

	/**
	 * This method will be used to show an alert with a single button that
	 * closes it.
	 * 
	 * @param title
	 * @param description
	 */
	private final void showAlertForNullEntry(String title, String description) {

		// The only button closes the alert and does nothing else.
		DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog,
					final int which) {
				// Only the nested ParseException is caught here; any other runtime exception is
				// not.
				try {
					dialog.dismiss();
				} catch (ParseException e) {

				}
			}
		};
		// Every alert from this task uses the payment-failure icon; the final false is passed
		// unchanged to BankingUtils.showAlert.
		try {
			BankingUtils.showAlert(fragment.getActivity(),
					title, R.drawable.payment_failure,
					description,
					XorStrings.getChars(8, ""),
					clickListener, false);
		} catch (ParseException e) {

		}
	}

	/**
	 * Unchecked exception type that the alert helper catches and ignores.
	 */
	public static class ParseException extends RuntimeException {

		/*
		 * default constructor
		 */
		public ParseException() {

			super();
		}
	}
	/**
	 * Lets callers close the progress dialog outside onPostExecute; unlike onPostExecute it does
	 * not check isProgressShowing and leaves the session active flag unchanged.
	 */
	public void dismissProgressDialog(){

		if(!BankingUtils.isNull(progressDialog)){
			ProgressDialog.dismissProgress();
		}

	}
}
