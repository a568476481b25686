/*
 * Runs the two-factor step of real-time account verification and the fallback to trial-deposit
 * activation. onCreateView reads the stored sign-on data and the fragment arguments (account,
 * verification response, institution info). bindViews then wires the layout, and
 * buildQuestionFields turns the parameters of the response's first status entry into
 * knowledge-question rows or a single code box. onClick packs those parameters and the typed
 * answers into name/value pairs and runs them on a FragmentPostTask. onResult parses the reply and
 * goes back, rebuilds the fields for a further challenge, or offers retry or activation based on
 * remaining attempts. params, questionMap, answerEdits, twoFactorRequired and accountData are
 * written by the build step and read by the submit step, so buildQuestionFields must run before a
 * submit can send anything.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.Fiinfo;
import com.pridalia.common.dto.GetAccountServicesWSRs;
import com.pridalia.common.dto.GetUserAccountsWSRs;
import com.pridalia.common.dto.Param;
import com.pridalia.common.dto.ProcessSSOKeyWSRs;
import com.pridalia.common.dto.RealTimeAccountVerificationInfoStatus;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.common.dto.VerifyAccountRealTimeWSRs;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * This fragment is used to Verify Real Time verification process and get 2FA answers.
 */

public class RealTimeVerifyFragment extends BaseFragment implements View.OnClickListener,
        ResultListener, BaseFragment.BaseCallback {
    /**
     * Summary line whose resource text gets the institution name substituted in onCreateView after
     * bindViews has found it.
     */
    private PridaliaCustomTextview activateSummaryText;
    /**
     * Date picker fragment found by tag in goBack; it is assigned only there and used right away.
     */
    private AccountDatePickerFragment dialogFragment;
    private Fiinfo fiInfo;
    private View rootView;
    private AccountData accountData;
    /**
     * Parameters of the first verification status, replaced on every buildQuestionFields call and
     * read by onClick to build the request pairs.
     */
    private List<Param> params;
    /**
     * Submit task currently running, if any; onDestroy cancels it while its status is not
     * FINISHED.
     */
    private FragmentPostTask verifyTask;
    /**
     * Verification response whose first status drives the fields; onResult replaces it when the
     * reply asks for a further challenge.
     */
    private VerifyAccountRealTimeWSRs verifyResponse;
    /**
     * Maps a knowledge-answer parameter name to its question text. Each name is also stored as the
     * content description of its answer field, so onClick can map a field back to its question.
     */
    private HashMap<String, String> questionMap;
//region private components

    private PridaliaCustomRelativeLayout errorContainer;
    private PridaliaCustomTextview errorText;
    private PridaliaCustomTextview trailDepositText;
    private PridaliaCustomLinearlayout securityQuestionsLayout;
    /**
     * The three arrays are sized to questionMap by buildAnswerRows, and index i in each belongs to
     * the same question.
     */
    private PridaliaCustomTextview[] answerLabels;
    private PridaliaCustomEdittext[] answerEdits;
    private PridaliaCustomLinearlayout[] answerRows;
    private PridaliaCustomButton submitButton;
    private PridaliaCustomEdittext codeEdit;
    private PridaliaCustomLinearlayout codeLayout;
    private PridaliaCustomTextview verifySummaryText;

    /**
     * Set by each matching parameter in buildQuestionFields, so the last match wins; when true,
     * onClick skips the empty-answer check and the knowledge-answer pairs.
     */
    private boolean twoFactorRequired;

//endregion


    private TnSsoData ssoData;
    /**
     * Starts empty so the replace in onCreateView gets a non-null value when no account was passed
     * in.
     */
    private String fiName = "";

    /**
     * Arguments built for the next screen in proceedToActivation; the static accessors below
     * expose it and the other argument-derived fields to other classes.
     */
    private Bundle bundle;

    /**
     * Stores the bundle on the given fragment and returns the same bundle, so a caller can store
     * it and pass it on in one expression.
     */
    public static Bundle setResultBundle(RealTimeVerifyFragment fragment, Bundle bundle) {
        fragment.bundle = bundle;
        return bundle;
    }

    public static Bundle getResultBundle(RealTimeVerifyFragment fragment) {
        return fragment.bundle;
    }

    /**
     * Returns the account held by the fragment; onResult may have replaced it with the first
     * account from a reply.
     */
    public static AccountData getSerializableData(RealTimeVerifyFragment fragment) {
        return fragment.accountData;
    }

    public static Fiinfo getFiinfo(RealTimeVerifyFragment fragment) {
        return fragment.fiInfo;
    }

    /**
     * Toggles visibility of error bar with given error message.
     *
     * @param message error text.
     */
    private void showError(String message) {
        // The bar stays visible until onResume hides it again.
        errorContainer.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    /**
     * One-button alert whose listener dismisses and then calls proceedToActivation(true), so the
     * trial-deposit path first pops back to the accounts screen. Session-expired exceptions are
     * swallowed here and in the listener.
     */
    private void showDialog(String title, String message) {
        try {
            ValidationUtils.showAlertDialog(getActivity(), title, message, R$1.toString("", 35),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                dialogInterface.dismiss();
                                proceedToActivation(true);
                            } catch (SessionExpiredException e) {
                            }
                        }
                    }, false);
        } catch (SessionExpiredException e) {
        }
    }

    /**
     * Continues with the trial deposit activation of the account, or shows why it is not possible.
     *
     * @param showSelection Flag to pop the back stack to the accounts screen before showing activation summary.
     */
    private void proceedToActivation(boolean showSelection) {
        String message;
        // Continues only when an account exists and has attempts left. For example, remaining
        // attempts 0 skips to the max-attempts message shown at the end.
        if (!ValidationUtils.isNull(accountData) && accountData.getRemainingAttempts() > 0) {
            ActivationSummaryFragment tdFragment = null;
            AccountSelectionFragment accountFragment = null;

            if (!ValidationUtils.isNull(accountData)) {
                // Account status 1 or 2 leads to account selection with the account already in the
                // bundle. Any other status leads to the activation summary.
                if (accountData.getCdStatus() != 1 && accountData.getCdStatus() != 2) {
                    tdFragment = new ActivationSummaryFragment();
                    bundle = new Bundle();
                } else {
                    accountFragment = new AccountSelectionFragment();

                    bundle = new Bundle();
                    bundle.putSerializable(R$1.toString("", -12), accountData);
                }
            }

            if (ValidationUtils.isNull(bundle)) {
                message = getResources().getString(
                        com.pridalia.fsvframework.R.string.tn_trail_deposit_verification_failed)
                        .replace(
                                R$1.toString("", 5),
                                BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 6)));
            } else {
                if (accountData != null) {
                    // The bundle then gets the account, the institution info and the home
                    // nickname, which falls back to empty when the sign-on data has no key
                    // response.
                    bundle.putSerializable(R$1.toString("", -100), accountData);
                }
                bundle.putSerializable(R$1.toString("", 5), fiInfo);

                String homeNickName = "";
                ProcessSSOKeyWSRs ssoWSRs = ssoData
                        .getProcessSSOKeyWSRs();
                if (ssoWSRs != null) {
                    homeNickName = ssoWSRs.getHomeNickName();
                }
                bundle.putSerializable(R$1.toString("", 5), homeNickName);

                // Repeats the status test above, so the bundle goes to the fragment that was
                // created for that status.
                if (accountData.getCdStatus() == 1
                        || accountData.getCdStatus() == 2) {
                    accountFragment.setArguments(bundle);
                    replaceFragment(accountFragment, SessionIdProvider.getContainerId(), true);
                } else {
                    // With showSelection, the back stack is popped to the AccountsFragment entry.
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so that entry is removed too before the
                    // summary is shown.
                    if (showSelection) {
                        getActivity().getSupportFragmentManager()
                                .popBackStack(AccountsFragment.class.getName(), 1);
                    }
                    tdFragment.setArguments(bundle);
                    replaceFragment(tdFragment, SessionIdProvider.getContainerId(), true);
                }
                // Returning here means the dialog below appears only on the failure paths that set
                // message.
                return;
            }
        } else {
            message = getResources().getString(
                    com.pridalia.fsvframework.R.string.td_max_attempts_reached_msg
            );
        }
        // Shows whichever message was chosen above: the attempts-exhausted text or the
        // verification-failed text.
        ValidationUtils.showMessageDialog(getActivity(), null, message);
    }


    /**
     * Shows Security Code Edit box with label to enter one time passcode.
     *
     * @param emphasis Flag to control styling of code label.
     *                 Style differs whether emphasize is required.
     */
    private void showCodeInput(boolean emphasis, String figValue) {
        // Shows the code box with an empty entry and the prompt text; with emphasis the prompt
        // value is rendered as HTML, otherwise as plain text.
        codeLayout.setVisibility(View.VISIBLE);
        codeEdit.setText("");
        verifySummaryText.setVisibility(View.VISIBLE);
        verifySummaryText.setText(emphasis ? ResourceUtils.fromHtml(figValue) : figValue);

        // The watcher enables submit and makes this fragment its click listener only while the box
        // holds text, and removes both when it is empty. This is why onClick can only fire with a
        // code entered.
        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!codeEdit.getText().toString().isEmpty()) {
                        submitButton.setEnabled(true);
                        submitButton.setOnClickListener(RealTimeVerifyFragment.this);
                    } else {
                        submitButton.setEnabled(false);
                        submitButton.setOnClickListener(null);
                    }
                } catch (SessionExpiredException e) {
                }
            }
        });
    }

    /**
     * Called when an answer field is updated.
     * Enables or disables submit button depending on whether the answer fields are empty.
     */
    private void updateSubmitState() {
        // Each loop pass overwrites the button state, so the result follows the last answer field.
        // For example, with two questions and only the first filled, the button ends disabled. The
        // loop relies on answerEdits having questionMap.size() entries, which buildAnswerRows
        // guarantees.
        DebugLog.traceString(R$1.toString("", 112), String.valueOf(questionMap.size()));
        for (int i = 0; i < questionMap.size(); i++) {
            if (!answerEdits[i].getText().toString().isEmpty()) {
                submitButton.setEnabled(true);
                submitButton.setOnClickListener(this);
            } else {
                submitButton.setEnabled(false);
                submitButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Two-choice dialog: the first listener dismisses and leaves through goBack; the second
     * dismisses and calls proceedToActivation(false), so no back-stack pop happens first.
     */
    private void showRetryDialog(String title, String message) {
        try {
            ValidationUtils.showConfirmDialog(getActivity(), title, message, getResources()
                            .getString(com.pridalia.fsvframework.R.string.tn_realtime_relogin_button_label), getResources()
                            .getString(com.pridalia.fsvframework.R.string.tn_realtime_tn_button_label),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            goBack();
                        }
                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                                proceedToActivation(false);
                            } catch (SessionExpiredException e) {
                            }
                        }
                    }, false);
        } catch (SessionExpiredException e) {
        }
    }

//region initialize components

    /**
     * Initializes components from XML.
     */
    private void bindViews(View parent) {
        // The whole binding runs in one try, so an exception here is logged and every view after
        // the failing step stays unbound. Later callers such as onResume then see null.
        try {
            activateSummaryText = (PridaliaCustomTextview) parent
                    .findViewById(com.pridalia.fsvframework.R.id.tn_txtActivateSummaryWithTD);
            trailDepositText = (PridaliaCustomTextview) parent
                    .findViewById(com.pridalia.fsvframework.R.id.tn_txtTrailDeposit);
            errorText = (PridaliaCustomTextview) parent
                    .findViewById(com.pridalia.fsvframework.R.id.txtViewError);
            errorContainer = (PridaliaCustomRelativeLayout) parent
                    .findViewById(com.pridalia.fsvframework.R.id.statusErrorContainer);
            codeLayout = (PridaliaCustomLinearlayout) parent
                    .findViewById(com.pridalia.fsvframework.R.id.codeLayout);
            codeEdit = (PridaliaCustomEdittext) parent
                    .findViewById(com.pridalia.fsvframework.R.id.tn_edtCode);
            verifySummaryText = (PridaliaCustomTextview) parent
                    .findViewById(com.pridalia.fsvframework.R.id.tn_txtVerifySummary);

            // The trial-deposit link is built only when the institution reports a verification
            // mode whose trial-deposit value reads as true; if the info or the mode is missing,
            // the view keeps its layout visibility.
            if (fiInfo != null) {
                if (fiInfo.getFiverificationMode() != null) {
                    DebugLog.logObject(XorStrings.getChars(665, ""), fiInfo
                            .getFiverificationMode().getTrialDeposit());
                    if (Boolean.valueOf(fiInfo.getFiverificationMode().getTrialDeposit())) {

                        SpannableString spanString = new SpannableString(
                                getResources().getString(
                                        com.pridalia.fsvframework.R.string.tn_addaccount_testdeposit_label)
                        );

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                try {
                                    proceedToActivation(false);
                                } catch (SessionExpiredException e) {
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                try {
                                    // Only turns off the default underline; the link colour comes
                                    // from the ForegroundColorSpan added below.
                                    ds.setUnderlineText(false);
                                } catch (SessionExpiredException e) {
                                }
                            }
                        };

                        // The span covers characters 15 to 41 of the label (the end is exclusive).
                        // A label shorter than 42 characters makes setSpan throw, which the outer
                        // catch logs.
                        int clickableStart = 15;
                        int clickableEnd = 42;
                        spanString.setSpan(clickableSpan, clickableStart, clickableEnd, 0);
                        spanString.setSpan(new StyleSpan(Typeface.NORMAL), clickableStart, clickableEnd, 0);
                        spanString.setSpan(new ForegroundColorSpan(getResources()
                                        .getColor(com.pridalia.fsvframework.R.color.app_link_color)), clickableStart,
                                clickableEnd, 0);
                        // LinkMovementMethod is what routes taps to the ClickableSpan; without it
                        // the text would look like a link but never call proceedToActivation.
                        trailDepositText.setMovementMethod(LinkMovementMethod.getInstance());
                        trailDepositText.setText(spanString);
                        trailDepositText.setVisibility(View.VISIBLE);
                    } else {
                        trailDepositText.setVisibility(View.INVISIBLE);
                    }
                }
            }

            submitButton = (PridaliaCustomButton) parent
                    .findViewById(com.pridalia.fsvframework.R.id.primaryButton);
            // The button is reset before use, and it stays disabled below until an answer or code
            // watcher enables it.
            ViewHelper.resetButton(submitButton);

            submitButton.setText(getResources()
                    .getString(com.pridalia.fsvframework.R.string.tn_addaccount_submit_label));

            securityQuestionsLayout = (PridaliaCustomLinearlayout) parent
                    .findViewById(com.pridalia.fsvframework.R.id.securityQuestions);

            DebugLog.traceString(R$1.toString("", 2597), XorStrings.getChars(705, ""));
            // Must run after codeLayout, verifySummaryText and securityQuestionsLayout are bound,
            // because building the fields shows and hides them.
            buildQuestionFields();
            DebugLog.traceString(XorStrings.getChars(169, ""), XorStrings.getChars(5, ""));

            submitButton.setEnabled(false);

        } catch (Exception e) {
            DebugLog.traceString(XorStrings.getChars(175, ""),
                    e.toString());
        }
    }

//endregion

//region Build Answers

    /**
     * Dynamically builds arbitrary number of 2FA question fields.
     */
    private void buildQuestionFields() {
        // Builds nothing unless the response has a non-empty status list, and only the first
        // status entry's parameters are used.
        List<RealTimeAccountVerificationInfoStatus> statuses;
        if (verifyResponse != null) {
            if (verifyResponse.getRealTimeAccountVerificationInfoStatusList() != null) {
                if (!ValidationUtils.isEmpty(verifyResponse
                        .getRealTimeAccountVerificationInfoStatusList()
                        .getRealTimeAccountVerificationInfoStatus())) {

                    statuses = verifyResponse
                            .getRealTimeAccountVerificationInfoStatusList()
                            .getRealTimeAccountVerificationInfoStatus();
                    params = statuses.get(0)
                            .getTwoFARealtimeAcctVerificationParam()
                            .getParam();

                    // A fresh map and a cleared layout on each call, so a rebuild after a further
                    // challenge drops old questions.
                    questionMap = new HashMap<>();
                    securityQuestionsLayout.removeAllViews();
                    for (Param param : params) {
                        DebugLog.logObject(R$1.toString("", 6),
                                new StringBuilder().append(
                                        R$1.toString("", 231)).append(
                                        param.getName())
                                        .toString());
                        // Parameter names are matched by substring against resource strings.
                        // Knowledge answers become question rows and hide the code input. The
                        // action, content-logon and identity-code kinds show the code box. Names
                        // matching none are not shown but still go to the request in onClick.
                        if (param.getName().contains(
                                getResources().getString(com.pridalia.fsvframework.R.string.tn_kba_answer))) {
                            DebugLog.logObject(R$1.toString("", 148), param.getValue());

                            questionMap.put(param.getName(), param.getValue());
                            codeLayout.setVisibility(View.GONE);
                            verifySummaryText.setVisibility(View.GONE);
                            // Called once per knowledge parameter; each call rebuilds every row
                            // from the whole map, so after the loop there is one row per question.
                            buildAnswerRows();
                            twoFactorRequired = false;
                        } else if (param.getName().contains(
                                getResources().getString(
                                        com.pridalia.fsvframework.R.string.tn_rt_2fa_action))) {
                            twoFactorRequired = true;
                            DebugLog.logObject(XorStrings.getChars(47, ""),
                                    new StringBuilder().append(
                                            R$1.toString("", 52)).append(
                                            param.getValue()).toString());
                            showCodeInput(true, param.getValue());
                        } else if (param.getName().contains(
                                getResources().getString(
                                        com.pridalia.fsvframework.R.string.tn_rt_2fa_contentLogon))) {
                            twoFactorRequired = true;
                            DebugLog.logObject(XorStrings.getChars(2295, ""),
                                    new StringBuilder().append(
                                            R$1.toString("", 19))
                                            .append(param.getValue())
                                            .toString());
                            showCodeInput(true, param.getValue());
                        } else if (param.getName().contains(
                                getResources().getString(
                                        com.pridalia.fsvframework.R.string.tn_rt_2fa_idenCode))) {
                            twoFactorRequired = true;
                            DebugLog.logObject(XorStrings.getChars(5, ""),
                                    new StringBuilder().append(
                                            XorStrings.getChars(205, ""))
                                            .append(param.getName()).toString());
                            // The identity-code kind passes emphasis false, so its trimmed value
                            // is shown as plain text instead of HTML.
                            showCodeInput(false, param.getValue().toString().trim());
                            codeLayout.setVisibility(View.VISIBLE);
                            verifySummaryText.setVisibility(View.VISIBLE);
                            verifySummaryText.setText(param.getValue().toString()
                                    .trim());
                        }

                    }
                }
            }
        }
    }

    /**
     * Called to dynamically build UI for each question answer.
     */
    private void buildAnswerRows() {
        // Clears old rows, so repeated calls never leave duplicate fields behind.
        securityQuestionsLayout.removeAllViews();

        if (!ValidationUtils.isEmpty(questionMap)) {
            // HashMap key order is unspecified, so the on-screen order and index i follow keySet
            // iteration. onClick therefore finds each question through the field's content
            // description, not its position.
            Set<String> keySet = questionMap.keySet();
            answerEdits = new PridaliaCustomEdittext[questionMap.size()];
            answerLabels = new PridaliaCustomTextview[questionMap.size()];
            answerRows = new PridaliaCustomLinearlayout[questionMap.size()];

            int i = 0;
            for (String question : keySet) {

                DebugLog.logString(XorStrings.getChars(105, ""), new StringBuilder()
                        .append(XorStrings.getChars(-50, "")).append(question)
                        .append(questionMap.get(question)).toString());

                // The row is inflated through a theme wrapper so it picks up the list-item
                // background style.
                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(
                        getActivity(), com.pridalia.fsvframework.R.style.listitem_background);

                answerRows[i] = new PridaliaCustomLinearlayout(themeWrapper, null, 0);

                answerRows[i]
                        .setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                answerRows[i]
                        .setOrientation(LinearLayout.HORIZONTAL);

                // The edit field gets its own style wrapper, and its background is cleared so only
                // the row background shows.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(),
                        com.pridalia.fsvframework.R.style.fsv_edittext_style);
                answerEdits[i] = new PridaliaCustomEdittext(wrapper);
                answerEdits[i].setBackground(null);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                layoutParams.setMargins(
                        (int) getResources().getDimension(com.pridalia.fsvframework.R.dimen.marginlevel_activity), 0,
                        (int) getResources().getDimension(com.pridalia.fsvframework.R.dimen.marginlevel_activity), 0);
                layoutParams.gravity = Gravity.CENTER;
                answerEdits[i].setLayoutParams(layoutParams);
                answerEdits[i].setTextColor(
                        ResourceUtils.getColor(getResources(), com.pridalia.fsvframework.R.color.list_item_detail,
                                getActivity()));
                answerEdits[i].setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // Holds the question key; onClick reads it back to look up the map and to name the
                // answer it sends.
                answerEdits[i].setContentDescription(question);
                answerEdits[i].setSingleLine(true);
                answerEdits[i].setFocusable(true);
                answerEdits[i].setFocusableInTouchMode(true);

                // To show "Next" in EDit control except the last one
                if (!ValidationUtils.isEmpty(questionMap) && i == questionMap.size() - 1) {
                    answerEdits[i].setImeOptions(
                            EditorInfo.IME_ACTION_DONE);
                } else {
                    answerEdits[i].setImeOptions(
                            EditorInfo.IME_ACTION_NEXT);
                }

                answerRows[i].addView(answerEdits[i]);
                answerLabels[i] = new PridaliaCustomTextview(getActivity());
                layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                layoutParams.setMargins(
                        (int) getResources().getDimension(com.pridalia.fsvframework.R.dimen.marginlevel_activity),
                        (int) getResources().getDimension(com.pridalia.fsvframework.R.dimen.marginlevel_activity),
                        (int) getResources().getDimension(com.pridalia.fsvframework.R.dimen.marginlevel_activity),
                        (int) getResources().getDimension(com.pridalia.fsvframework.R.dimen.marginlevel_activity));
                answerLabels[i].setLayoutParams(layoutParams);
                answerLabels[i].setText(questionMap.get(question));
                // Before API 23, setTextAppearance needs a Context; from API 23 the
                // single-argument overload is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    answerLabels[i]
                            .setTextAppearance(BaseFragment.appContext.getApplicationContext(),
                                    com.pridalia.fsvframework.R.style.fsv_default_textview_style);
                } else {
                    answerLabels[i]
                            .setTextAppearance(com.pridalia.fsvframework.R.style.fsv_default_textview_style);
                }
                answerLabels[i]
                        .setTextColor(ResourceUtils.getColor(getResources(),
                                com.pridalia.fsvframework.R.color.list_item_heading, getActivity()));
                // Bold and size 14 are applied after the text appearance so they override the
                // style's values.
                answerLabels[i].setTypeface(null, Typeface.BOLD);
                answerLabels[i].setTextSize(14f);

                // The label is added before its row, so each question appears above its answer
                // field.
                securityQuestionsLayout.addView(answerLabels[i]);
                securityQuestionsLayout.addView(answerRows[i]);

                try {
                    // Every answer field re-runs updateSubmitState after each edit, keeping the
                    // button in step with the typed answers.
                    answerEdits[i].addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(
                                Editable editable) {
                            try {
                                updateSubmitState();
                            } catch (SessionExpiredException e) {
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure while adding the watcher is only logged; the row still counts,
                    // since i is incremented below.
                    DebugLog.traceString(
                            XorStrings.getChars(429, ""),
                            new StringBuilder().append(
                                    XorStrings.getChars(101, ""))
                                    .append(e.toString()).toString());
                }
                i++;
            }


        }
    }

    /**
     * Checks the answer fields for empty input.
     *
     * @return error message when an answer is missing, otherwise null.
     */
    private String findMissingAnswerError() {

        // Returns null when every field has text or when there are no fields. Any empty field
        // yields the same missing-answer message, whichever field it is.
        String message = null;
        try {
            if (!ValidationUtils.isEmpty(answerEdits)) {
                for (int i = 0; i < answerEdits.length; i++) {
                    if (ValidationUtils.isEmpty(answerEdits[i].getText().toString())) {
                        message = getResources().getString(
                                com.pridalia.fsvframework.R.string.tn_rt_2fa_missing_error_msg);
                    }
                }
            }
        } catch (SessionExpiredException e) {
        }
        return message;
    }

//endregion

//region Dialog Callback

    /***
     * Notifies the date picker fragment and navigates back.
     */
    private void goBack() {

        // Requires a date picker fragment registered under its class name; findFragmentByTag
        // returns null otherwise, and the next call would throw. It is told the previous screen
        // was this class, and then the activity handles back.
        AppState apps = AppState.getInstance();
        dialogFragment = (AccountDatePickerFragment) apps.getActivity()
                .getSupportFragmentManager()
                .findFragmentByTag(AccountDatePickerFragment.class.getName());
        Bundle b = new Bundle();
        b.putSerializable(XorStrings.getChars(-45, ""),
                RealTimeVerifyFragment.class.getSimpleName());
        dialogFragment.showPreviousScreen(b);
        AppState.getInstance().getActivity().onBackPressed();
    }

//endregion

//region impl View.OnClickListener

    /**
     * Called when user clicks on Submit button or on the Test Deposit text.
     */
    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            // In the code flows the answer check is skipped, leaving the watcher-driven button
            // state as the only guard.
            String errMessage = !twoFactorRequired ? findMissingAnswerError() : null;
            if (errMessage == null) {
                // Without parameters or an account, the tap does nothing and shows no message.
                if (!(params == null || accountData == null)) {

                    verifyTask = new FragmentPostTask(RealTimeVerifyFragment.this,
                            getResources().getString(com.pridalia.fsvframework.R.string.tn_progressbar_verify),
                            XorStrings.getChars(3, ""));

                    ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<>();
                    AccountData account = accountData;
                    // The first pair carries the account id; a second carries the run id of the
                    // first status when the response has one.
                    nameValuePairs.add(new BasicNameValuePair(R$1.toString("", -99), account
                            .getCFIID()));
                    if (verifyResponse != null) {
                        if (verifyResponse
                                .getRealTimeAccountVerificationInfoStatusList() != null) {
                            if (!ValidationUtils.isEmpty(verifyResponse
                                    .getRealTimeAccountVerificationInfoStatusList()
                                    .getRealTimeAccountVerificationInfoStatus())) {
                                nameValuePairs
                                        .add(new BasicNameValuePair(
                                                R$1.toString("",
                                                        -115),
                                                verifyResponse
                                                        .getRealTimeAccountVerificationInfoStatusList()
                                                        .getRealTimeAccountVerificationInfoStatus()
                                                        .get(0)
                                                        .getRunId()));
                            }
                        }
                    }
                    DebugLog.logObject(R$1.toString("", 12), R$1.toString("", 53) + params.size());
                    // Non-knowledge parameters are numbered from 1, each adding a name pair and a
                    // value pair with that number as suffix.
                    int counter = 1;
                    for (Param param : params) {
                        String key = param.getName();
                        if (!key.contains(getResources().getString(com.pridalia.fsvframework.R.string.tn_kba_answer))) {
                            DebugLog.logObject(XorStrings.getChars(875, ""),
                                    new StringBuilder()
                                            .append(param.getName())
                                            .append(XorStrings.getChars(4, ""))
                                            .append(param.getValue())
                                            .toString());
                            nameValuePairs
                                    .add(new BasicNameValuePair(
                                            R$1.toString("", 32) + counter, param.getName()));
                            // The typed code replaces the parameter's value only for an action or
                            // identity-code parameter whose counter equals params.size(). For
                            // example, params [action] gives counter 1 == 1, so the code is sent;
                            // [answer, action] gives action counter 1 != 2, so its stored value is
                            // sent.
                            nameValuePairs
                                    .add((param.getName().contains(getResources().getString(com.pridalia.fsvframework.R.string.tn_rt_2fa_action))
                                            || param.getName().contains(
                                            getResources().getString(com.pridalia.fsvframework.R.string.tn_rt_2fa_idenCode)))
                                            && (counter == params.size()) ? new BasicNameValuePair(
                                            XorStrings.getChars(5, "") + counter,
                                            codeEdit.getText().toString()) :
                                            new BasicNameValuePair(
                                                    R$1.toString("", -80) + counter,
                                                    param.getValue()));
                            counter++;
                        }
                    }

                    // Knowledge answers are numbered from i+3, so the first answer gets suffix 3
                    // and the second gets 4. Each field is cleared once its answer is queued, so a
                    // retry starts empty.
                    if (!twoFactorRequired) {
                        for (int i = 0; i < questionMap.size(); i++) {
                            DebugLog.logObject(
                                    R$1.toString("", 473),
                                    answerEdits[i].getContentDescription().toString());
                            // Fields whose content description no longer matches a key in the map
                            // are skipped.
                            if (questionMap.get(
                                    answerEdits[i].getContentDescription().toString()
                            ) != null) {
                                DebugLog.logObject(
                                        XorStrings.getChars(45, ""),
                                        answerEdits[i].getContentDescription().toString());
                                nameValuePairs
                                        .add(new BasicNameValuePair(
                                                XorStrings.getChars(3, "") + (i + 3),
                                                answerEdits[i].getContentDescription().toString()));
                                nameValuePairs
                                        .add(new BasicNameValuePair(
                                                R$1.toString("", 80) + (i + 3),
                                                answerEdits[i].getText().toString()));
                                answerEdits[i].setText("");
                            }
                        }
                    }
                    DebugLog.logObject(
                            XorStrings.getChars(-60, ""),
                            nameValuePairs.size());
                    // The task was built with this fragment, which implements ResultListener; the
                    // reply is handled in onResult below.
                    verifyTask.execute(new ArrayList[]{nameValuePairs});

                }
            } else {
                // Shown in the error bar, which onResume hides again.
                showError(errMessage);
            }

        }
        // A separate check from the submit test above, so a tap on the trial-deposit text goes to
        // activation without popping the back stack.
        if (view == trailDepositText) {
            proceedToActivation(false);
        }
    }

    /**
     * Inflates the verification layout and reads the fragment arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not taken from the
        // container.
        rootView = inflater.inflate(com.pridalia.fsvframework.R.layout.tn_addaccount_realtimeverify2fa, null);
        ValidationUtils.hideKeyboard(getActivity());

        EncryptedPreferences encryptedPrefs = super.prefs;
        // The sign-on data is read from encrypted preferences and parsed; proceedToActivation
        // later reads the home nickname from it.
        String ssoKeyServicesJson = encryptedPrefs.get(XorStrings.getChars(1075, ""));

        ssoData = (TnSsoData) JsonUtils.fromJson3(ssoKeyServicesJson, TnSsoData.class);
        ValidationUtils.hideKeyboard(getActivity());

        // Arguments are optional; without them the account, response and institution info stay
        // null, and buildQuestionFields builds nothing.
        if (!ValidationUtils.isNull(getArguments())) {
            Bundle b = getArguments();
            accountData = (AccountData) b.getSerializable(R$1.toString("", 70));

            verifyResponse = (VerifyAccountRealTimeWSRs) getArguments()
                    .getSerializable(XorStrings.getChars(172, ""));

            fiInfo = (Fiinfo) getArguments()
                    .getSerializable(XorStrings.getChars(-24, ""));

            DebugLog.logObject(R$1.toString("", 4), fiInfo);
        }
        if (accountData != null) {
            fiName = accountData.getFIName();
        }

        // Must run before the summary text is set, because activateSummaryText is found inside
        // bindViews.
        bindViews(rootView);
        activateSummaryText.setText(getResources().getString(
                com.pridalia.fsvframework.R.string.tn_add_account_activation_summary1)
                .replace(R$1.toString("", 45), fiName));

        return rootView;
    }

    @Override
    public void onDestroy() {

        try {
            super.onDestroy();
            // Cancels an unfinished submit with interruption allowed, so work started for a
            // destroyed fragment is stopped.
            if (verifyTask != null
                    && (verifyTask.getStatus() != AsyncTask.Status.FINISHED)) {
                verifyTask.cancel(true);
            }
        } catch (SessionExpiredException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requires bindViews to have found errorContainer. Any error left from an earlier visit is
        // hidden on every resume.
        errorContainer.setVisibility(View.GONE);
        setHeader(rootView, getResources().getString(com.pridalia.fsvframework.R.string.tn_addaccount_activate_label));
    }

    @Override
    public void onResult(ServiceResponse response) {

        // Only successful responses are handled; a null or failed response changes nothing on
        // screen.
        if (response != null) {
            if (response.isSuccessful()) {
                DebugLog.logObject(R$1.toString("", 1323), response.getBody());
                GetAccountServicesWSRs getAccountServicesWSRs;
                JSONParser parser = new JSONParser();
                JSONObject outerBody;
                try {
                    // A body that fails to parse is logged and leaves outerBody null, which skips
                    // all handling below.
                    outerBody = (JSONObject) parser
                            .parse(new BufferedReader(
                                    new StringReader(response.getBody())));
                } catch (Exception err) {
                    DebugLog.logEvent(R$1.toString("", 90),
                            err.getMessage());
                    outerBody = null;
                }
                Gson gson = new Gson();
                if (outerBody != null && outerBody.containsKey(XorStrings.getChars(5, ""))) {
                    getAccountServicesWSRs = gson.fromJson(outerBody.get(R$1.toString("", 1431)).toString(),
                            GetAccountServicesWSRs.class);
                } else {
                    getAccountServicesWSRs = null;
                }
                if (outerBody != null) {
                    // The verification result and the accounts list are both parsed from the same
                    // outer body.
                    if (outerBody.containsKey(R$1.toString("", 6))) {
                        VerifyAccountRealTimeWSRs verifyAccountRealTimeWSRs = gson.fromJson(
                                outerBody.get(R$1.toString("", 1219)).toString(),
                                VerifyAccountRealTimeWSRs.class);

                        GetUserAccountsWSRs getUserAccountsWSRs = gson.fromJson(outerBody.get(XorStrings.getChars(1, ""))
                                        .toString(),
                                GetUserAccountsWSRs.class);
                        // accountData is replaced with the first account of the reply when that
                        // list is non-empty.
                        if ((getUserAccountsWSRs != null) && (getUserAccountsWSRs.getAccountDataList() != null)) {
                            if (!ValidationUtils.isEmpty(getUserAccountsWSRs.getAccountDataList().
                                    getAccountData())) {
                                accountData = getUserAccountsWSRs.getAccountDataList().getAccountData()[0];
                            }
                        }
                        if (verifyAccountRealTimeWSRs != null) {
                            if (verifyAccountRealTimeWSRs
                                    .getRealTimeAccountVerificationInfoStatusList() != null) {
                                if (!ValidationUtils.isEmpty(verifyAccountRealTimeWSRs
                                        .getRealTimeAccountVerificationInfoStatusList()
                                        .getRealTimeAccountVerificationInfoStatus())) {
                                    DebugLog.logObject(
                                            R$1.toString("", 38),
                                            verifyAccountRealTimeWSRs
                                                    .getRealTimeAccountVerificationInfoStatusList()
                                                    .getRealTimeAccountVerificationInfoStatus()
                                                    .get(0)
                                                    .getStatus().getStatusCode());
                                    // Three outcomes follow from the first status's code. The
                                    // first branch stores the updated accounts, and services when
                                    // present, then goes back. The second keeps the new response
                                    // and rebuilds the fields. Any other code reads the remaining
                                    // attempts.
                                    if ("".equals(verifyAccountRealTimeWSRs
                                            .getRealTimeAccountVerificationInfoStatusList()
                                            .getRealTimeAccountVerificationInfoStatus()
                                            .get(0)
                                            .getStatus().getStatusCode())) {
                                        DebugLog.traceString(
                                                R$1.toString("", 6),
                                                XorStrings.getChars(297, ""));
                                        EncryptedPreferences encryptedPrefs = super.prefs;
                                        String ssoKeyServicesJson = encryptedPrefs.get(R$1.toString("", 94));
                                        // Re-reads the stored sign-on data, puts the reply's
                                        // accounts into it and writes it back through logParam
                                        // before leaving.
                                        TnSsoData data = (TnSsoData) JsonUtils.fromJson3(ssoKeyServicesJson,
                                                TnSsoData.class);
                                        data.setGetUserAccountsWSRs(getUserAccountsWSRs);
                                        if (getAccountServicesWSRs != null) {
                                            data.setGetAccountServicesWSRs(getAccountServicesWSRs);
                                        }
                                        logParam(XorStrings.getChars(4, ""), data);
                                        goBack();
                                    } else if (XorStrings.getChars(33, "").equals(verifyAccountRealTimeWSRs
                                            .getRealTimeAccountVerificationInfoStatusList()
                                            .getRealTimeAccountVerificationInfoStatus()
                                            .get(0)
                                            .getStatus().getStatusCode())) {
                                        DebugLog.traceString(XorStrings.getChars(3, ""), R$1.toString("", 27));
                                        // A further challenge: the account and response come from
                                        // this reply, and buildQuestionFields redraws the inputs
                                        // for the new parameters.
                                        accountData = getUserAccountsWSRs.getAccountDataList().getAccountData()[0];
                                        verifyResponse = verifyAccountRealTimeWSRs;
                                        buildQuestionFields();
                                    } else {
                                        DebugLog.traceString(R$1.toString("", 154),
                                                XorStrings.getChars(1025, ""));
                                        // Stays 0 unless the first account in the reply carries
                                        // verification details. For example, a remaining-attempts
                                        // value of "2" gives the retry dialog with 2 substituted
                                        // in the message, while 0 gives the activation dialog.
                                        int attemptsLeft = 0;
                                        if ((getUserAccountsWSRs != null)
                                                && (getUserAccountsWSRs
                                                .getAccountDataList() != null)
                                                && (!ValidationUtils.isEmpty(getUserAccountsWSRs
                                                .getAccountDataList()
                                                .getAccountData()))
                                                && (getUserAccountsWSRs.getAccountDataList()
                                                .getAccountData()[0]
                                                .getRTVerificationDetails() != null)) {
                                            String attempts = getUserAccountsWSRs
                                                    .getAccountDataList().getAccountData()[0]
                                                    .getRTVerificationDetails()
                                                    .getRemainingAttempts();
                                            DebugLog.logObject(XorStrings.getChars(-70, ""), attempts);
                                            attemptsLeft = ValidationUtils
                                                    .toInt(attempts);
                                        }

                                        if (attemptsLeft > 0) {
                                            showRetryDialog(
                                                    null,
                                                    getResources()
                                                            .getString(
                                                                    com.pridalia.fsvframework.R.string.tn_realtime2fa_authentication_error_msg)
                                                            .replace(
                                                                    XorStrings.getChars(2, ""),
                                                                    String.valueOf(attemptsLeft)));

                                        } else {
                                            showDialog(
                                                    null,
                                                    getResources()
                                                            .getString(
                                                                    com.pridalia.fsvframework.R.string.tn_realtime_no_attempts_error_msg));

                                        }
                                    }
                                }
                            }
                        }

                    }
                }

            }
        }
    }

    @Override
    public void showPreviousScreen(Bundle extras) {

        // BaseCallback entry point that leaves through the same path as the dialogs.
        goBack();
    }

    public void logParam(String key, Object data) {
        // Serializes the object to JSON and stores it under the key in encrypted preferences,
        // replacing any earlier value for that key.
        String json = JsonUtils.toJson2(data);
        EncryptedPreferences encryptedObject = super.prefs;
        encryptedObject.put(key, json);
    }

    @Override
    public void onBackPress() {
        // While the screen state is locked, back does nothing here.
        ScreenState state = ScreenState.getInstance();
        boolean locked = state.isLocked();
        if (!locked) {
            super.onBackPress();
            // Uses the host activity, not AppState, to find the date picker, and tells it the
            // previous screen was the picker class itself.
            AccountDatePickerFragment dialogFragment = (AccountDatePickerFragment) BaseFragment
                    .hostActivity
                    .getSupportFragmentManager().findFragmentByTag(
                            AccountDatePickerFragment.class.getName());
            Bundle b = new Bundle();
            b.putSerializable(XorStrings.getChars(3213, ""),
                    AccountDatePickerFragment.class
                            .getSimpleName());
            dialogFragment.showPreviousScreen(b);
            if (!ValidationUtils.isNull(
                    BaseFragment.hostActivity)) {

                // Pops to the first of AccountFragment, AccountsFragment or
                // ActivationSummaryFragment that is shown, checked in that order; if none is
                // shown, no pop happens.
                List<Fragment> fragments = BaseFragment.hostActivity.getSupportFragmentManager()
                        .getFragments();
                String fragmentName = AccountFragment.class.getName();
                boolean status = isFragmentShown(fragments, fragmentName);

                if (status) {
                    TouchBankingFragment.popToFragment(AccountFragment.class.getName());
                } else {
                    if (isFragmentShown(BaseFragment.hostActivity.getSupportFragmentManager()
                            .getFragments(), AccountsFragment.class.getName())) {
                        TouchBankingFragment.popToFragment(AccountsFragment.class.getName());

                    } else if (isFragmentShown(BaseFragment.hostActivity.getSupportFragmentManager()
                            .getFragments(), ActivationSummaryFragment.class
                            .getName())) {

                        TouchBankingFragment.popToFragment(ActivationSummaryFragment.class
                                .getName());
                    }
                }
            }
        }
    }

    public View createDivider() {
        View divider = new View(getActivity());

        // Resolves the theme's listDivider drawable as the divider background; the TypedArray is
        // recycled right after reading because it is a pooled resource.
        int[] attrs = new int[1];
        attrs[0] = android.R.attr.listDivider;

        TypedArray ta = getActivity().obtainStyledAttributes(attrs);
        Drawable divBg = ta.getDrawable(0);

        ta.recycle();

        divider.setBackground(divBg);

        return divider;
    }
//endregion
}
