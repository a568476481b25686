/*
 * Runs the send-money web service call off the UI thread, decides from the response status which
 * screen follows, and swaps that screen in for the calling review fragment. onPreExecute shows a
 * spinner and marks the session active. doInBackground posts the request parameters, parses the
 * reply, stores parts of it in the shared SessionState2 singleton and records the next screen
 * class on the Result. For one status it may make a second call first. onPostExecute then closes
 * the spinner, clears the active flag, creates the chosen screen by reflection and passes it the
 * ignoreErrors flag.
 */
package com.pridalia.popmoney.wsutils;

import android.os.AsyncTask;
import android.os.Bundle;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.MessageData;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.SendMoneyWsRsData;
import com.pridalia.popmoney.fragment.SendMoneyFailure;
import com.pridalia.popmoney.fragment.SendMoneyReview;
import com.pridalia.popmoney.fragment.SendMoneySuccess;
import com.pridalia.popmoney.fragment.VerifyOtpPayment;
import com.pridalia.popmoney.fragment.VerifyVeridPayment;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * <p>
 * An embodiment of an <code>AsyncTask</code> to invoke Pop services for sending
 * money.
 * </p>
 */
public class SendMoneyAsyncTaskHelper extends AsyncTask {

	/**
	 * Created once in onPreExecute and closed in onPostExecute.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Holds the parsed reply of the second service call, made only in the risk mitigation branch
	 * of doInBackground; it is put into the session only when a matching message code is found.
	 */
	private CreateTransferWithRiskMitigationWSRs transferWsRs;

	/**
	 * Copied into the arguments Bundle of each success, failure and verification screen that
	 * onPostExecute builds; not passed on the plain failure path.
	 */
	private boolean ignoreErrors = false;

	// Caller screen instance.
	private SendMoneyReview reviewScreen;

	/**
	 * Every phase dereferences the fragment, for its activity, its session id and fragment
	 * replacement, so it must not be null.
	 */
	public SendMoneyAsyncTaskHelper(SendMoneyReview fragment, boolean ignoreError) {
		reviewScreen = fragment;
		ignoreErrors = ignoreError;
	}

	/**
	 * <p>
	 * To be invoked during background execution for calling the server, and getting the response.
	 * </p>
	 * 
	 * @return <code>Result</code>
	 */
	public Result doInBackground(ArrayList<NameValuePair>... params) {
		PopWebServiceClient webClient = null;
		// Integer.parseInt("0") is always 0, so the client is always built, from a session
		// attribute joined to a fixed suffix.
		if (Integer.parseInt("0") == 0) {
			webClient = new PopWebServiceClient(SessionState2.getInstance()
						.getAttribute(R$1.toString("", 20))
						+ R$1.toString("", 6));
		}
		// An empty default stands in when no arguments are passed; only the first varargs element
		// is ever read.
		ArrayList<NameValuePair> parametersList = new ArrayList<NameValuePair>();

		if (params != null && params.length > 0) {
			parametersList = params[0];
		}

		if (parametersList != null && !parametersList.isEmpty()) {
			for (NameValuePair parameter : parametersList) {
				// Each parameter is forwarded except any whose name matches one fixed string,
				// compared case-insensitively. The ternary always picks "" because the condition
				// is false.
				if (!R$1.toString(Integer.parseInt("0") != 0 ? null : "", -57)
						.equalsIgnoreCase(parameter.getName())) {
					webClient.addParam(parameter.getName(),
							parameter.getValue());
				}
			}
		}

		// Calling the service
		Result result = webClient.callService(reviewScreen.getActivity(),
				PopWebServiceClient.RequestMethod.POST);

		/*
		 * If no exception or error during the web service call, the response will be set in
		 * Result objects 'success' field
		 */
		if (result != null && result.isSuccess()
				&& BankingUtils.isValidJson(result.getSuccessMessage())) {
			// Any exception while parsing or branching, for example a null transaction id, a null
			// response or a missing cached PopSsoData, is logged below, and result is returned as
			// the client left it, with no next screen set.
			try {
				// Parsing the response JSON into a data object
				SendMoneyWsRsData responseData = (SendMoneyWsRsData) ProcessWebServiceData
						.process(result.getSuccessMessage(),
								Integer.parseInt("0") != 0 ? null : new SendMoneyWsRsData());

				/*
				 * When the call is a success and there exists successful
				 * response, the result will be set to send to the success
				 * screen
				 */
				if (responseData != null
						&& responseData.getCreateTransferWithRiskMitigationWSRs() != null
						&& responseData.getCreateTransferWithRiskMitigationWSRs()
								.getStatus() != null
						&& ((Integer.parseInt("0") != 0 ? null : XorStrings.getChars(6, ""))
								.equals(responseData
										.getCreateTransferWithRiskMitigationWSRs()
										.getStatus().getStatusCode())
								|| (Integer.parseInt("0") != 0 ? null : XorStrings.getChars(2565, ""))
										.equals(responseData
												.getCreateTransferWithRiskMitigationWSRs()
												.getStatus().getStatusCode()))) {
					// Reached when the status code equals either of two success codes. Account
					// services data in the reply, if present, replaces the copy inside the cached
					// PopSsoData.
					if (responseData.getGetAccountServicesWSRs() != null) {

						// The cached object is read under one key and written back under another;
						// a null cached object throws and ends in the catch below.
						PopSsoData cachedSsoData = (PopSsoData) SessionState2
								.getInstance().getAttribute(
										R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 3));
						cachedSsoData
								.setGetAccountServicesWSRs(responseData
										.getGetAccountServicesWSRs());
						SessionState2
								.getInstance()
								.setAttribute(
										R$1.toString("", 824 / 163), cachedSsoData);
					}
					// The transaction id is stored as a String for later screens.
					SessionState2.getInstance().setAttribute(
							R$1.toString("",
									Integer.parseInt("0") != 0 ? 1 : 3),
							(responseData
									.getCreateTransferWithRiskMitigationWSRs())
									.getTransactionId().toString());

					/**
					 * Set the result obj with the success screen as the
					 * response is success
					 */
					result.setNextScreen(SendMoneySuccess.class);
					// Returning here skips the session writes at the end of the try block, which
					// are kept for failures.
					return result;
				}

				// A third status code means the transfer needs risk mitigation before it
				// completes.
				if (responseData != null
						&& responseData.getCreateTransferWithRiskMitigationWSRs() != null
						&& responseData.getCreateTransferWithRiskMitigationWSRs()
								.getStatus() != null
						&& (Integer.parseInt("0") != 0 ? null : XorStrings.getChars(-6, ""))
								.equals(responseData
										.getCreateTransferWithRiskMitigationWSRs()
										.getStatus().getStatusCode())) {

					// Same refresh of the cached account services data as in the success branch.
					if (responseData.getGetAccountServicesWSRs() != null) {
						PopSsoData cachedSsoData = (PopSsoData) SessionState2
								.getInstance().getAttribute(
										XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 14, ""));
						cachedSsoData
								.setGetAccountServicesWSRs(responseData
										.getGetAccountServicesWSRs());
						SessionState2
								.getInstance()
								.setAttribute(
										R$1.toString("", 63 - 39),
										cachedSsoData);
					}

					// The transaction id and then the full transfer reply are stored in the
					// session.
					SessionState2.getInstance().setAttribute(
							R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 4),
							(responseData
									.getCreateTransferWithRiskMitigationWSRs())
									.getTransactionId().toString());

					SessionState2
							.getInstance()
							.setAttribute(
									R$1.toString("", 504 / 97),
									responseData
											.getCreateTransferWithRiskMitigationWSRs());

					// Logs the mitigation method named in the reply, at verbose level.
					String logTag = R$1.toString("", 517 / 83);
					String state = (new StringBuilder())
							.append(R$1.toString("", 53 * 25))
							.append(responseData
									.getCreateTransferWithRiskMitigationWSRs()
									.getRiskMitigation().getMitigationMethod())
							.toString();
					DebugLog2.logVerbose(logTag, state);

					// Any other mitigation method needs the transfer status to be fetched again
					if (!XorStrings.getChars(117 + 95, "")
							.equals(responseData
									.getCreateTransferWithRiskMitigationWSRs()
									.getRiskMitigation().getMitigationMethod())) {
						// For any mitigation method except one value, a session attribute is
						// cleared and the transfer is fetched again by a second POST.
						DebugLog2.logVerbose(XorStrings.getChars(185, ""),
								XorStrings.getChars(-24, ""));
						SessionState2.getInstance().setAttribute(
								R$1.toString("", 119 - 44),
								null);
						// This client gets no parameters, unlike the first call.
						PopWebServiceClient popWebServiceClient = new PopWebServiceClient(
								SessionState2.getInstance().getAttribute(
										R$1.toString("", -46)) + XorStrings.getChars(5, ""));

						Result result1 = popWebServiceClient.callService(reviewScreen.getActivity(),
								PopWebServiceClient.RequestMethod.POST);
						// A null result1 throws here and is handled by the catch below.
						String string = result1.getSuccessMessage();
						transferWsRs = (CreateTransferWithRiskMitigationWSRs) ProcessWebServiceData
								.process(string, new CreateTransferWithRiskMitigationWSRs());

						// When the re-fetched status code matches, the message data entries are
						// scanned in order, and the first one with either of two codes decides the
						// next screen.
						if (!BankingUtils.isNull(transferWsRs)
								&& (Integer.parseInt("0") == 0 ? R$1.toString("", 94) : "")
										.equals(transferWsRs.getStatus()
												.getStatusCode())) {
							if (transferWsRs.getStatus()
									.getStatusDetail() != null
									&& !BankingUtils.isEmptyList(transferWsRs
											.getStatus().getStatusDetail()
											.getMessageData())) {
								for (Object item : transferWsRs
										.getStatus().getStatusDetail()
										.getMessageData()) {
									MessageData messageData = (MessageData) item;
									if (XorStrings.getChars(-37 - 27, "")
											.equals(messageData.getMessageCode())) {
										// The re-fetched transfer is stored for the Verid screen
										// before navigating.
										SessionState2.getInstance().setAttribute(
												XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 665, ""),
												transferWsRs);
										result.setNextScreen(VerifyVeridPayment.class);
										return result;
									} else if ((Integer.parseInt("0") == 0 ? R$1.toString("", 3) : "")
											.equals(messageData.getMessageCode())) {
										result.setNextScreen(SendMoneyFailure.class);
										return result;
									}
								}
							}
							// No details or no matching code: result keeps its success flag but
							// has no next screen, so onPostExecute navigates nowhere.
							return result;
						}

						// A null parse or a different status code marks the result failed, which
						// sends onPostExecute to a plain failure screen.
						result.setSuccess(false);
						return result;
					}

					// Only the one mitigation method that skips the re-fetch leads to OTP
					// verification.
					result.setNextScreen(VerifyOtpPayment.class);
					return result;
				}

				// Any other status, or a missing status, stores the transfer, contacts and edit
				// contacts replies in the session and routes to the failure screen.
				SessionState2
						.getInstance()
						.setAttribute(
								R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 891),
								responseData
										.getCreateTransferWithRiskMitigationWSRs());
				SessionState2
						.getInstance()
						.setAttribute(
								XorStrings.getChars(20 + 20, ""),
								responseData.getContactsWSRs());
				SessionState2
						.getInstance()
						.setAttribute(
								XorStrings.getChars(63 + 51, ""),
								responseData.getEditContactsWSRs());
				result.setNextScreen(SendMoneyFailure.class);
				return result;
			} catch (Exception e) {
				// Only the exception message is logged; the result still goes to onPostExecute.
				String logTag = XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : -58, "");
				StringBuilder logString = new StringBuilder();
				logString.append(R$1.toString("", -9 - 44));
				logString.append(e.getMessage());
				DebugLog2.logError(logTag, logString.toString());
			}
		}

		// Reached on a failed call, a non-JSON reply or a caught exception; a null result here
		// leads onPostExecute to the failure screen.
		return result;
	}

	/**
	 * The raw AsyncTask entry point forwards to the typed method. A
	 * SendMoneyAsyncTaskHelper$ParseException becomes a null result, which onPostExecute treats as
	 * failure.
	 */
	@Override
	public Object doInBackground(Object[] params) {
		try {
			return doInBackground((ArrayList[]) params);
		} catch (SendMoneyAsyncTaskHelper$ParseException e) {
			return null;
		}
	}

	/**
	 * <p>
	 * To be invoked after completion of background execution.
	 * </p>
	 * 
	 * @param result
	 *            <code>Result</code>
	 */
	public void onPostExecute(final Result result) {
		super.onPostExecute(result);

		/** Closing the spinner */
		if (null != progressDialog && ProgressDialog.isShowing()) {
			ProgressDialog.dismiss();
		}

		// Clears the active flag set in onPreExecute, whatever the outcome.
		SessionState2.getInstance().setActive(
				false);

		// A successful result with no next screen navigates nowhere; any other result shows the
		// failure screen.
		if (null != result && result.isSuccess()) {

			if (!BankingUtils.isNull(result.getNextScreen())) {

				try {
					Class<?> nextScreenClass = result.getNextScreen();
					// The condition is always false, so the screen is always created through its
					// no-argument constructor.
					Object nextScreen = Integer.parseInt("0") != 0 ? null : nextScreenClass.newInstance();

					String logTag = XorStrings.getChars(58 + 98, "");
					DebugLog2.logVerbose(logTag, new StringBuilder()
							.append(R$1.toString("", 110 + 32))
							.append(nextScreen.getClass().getCanonicalName())
							.toString());

					// Screens are matched by comparing canonical names to class names,
					// case-insensitively; for these classes both names are the same.
					if (nextScreen
							.getClass()
							.getCanonicalName()
							.equalsIgnoreCase(
									(SendMoneyFailure.class)
											.getName())) {
						SendMoneyFailure failureScreen = (SendMoneyFailure) nextScreen;
						Bundle bundle = new Bundle();
						bundle.putBoolean(XorStrings.getChars(74, ""),
								ignoreErrors);
						// Always true, so the arguments are always set before the fragment is
						// replaced.
						if (Integer.parseInt("0") == 0) {
							failureScreen.setArguments(bundle);
						}
						reviewScreen.replaceFragment(failureScreen,
								reviewScreen.getSessionId(), true);
					} else if (nextScreen
							.getClass()
							.getCanonicalName()
							.equalsIgnoreCase(SendMoneySuccess.class.getName())) {
						SendMoneySuccess successScreen = (SendMoneySuccess) nextScreen;
						Bundle bundle = new Bundle();
						bundle.putBoolean(XorStrings.getChars(-4, ""),
								ignoreErrors);
						if (Integer.parseInt("0") == 0) {
							successScreen.setArguments(bundle);
						}

						reviewScreen.replaceFragment(successScreen,
								reviewScreen.getSessionId(), true);

					} else if (nextScreen
							.getClass()
							.getCanonicalName()
							.equalsIgnoreCase(
									(VerifyOtpPayment.class)
											.getName())) {

						VerifyOtpPayment otpScreen = (VerifyOtpPayment) nextScreen;
						Bundle bundle = new Bundle();
						bundle.putBoolean(R$1.toString("", 70),
								ignoreErrors);
						if (Integer.parseInt("0") == 0) {
							otpScreen.setArguments(bundle);
						}
						reviewScreen.replaceFragment(otpScreen,
								reviewScreen.getSessionId(), true);
					}
					else if (nextScreen
							.getClass()
							.getCanonicalName()
							.equalsIgnoreCase(
									(VerifyVeridPayment.class)
											.getName())) {

						VerifyVeridPayment veridScreen = (VerifyVeridPayment) nextScreen;
						Bundle bundle = new Bundle();
						bundle.putBoolean(R$1.toString("", 164),
								ignoreErrors);
						// Unlike the other branches, the arguments here are set without a guard.
						veridScreen.setArguments(bundle);
						reviewScreen.replaceFragment(veridScreen,
								reviewScreen.getSessionId(), true);
					}

				} catch (InstantiationException e) {

					// Reflection failures are only logged, so the user stays on the review screen.
					String logTag = XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : -30, "");
					StringBuilder logString = new StringBuilder();
					logString.append(R$1.toString("", 100 + 33));
					logString.append(e.getMessage());
					DebugLog2.logError(logTag, logString.toString());

				} catch (IllegalAccessException e) {

					String logTag = R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 4);
					StringBuilder logString = new StringBuilder();
					logString.append(XorStrings.getChars(235, ""));
					logString.append(e.getMessage());
					DebugLog2.logError(logTag, logString.toString());
				}
			}

		} else {
			// This failure screen gets no arguments, so ignoreErrors is not passed on.
			SendMoneyFailure failureScreen = new SendMoneyFailure();
			reviewScreen.replaceFragment(failureScreen,
					reviewScreen.getSessionId(), true);
		}

	}

	/**
	 * The raw entry point casts to Result; a SendMoneyAsyncTaskHelper$ParseException is swallowed
	 * without navigation.
	 */
	@Override
	public void onPostExecute(Object result) {
		try {
			onPostExecute((Result) result);
		} catch (SendMoneyAsyncTaskHelper$ParseException e) {
		}
	}

	/**
	 * <p>
	 * To be invoked before the background execution starts.
	 * </p>
	 */
	@Override
	public void onPreExecute() {
		// The spinner is shown and the session marked active only if this task has no dialog yet.
		// The offline check then receives both task and dialog, and any exception is only logged.
		try {

			/** To show the spinner */
			if (progressDialog == null) {

				progressDialog = ProgressDialog.show(
						Integer.parseInt("0") != 0 ? null : reviewScreen.getActivity(), "",
								R$1.toString("", 31 + 1),
								true);
				SessionState2.getInstance().setActive(
						true);
			}
			BankingUtils.cancelTaskIfOffline(reviewScreen.getActivity(), this,
					progressDialog);
		} catch (Exception e) {
			String logTag = R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 3);
			StringBuilder logString = new StringBuilder();
			logString.append(XorStrings.getChars(129, ""));
			logString.append(e.getMessage());
			DebugLog2.logError(logTag, logString.toString());
		}
	}
}
