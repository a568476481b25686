/*
 * Shows a run of identity-check questions taken from a risk-mitigation response held in
 * SessionState2, one question at a time as radio buttons, under a countdown timer, and sends the
 * chosen answers through ContinueMitigationAsyncHelper once the last question is answered.
 * onCreateView calls initControls, createListeners and processListeners in that order:
 * initControls finds the views, starts a fresh timer and builds optionIdMap; createListeners sets
 * up the option click listener; processListeners then draws the current question and starts the
 * timer. State shared across screens lives in SessionState2 attributes, namely the response, the
 * one-based question number and the index of the current question, while optionIdMap links each
 * question/option pair to the id of its radio button. onClick advances that index, redraws the
 * group, and on the final answer hands every question to processQuestion for submission.
 */
package com.pridalia.popmoney.fragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.IDVMessage;
import com.pridalia.common.dto.IDVQuery;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.QueryOptions;
import com.pridalia.common.dto.RiskMitigation;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.ContinueMitigationAsyncHelper;
import com.pridalia.popmoney.wsutils.ManageProfileAsyncHelper;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.ConfigProvider2;
import com.pridalia.touchbanking.ResourceReader;
import com.pridalia.touchbanking.ResourceUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Serves as the click listener for primaryButton, which the checked-change listener attaches only
 * while an option is checked.
 */
public class VerifyVeridPayment extends TouchBankingFragment implements
		View.OnClickListener {

	/**
	 * Cached inflated layout; onCreateView builds and wires views only while this is null, so a
	 * second call returns the same tree without running setup again.
	 */
	private View rootView;

	private PridaliaCustomLinearlayout questionTitleLayout;

	private RadioGroup optionGroup;// dynamically added radio options
	private PridaliaCustomButton primaryButton;
	/**
	 * Written on every tick by veridCounter and read back in onFinish to decide whether time has
	 * run out.
	 */
	public PridaliaCustomTextview timerText;
	/**
	 * Replaced in initControls, started in processListeners, and cancelled in processQuestion,
	 * onDestroy and onBackPress.
	 */
	private veridCounter timer;
	/**
	 * Created in processQuestion or from the timeout dialog; onDestroy dismisses its progress
	 * dialog and cancels it if it has not finished.
	 */
	ContinueMitigationAsyncHelper continueHelper;

	private PridaliaCustomTextview questionText, questionSeqText;

	/**
	 * Two-way map filled by processDataForIdv: the question id plus option id maps to a radio
	 * button id, and that id maps back to the same key.
	 */
	private HashMap<String, String> optionIdMap;

	/**
	 * Loaded from the session in initControls and reloaded by the option click listener before it
	 * marks answers.
	 */
	private CreateTransferWithRiskMitigationWSRs riskResponse;

	/**
	 * True when a certain session attribute is null; passed unchanged to every
	 * ContinueMitigationAsyncHelper this class creates.
	 */
	boolean hasRiskData;

	/**
	 * One-based number of the question on screen, shown in questionSeqText and copied into the
	 * session so later screens continue the count.
	 */
	private int questionIndex;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		// Only the first call builds views; later calls skip straight to returning the cached
		// rootView.
		if (null == rootView) {
			final View view = inflater.inflate(R.layout.pop_verify_veridpayment,
					container, false);
			String val = "0";
			// val is always "0", so the conditional always picks view; the same holds for every
			// val check in this class.
			rootView = (Integer.parseInt(val) != 0) ? null : view;
			SessionState2.getInstance().setCurrentActivity(getActivity());
			SessionState2.getInstance().setCurrentFragment(this);
			BankingUtils.prepareActivity(this.getActivity());

			// Layout code taken from the configured gravity; it picks which of the two logo
			// holders below is shown.
			final int relativeOrientation = ResourceReader.getResourceTypeCode(new ConfigProvider2(getActivity())
					.getGravity().getGravity());

			// code 17 shows the logo container, any other code the title bar logo
			if (relativeOrientation != 17) {
				// Adds a title bar child with its logo made visible into the title container.
				final PridaliaCustomFramelayout titleContainer = (PridaliaCustomFramelayout) rootView
						.findViewById(R.id.title_container);
				final LayoutInflater linf = getActivity().getLayoutInflater();
				final View titleTxtView = linf.inflate(R.layout.layout_title_bar_child, null);
				final PridaliaCustomImageView imageView = (PridaliaCustomImageView) titleTxtView
						.findViewById(R.id.popmoneyLogo);
				titleContainer.addView(titleTxtView);
				imageView.setVisibility(View.VISIBLE);
			} else if (relativeOrientation == 17) {
				final PridaliaCustomRelativeLayout logoContainer = (PridaliaCustomRelativeLayout) rootView
						.findViewById(R.id.logoContainer);
				logoContainer.setVisibility(View.VISIBLE);
			}

			// Order matters: processListeners attaches optionClickListener to each new button, so
			// createListeners must run first, and both need the views and map set up by
			// initControls.
			initControls();
			createListeners();
			processListeners();
		}

		return rootView;
	}

	/**
	 * To initialize all the views here
	 */
	private void initControls() {

		String val = "0";

		questionTitleLayout = (PridaliaCustomLinearlayout) ((Integer.parseInt(val) != 0) ? null : rootView
				.findViewById(R.id.QuesTitleLay));
		LayoutInflater layoutInflater = ((Integer.parseInt(val) != 0) ? null : getActivity()
				.getLayoutInflater());

		// Inflates a second title bar child whose timer area is shown and whose logo is hidden, so
		// the countdown sits in the title bar.
		View view = (Integer.parseInt(val) != 0) ? null : layoutInflater.inflate(
				R.layout.layout_title_bar_child, null);
		PridaliaCustomFramelayout titleContainer = (PridaliaCustomFramelayout) ((Integer.parseInt(val) != 0) ? null
				: rootView.findViewById(R.id.title_container));
		PridaliaCustomLinearlayout timerTxtPop = (PridaliaCustomLinearlayout) ((Integer.parseInt(val) != 0) ? null
				: view.findViewById(R.id.timer_layout_pop));
		timerTxtPop.setVisibility(View.VISIBLE);
		titleContainer.addView(view);
		PridaliaCustomImageView imageView = (PridaliaCustomImageView) ((Integer.parseInt(val) != 0) ? null
				: titleContainer.findViewById(R.id.popmoneyLogo));
		imageView.setVisibility(View.GONE);
		timerText = (PridaliaCustomTextview) ((Integer.parseInt(val) != 0) ? null : timerTxtPop
				.findViewById(R.id.title_txt_time_pop));

		// A timeout stored in the session is read as seconds; for example a value of 60 becomes a
		// 60000 ms countdown ticking each 1000 ms, and a non-numeric value makes Integer.valueOf
		// throw.
		if (!BankingUtils
				.isNull(SessionState2.getInstance().getAttribute(
						XorStrings.getChars(116, "")))) {

			// Any earlier timer is cancelled before being replaced so two countdowns never update
			// timerText at once.
			if (null != timer) {
				timer.cancel();
			}
			int timeoutSeconds = Integer.valueOf(SessionState2
					.getInstance()
					.getAttribute(XorStrings.getChars(1121, ""))
					.toString());
			timer = new veridCounter(timeoutSeconds * 1000, 1000);
		} else {
			if (null != timer) {
				timer.cancel();
			}
			// With no stored timeout the countdown runs 90000 ms, that is 90 seconds.
			timer = new veridCounter(90000, 1000);
		}

		// An absent session value means no question has been shown yet, so numbering starts from
		// 0.
		if (BankingUtils
				.isNull(SessionState2.getInstance().getAttribute(
						R$1.toString("", -94))))
			questionIndex = 0;
		else
			questionIndex = (Integer) SessionState2
					.getInstance()
					.getAttribute(R$1.toString("", 4));

		hasRiskData = BankingUtils
				.isNull(SessionState2.getInstance().getAttribute(
						XorStrings.getChars(20, "")));
		// The title block above the question is shown only before the first question.
		if (questionIndex == 0)
			questionTitleLayout.setVisibility(View.VISIBLE);
		else
			questionTitleLayout.setVisibility(View.GONE);

		SessionState2.getInstance().setAttribute(
				R$1.toString("", 157), 0);
		// Starts as an empty map so later lookups have a map even when the response carries no
		// mitigation query.
		optionIdMap = new HashMap<String, String>();

		riskResponse = (CreateTransferWithRiskMitigationWSRs) SessionState2.getInstance()
				.getAttribute(XorStrings.getChars(325, ""));

		// optionIdMap is built only when a response with mitigation data is present; otherwise it
		// stays empty and buttons keep ids of their own.
		if (null != riskResponse && null != riskResponse.getRiskMitigation()) {
			RiskMitigation riskMitigation = riskResponse.getRiskMitigation();
			IDVMessage idvMessage = riskMitigation.getMitigationQuery();
			optionIdMap = processDataForIdv(idvMessage);
		}

		questionText = (PridaliaCustomTextview) ((Integer.parseInt(val) != 0) ? null : rootView
				.findViewById(R.id.riskQuestion));
		questionSeqText = (PridaliaCustomTextview) ((Integer.parseInt(val) != 0) ? null : rootView
				.findViewById(R.id.riskQuestionSeq));
		optionGroup = (RadioGroup) (((Integer.parseInt(val) != 0) ? null : rootView)
				.findViewById(R.id.risk_KbaQuestionGroup));
		primaryButton = (PridaliaCustomButton) (((Integer.parseInt(val) != 0) ? null : rootView)
				.findViewById(R.id.primaryButton));
		// The Next button starts disabled and is only enabled by the checked-change listener
		// below.
		ValidationUtils2.resetButton(primaryButton);
		((Integer.parseInt(val) != 0) ? null : primaryButton)
				.setText(getResources().getString(R.string.pop_KBA_nextBtnLabel));
		((Integer.parseInt(val) != 0) ? null : primaryButton).setEnabled(false); // by
		// default
		// the
		// next
		// button
		// is
		// disabled
		optionGroup.removeAllViews();

	}

	/**
	 * To create all the listeners here
	 */
	private final void createListeners() {
		RadioGroup.OnCheckedChangeListener checkChnageListener;
		final String val = "0";
		checkChnageListener = (Integer.parseInt(val) != 0) ? null
				: new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// RadioGroup reports -1 when nothing is checked, which clearCheck in
						// onClick triggers; Next is then disabled and loses its listener until a
						// new choice is made.
						if (checkedId != -1) {
							((Integer.parseInt(val) != 0) ? null : primaryButton)
									.setEnabled(true);
							primaryButton.setOnClickListener(VerifyVeridPayment.this);
						} else {
							if (Integer.parseInt(val) == 0)
								primaryButton.setEnabled(false);
							primaryButton.setOnClickListener((View.OnClickListener) null);
						}
					}
				};

		optionGroup.setOnCheckedChangeListener(checkChnageListener);

		// Marks which option of the current question is chosen: the clicked button's id is looked
		// up in optionIdMap to get its question/option key, and only the matching QueryOption is
		// set selected. For example, if question "q1" option "a" was given id 2, clicking the
		// button with id 2 returns "q1a", so option a becomes selected and every other option of
		// q1 becomes unselected.
		optionClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Session value holding the index of the question now on screen; only that
				// question's options are changed.
				Integer selectedField = (Integer) SessionState2
						.getInstance().getAttribute(R$1.toString("", 152));
				riskResponse = (CreateTransferWithRiskMitigationWSRs) SessionState2
						.getInstance().getAttribute(XorStrings.getChars(65, ""));
				RadioButton rb = (RadioButton) ((Integer
						.parseInt(val) != 0) ? null : v);
				final HashMap<String, String> map = optionIdMap;
				if (null != riskResponse) {
					if (null != riskResponse.getRiskMitigation()) {
						RiskMitigation riskMitigation = (Integer
								.parseInt(val) != 0) ? null
								: riskResponse.getRiskMitigation();
						IDVMessage idvMessage = riskMitigation
								.getMitigationQuery();
						if (idvMessage != null
								&& idvMessage.getQueryList() != null
								&& !idvMessage.getQueryList()
										.isEmpty()) {
							List<IDVQuery> queryList = idvMessage
									.getQueryList();

							// loop the each option against the question
							for (int x = 0; x < queryList.size(); x++) {
								IDVQuery query = queryList.get(x);

								String questionId = query.getId();

								// A null index leaves all selections as they were.
								if (null != selectedField
										&& selectedField == x) {
									for (QueryOptions queryOption : query.getQueryOptions()) {
										String optionId = (Integer
												.parseInt(val) != 0) ? null
												: queryOption
														.getOptionId();
										if (!BankingUtils
												.isNull((Object) map)) {
											String questionOptionFkCode = new StringBuilder()
													.append(questionId)
													.append("")
													.append(optionId)
													.toString();
											// Reverse lookup: the button id as text is the key
											// whose value is the question/option code.
											String optionIdCode = map.get(String.valueOf(rb.getId()));
											if (questionOptionFkCode
													.equals(optionIdCode))
												queryOption
														.setSelected(true);
											else
												queryOption
														.setSelected(false);
										}
									}
								}
							}
						}
					}
				}
			}
		};
	}

	/**
	 * Process the listeners
	 */
	private final void processListeners() {
		String val = "0";

		// Draws a question only when the response status and the mitigation method and status
		// match fixed codes; otherwise the group stays empty and the timer is not started.
		if (null != riskResponse && null != riskResponse.getStatus()
				&& (((Integer.parseInt(val) != 0) ? "" : R$1.toString("", 1325))
						.equals(riskResponse.getStatus().getStatusCode()))) {
			{
				RiskMitigation riskMitigation = (Integer.parseInt(val) != 0) ? null
						: riskResponse.getRiskMitigation();
				Integer questionOptionNumbers = (Integer) SessionState2
						.getInstance()
						.getAttribute(R$1.toString("", 135));
				// A missing session index means the first question, index 0.
				int selectedField = (questionOptionNumbers != null) ? questionOptionNumbers
						.intValue()
						: 0;
				if (null != riskMitigation
						&& (((Integer.parseInt(val) != 0) ? "" : R$1.toString("", 735))
								.equals(riskMitigation.getMitigationMethod()))
						&& (((Integer.parseInt(val) != 0) ? "" : R$1.toString("", 369))
								.equals(riskMitigation.getMitigationStatus()))) {
					IDVMessage idvMessage = riskMitigation.getMitigationQuery();
					if (idvMessage != null && idvMessage.getQueryList() != null
							&& !idvMessage.getQueryList().isEmpty()) {
						List<IDVQuery> queryList = idvMessage.getQueryList();

						// loop the each option against the question
						for (int x = 0; x < queryList.size(); x++) {
							// Only the question at the stored index is drawn; the loop breaks
							// right after it.
							if (x != selectedField)
								continue;
							IDVQuery query = queryList.get(x);
							String questionId = (Integer.parseInt(val) != 0) ? null
									: query.getId();
							// Advances the one-based number shown and saves it so the next screen
							// resumes from it.
							questionIndex = questionIndex + 1;
							PridaliaCustomTextview questionSeqText = (Integer
									.parseInt(val) != 0) ? null
									: VerifyVeridPayment.this.questionSeqText;
							questionSeqText.setText(new StringBuilder()
									.append(questionIndex)
									.append("").toString());
							SessionState2.getInstance().setAttribute(
									R$1.toString("", 84),
									Integer.valueOf(questionIndex));
							questionText.setText(query.getQuery());
							java.util.List<QueryOptions> queryOptions = (Integer
									.parseInt(val) != 0) ? null : query
									.getQueryOptions();

							// Builds one styled radio button per option, all sharing
							// optionClickListener, with padding and margins in pixels.
							for (QueryOptions queryOption : queryOptions) {
								RadioButton rb = null;

								RadioGroup.LayoutParams params = null;
								rb = ((Integer.parseInt(val) != 0) ? null
										: new RadioButton(getActivity()));
								params = ((Integer.parseInt(val) != 0) ? null
										: new RadioGroup.LayoutParams(
												RadioGroup.LayoutParams.WRAP_CONTENT,
												RadioGroup.LayoutParams.WRAP_CONTENT));

								rb.setButtonDrawable(R.drawable.radiobutton);
								rb.setTextColor(ResourceUtils
										.getColor(getResources(),
												R.color.list_view_text,
												getActivity()));

								rb.setClickable(true);

								rb.setOnClickListener(optionClickListener);
								rb.setPadding(30, 0, 30, 0);
								params.setMargins(0, 30, 30, 0);
								rb.setLayoutParams(params);
								optionGroup.addView(rb, params);
								if (0 == (Integer.parseInt(val)))
									rb.setText(queryOption.getOptionText());
								String optionIdCode = "";

								// Ids come from optionIdMap; with a blank lookup the button keeps
								// the id the RadioGroup gave it.
								if (!BankingUtils
										.isNull((Object) optionIdMap)) {

									String questionOptionFkCode = new StringBuilder()
											.append(questionId)
											.append("")
											.append(queryOption.getOptionId())
											.toString();
									optionIdCode = optionIdMap
											.get(questionOptionFkCode);
								}

								// Map values start at 2, so mapped ids are always positive, which
								// the optionId > 0 check in onClick relies on.
								if (!BankingUtils
										.isBlank(optionIdCode))
									rb.setId(Integer.parseInt(optionIdCode));
							}
							break;
						}
						// The countdown starts only when a non-empty question list was found.
						timer.start();
					}
				}
			}
		}
	}

	/**
	 * Submits the answers: stops the timer, builds request parameters for each question in the
	 * list and runs a new ContinueMitigationAsyncHelper with them.
	 */
	private final void processQuestion(PridaliaCustomTextview question,
			RiskMitigation riskMitigation, IDVMessage idvMessage,
			List<IDVQuery> queryList) {

		String val = "0";

		if (Integer.parseInt(val) == 0)
			timer.cancel();
		continueHelper = (Integer.parseInt(val) != 0) ? null
				: new ContinueMitigationAsyncHelper(this, hasRiskData, true,
						false);

		// loop the each option against the question
		ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();
		IDVQuery query;
		for (int x = 0; x < queryList.size(); x++) {

			query = queryList.get(x);
			postParams.add((Integer.parseInt(val) != 0) ? null
					: (new BasicNameValuePair(
							XorStrings.getChars(2173, ""),
							URLEncoder.encode(idvMessage
									.getIdvReferenceId()))));

			postParams
					.add((Integer.parseInt(val) != 0) ? null
							: (new BasicNameValuePair(
									XorStrings.getChars(945, ""),
									URLEncoder.encode(idvMessage
											.getMessageId()))));
			postParams
					.add((Integer.parseInt(val) != 0) ? null
							: (new BasicNameValuePair(
									R$1.toString("", 69),
									URLEncoder.encode(query
											.getQuery()))));

			postParams
					.add((Integer.parseInt(val) != 0) ? null
							: (new BasicNameValuePair(
									XorStrings.getChars(561, ""),
									URLEncoder.encode(String
											.valueOf(query
													.getQueryType())))));

			postParams.add((Integer.parseInt(val) != 0) ? null
					: (new BasicNameValuePair(
							R$1.toString("", 3),
							String.valueOf(query.getId()))));
			postParams
					.add((Integer.parseInt(val) != 0) ? null
							: (new BasicNameValuePair(
									R$1.toString("", 4),
									URLEncoder.encode(String
											.valueOf(riskMitigation
													.getReferenceId())))));
			postParams
					.add((Integer.parseInt(val) != 0) ? null
							: (new BasicNameValuePair(
									XorStrings.getChars(68, ""),
									URLEncoder.encode(String
											.valueOf(idvMessage
													.getIdvSequenceId())))));
			// The question number is read back from the session and shown before the request is
			// sent; a null value here would fail on unboxing.
			questionIndex = (Integer) SessionState2
					.getInstance()
					.getAttribute(XorStrings.getChars(2067, ""));
			questionSeqText.setText(new StringBuilder().append(questionIndex)
					.append("").toString());
			if (Integer.parseInt(val) == 0)
				question.setText(query.getQuery());
			java.util.List<QueryOptions> queryOptions = query.getQueryOptions();
			for (int i = 0; i < queryOptions.size(); i++) {

				QueryOptions queryOption = queryOptions.get(i);
				// Only options flagged by optionClickListener add their id and text to the
				// request.
				if (queryOption.isSelected()) {
					postParams
							.add(new BasicNameValuePair(
									XorStrings.getChars(159, ""),
									URLEncoder.encode(queryOption
											.getOptionId())));
					postParams
							.add(new BasicNameValuePair(
									R$1.toString("", 153),
									URLEncoder.encode(queryOption
											.getOptionText())));
				}
			}
		}
		// The helper receives a one-element array holding the whole parameter list.
		continueHelper
				.execute(new ArrayList[] { postParams });
	}

	/**
	 * OnClick Listener's coded here
	 */
	@Override
	public void onClick(final View view) {
		if (view == primaryButton) {
			String val = "0";
			((Integer.parseInt(val) != 0) ? null : questionTitleLayout)
					.setVisibility(View.GONE);
			// Returns -1 when no option is checked.
			int optionId = optionGroup.getCheckedRadioButtonId();
			AlertDialog alert = null;
			// Positive ids are those from optionIdMap; 0 or values below -1 match neither branch
			// and nothing happens.
			if (optionId > 0) {
				CreateTransferWithRiskMitigationWSRs resp = (CreateTransferWithRiskMitigationWSRs) SessionState2
						.getInstance().getAttribute(R$1.toString("", 225));
				if (null != resp && null != resp.getStatus()) {
					if (XorStrings.getChars(132, "")
							.equals(resp.getStatus().getStatusCode())) {
						RiskMitigation riskMitigation = (Integer
								.parseInt(val) != 0) ? null
								: resp.getRiskMitigation();
						// The stored index is advanced by one and saved; if none is stored,
						// selectedField stays 0 and nothing is saved.
						Integer questionOptionNumbers = (Integer) SessionState2
								.getInstance()
								.getAttribute(XorStrings.getChars(3, ""));
						int selectedField = (questionOptionNumbers != null) ? questionOptionNumbers
								.intValue() : 0;
						if (questionOptionNumbers != null) {
							selectedField = questionOptionNumbers.intValue() + 1;
							SessionState2
									.getInstance()
									.setAttribute(
											XorStrings.getChars(162, ""),
											new Integer(selectedField));
						}
						if (null != riskMitigation
								&& (XorStrings.getChars(-37, "")
										.equals(riskMitigation
												.getMitigationMethod()))
								&& (R$1.toString("", 159)
										.equals(riskMitigation
												.getMitigationStatus()))) {
							IDVMessage idvMessage = riskMitigation
									.getMitigationQuery();
							if (idvMessage != null
									&& idvMessage.getQueryList() != null
									&& !idvMessage.getQueryList().isEmpty()) {
								List<IDVQuery> queryList = idvMessage
										.getQueryList();
								// Once the advanced index reaches the list size every question has
								// been answered; for example with three questions, answering index
								// 2 gives 3 and triggers submission.
								if (selectedField == queryList.size()) {
									processQuestion(questionText, riskMitigation,
											idvMessage, queryList);
									return;
								}
								// Old buttons are removed and the check cleared, which fires the
								// checked-change listener with -1 and disables Next for the new
								// question.
								optionGroup.removeAllViews();
								optionGroup.clearCheck();

								// loop the each option against the question
								for (int x = 0; x < queryList.size(); x++) {

									// Same one-question draw as in processListeners, for the
									// advanced index.
									if (x != selectedField)
										continue;

									IDVQuery query = queryList.get(x);

									String questionId = (Integer
											.parseInt(val) != 0) ? null
											: query.getId();

									// The number shown is taken from the session rather than the
									// field, then incremented and saved again.
									questionIndex = (Integer) SessionState2
											.getInstance()
											.getAttribute(R$1.toString("", 1363));

									questionIndex = questionIndex + 1;

									questionSeqText.setText(new StringBuilder()
											.append(questionIndex)
											.append("").toString());

									SessionState2.getInstance()
											.setAttribute(
													XorStrings.getChars(1085, ""),
													Integer.valueOf(questionIndex));

									questionText.setText(query.getQuery());

									java.util.List<QueryOptions> queryOptions = query.getQueryOptions();
									for (QueryOptions queryOption : queryOptions) {
										RadioButton rb = null;
										RadioGroup.LayoutParams params = null;

										rb = (Integer.parseInt(val) != 0) ? null
												: new RadioButton(
														getActivity());
										params = (Integer.parseInt(val) != 0) ? null
												: new RadioGroup.LayoutParams(
														RadioGroup.LayoutParams.WRAP_CONTENT,
														RadioGroup.LayoutParams.WRAP_CONTENT);

										rb.setTextColor(ResourceUtils
												.getColor(
														getResources(),
														R.color.list_view_text,
														getActivity()));
										rb.setButtonDrawable(R.drawable.radiobutton);
										rb.setClickable(true);
										rb.setOnClickListener(optionClickListener);
										rb.setPadding(30, 0, 30, 0);
										params.setMargins(0, 30, 30, 0);
										rb.setLayoutParams(params);
										optionGroup.addView(rb, params);
										rb.setText(queryOption.getOptionText());

										String questionOptionFkCode = new StringBuilder()
												.append(questionId)
												.append("")
												.append(queryOption.getOptionId())
												.toString();
										String optionIdCode = (Integer
												.parseInt(val) != 0) ? null
												: optionIdMap
														.get(questionOptionFkCode);

										if (!BankingUtils
												.isBlank(optionIdCode))
											rb.setId(Integer.parseInt(optionIdCode));
									}

								}
							}
						}
					}
				}
			} else if (optionId == -1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(),
						R.style.MyDialogTheme);
				// The dialog is only built when val is "0", which always holds, so alert is never
				// null when shown.
				if (Integer.parseInt(val) == 0) {
					alert = builder.create();
					alert.setMessage(getResources()
							.getString(R.string.kba_question_checked_answer));
				}
				alert.show();
				BankingUtils.showDialogSafely(super.appContext, alert);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown so onFinish cannot show a timeout alert after the fragment is gone.
		if (null != timer) {
			timer.cancel();
		}
		// A helper still pending or running is cancelled and its progress dialog dismissed.
		if (continueHelper != null
				&& continueHelper.getStatus() != AsyncTask.Status.FINISHED) {
			continueHelper.dismissProgressDialog();
			continueHelper.cancel(true);
		}
	}

	/**
	 * Simple counter class to countdown time remaining to answer the veriq
	 * question
	 *
	 **/
	public class veridCounter extends CountDownTimer {

		/**
		 * Takes the total duration and the tick interval in milliseconds, passed straight to
		 * CountDownTimer.
		 */
		public veridCounter(final long millisInFuture,
				final long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			String val = "0";
			// The timeout alert appears only when the text shown parses to at most 1.0; for
			// example " 1" gives 1.0 and shows the alert, while blank text shows nothing.
			if (!BankingUtils
					.isBlank(timerText.getText().toString())) {
				if (BankingUtils.parseDoubleSafe((Integer.parseInt(val) != 0) ? null
						: timerText.getText().toString()) <= 1.0) {
					String timeoutAlertMsg = (Integer.parseInt(val) != 0) ? null
							: (getResources()
									.getString(R.string.kba_question_time_out));
					PopSsoData ssoData = (PopSsoData) SessionState2
							.getInstance()
							.getAttribute(R$1.toString("", 429));
					// A value from the SSO data in the session replaces a placeholder in the
					// timeout message.
					String ssoValue = BankingUtils.getCePropertyValue(ssoData,
							XorStrings.getChars(6, ""));

					timeoutAlertMsg = timeoutAlertMsg
							.replace(R$1.toString("", 241), ssoValue);
					showAlertForKBATimeout(R$1.toString("", 5),
							timeoutAlertMsg);

				}

			}
		}

		@Override
		public void onTick(final long millisUntilFinished) {
			String val = "0";
			((Integer.parseInt(val) != 0) ? null : timerText)
					.setText(new StringBuilder().append(" ")
							.append(millisUntilFinished / 1000).toString());
		}
	}

	/**
	 * alert alert for Kba timeout.
	 *
	 * @param errorTitle
	 * @param errorMessage
	 */
	private void showAlertForKBATimeout(final String errorTitle,
			final String errorMessage) {
		// On dismissal the dialog starts a ContinueMitigationAsyncHelper with an empty parameter
		// list, so the flow continues with no answers sent.
		BankingUtils.showAlert(getActivity(), errorTitle,
				R.drawable.payment_failure, errorMessage,
				R$1.toString("", 3363),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface alert, int id) {
						alert.dismiss();

						continueHelper = new ContinueMitigationAsyncHelper(
								VerifyVeridPayment.this, hasRiskData,
								true, false);

						continueHelper
								.execute(new ArrayList[] { new ArrayList<NameValuePair>() });
					}
				}, false);

	}

	@Override
	public void onBackPress() {
		// Cleanup and navigation run only when the session is not active; otherwise back press
		// does nothing here.
		if (!SessionState2.getInstance().isActive()) {
			String val = "0";
			if (!BankingUtils.isNull(timer)) {
				timer.cancel();
			}

			// The preferences read here are cleared once the request has been started.
			final SharedPreferences settings = (Integer.parseInt(val) != 0) ? null
					: getActivity()
							.getSharedPreferences(R$1.toString("", 3), 0);

			((Integer.parseInt(val) != 0) ? null
					: new ManageProfileAsyncHelper(
							this,
							R$1.toString("", 96),
							SendMoney.class,
							R$1.toString("", 185),
							PopWebServiceClient.RequestMethod.GET))
					.execute(new ArrayList[] { new ArrayList<NameValuePair>() });
			// Three session attributes are removed so a later visit starts fresh.
			SessionState2.getInstance().removeAttribute(
					XorStrings.getChars(1127, ""));
			SessionState2.getInstance().removeAttribute(
					XorStrings.getChars(-88, ""));
			SessionState2.getInstance().removeAttribute(
					R$1.toString("", 2655));
			BankingUtils.clearPreferences(settings);

			// The parent back handling runs only after the request is started and the state is
			// cleared.
			super.onBackPress();
		}
	}

	@Override
	public void onResume() {
		String val = "0";
		super.onResume();
		// The toolbar is set up again on every resume with the verification title.
		setupToolbar((Integer.parseInt(val) != 0) ? null : rootView,
				getResources().getString(R.string.pop_kba_verify));
	}

	/**
	 * Gives each question/option pair a button id and stores both directions in one map. The
	 * counter starts at 1 and is incremented before use, so ids begin at 2; for example a question
	 * "q1" with options "a" and "b" stores "q1a"→"2", "2"→"q1a", "q1b"→"3" and "3"→"q1b". Keys are
	 * question and option ids joined with nothing between, and a repeated key overwrites the
	 * earlier entry.
	 */
	public HashMap<String, String> processDataForIdv(IDVMessage idvMessage) {
		String val = "0";
		int optionId = 1;
		HashMap<String, String> map = new HashMap<String, String>();

		if (idvMessage != null && idvMessage.getQueryList() != null
				&& !idvMessage.getQueryList().isEmpty()) {

			{
				List<IDVQuery> queryList = idvMessage.getQueryList();

				// loop the each option against the question
				for (int x = 0; x < queryList.size(); x++) {

					IDVQuery query = queryList.get(x);

					String questionId = (Integer.parseInt(val) != 0) ? null
							: query.getId();

					java.util.List<QueryOptions> queryOptions = query
							.getQueryOptions();
					for (QueryOptions queryOption : queryOptions) {
						optionId = optionId + 1;

						String key = new StringBuilder()
								.append(questionId)
								.append("")
								.append((Integer.parseInt(val) != 0) ? null
										: queryOption.getOptionId())
								.toString();
						String value = String.valueOf(optionId);

						map.put(key, value);
						map.put(value, key);
					}
				}
			}
		}
		// Returns an empty map when the message or its query list is null or empty.
		return map;
	}

	/**
	 * Set in createListeners and shared by every radio button created in processListeners and
	 * onClick.
	 */
	private android.view.View.OnClickListener optionClickListener;

	public static class ParseException extends RuntimeException {
	}
}
