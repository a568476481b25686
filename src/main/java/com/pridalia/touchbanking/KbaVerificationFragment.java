/*
 * Identity check screen built on knowledge questions: bindViews loads a question set stored as
 * JSON in preferences, lists it and starts a 120-second countdown. Tapping a question that has
 * options opens a detail screen with the set, the time left and the row position. onKeyValue
 * reloads the set from preferences and shows Submit once every question has a non-blank id and
 * answer id. Submit copies ids and answers into pendingKba and posts it with Volley. onResponse
 * then opens the result screen, loads a new set or shows an error dialog, and onErrorResponse
 * turns failures into dialogs. The timer and the listener classes reach private state through the
 * static accessors.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpayKBA;
import com.pridalia.common.dto.BillpayKBAOTPInitiateRequest;
import com.pridalia.common.dto.BillpayKBAQuestion;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.List;

public class KbaVerificationFragment extends TouchBankingFragment implements View.OnClickListener,
        Response.Listener, Response.ErrorListener, TouchBankingFragment.OnKeyValueListener {

    private PridaliaCustomButton leftButton;
    private PridaliaCustomButton rightButton;
    private PridaliaCustomListView questionList;
    private KbaQuestionAdapter questionAdapter;
    private ArrayList<BillpayKBAQuestion> questions;
    /**
     * Started in bindViews, cancelled before answers are posted and on most replies, and restarted
     * when a new question set arrives.
     */
    private CountDownTimer countDownTimer;
    private TextView timerText;
    /**
     * Milliseconds left on the countdown; each tick updates it and a timeout sets it to 0. It is
     * passed to the question detail screen.
     */
    private long startTime = 0L;
    /**
     * Controls whether a finished countdown shows the timeout dialog. It is cleared when a detail
     * screen opens or the view is destroyed, and onKeyValue sets it again.
     */
    private boolean active = true;
    private PridaliaCustomLinearlayout timerLayout;
    private PridaliaCustomRelativeLayout timerLayoutLic;
    private View rootView;

    /**
     * Set that is listed and checked for answers. It is replaced from preferences, from a server
     * reply carrying new questions, or by the error dialog's confirm.
     */
    private BillpayKBA kbaData;
    private ProgressDialog progressDialog = null;
    private BillpayComposite composite;
    /**
     * Set posted as the answer submission. setPendingKba keeps the caller's object rather than a
     * copy, and resetState nulls it after the request is built.
     */
    private BillpayKBA pendingKba;
    private JsonRequest volleyRequest;

    /**
     * Binds buttons, list and timer label, loads the stored set and starts the countdown.
     * onCreateView calls this only on first inflation, so a reused root view keeps its running
     * timer.
     */
    private void bindViews(View view) {
        // initViews has to run first because it finds timerText, which the countdown started at
        // the end of this method writes on every tick.
        initViews(view);

        leftButton = (PridaliaCustomButton) view.findViewById(R.id.leftBtn);
        leftButton.setVisibility(View.GONE);

        rightButton = (PridaliaCustomButton) view.findViewById(R.id.rightBtn);
        ValidationUtils2.resetButton(rightButton);
        ValidationUtils2.clearButton(leftButton);

        questionList = (PridaliaCustomListView) view.findViewById(R.id.questionList);

        rightButton.setText(getResources().getString(R.string.Common_Submit));
        // Both buttons start hidden; only showAnsweredButton makes Submit visible again.
        rightButton.setVisibility(View.GONE);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        String jsonString = prefs.getValue(StringDecoder.getChars(134, ""));

        kbaData = JsonHelper2.fromJson6(jsonString, BillpayKBA.class);

        // kbaData and pendingKba now refer to the same object, so answers held in the listed set
        // are what submitAnswers reads.
        setPendingKba(kbaData);

        // When nothing usable is stored, the list stays empty, but the countdown below still
        // starts.
        if (!BillPayUtils.isNull(kbaData)) {
            populateQuestions(kbaData);
        }

        questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // resetState clears the questions once answers are sent; their rows stay shown if that request fails
                if (BillPayUtils.isNull(questions)) {
                    return;
                }

                BillpayKBAQuestion question = questions.get(position);

                List option = new ArrayList<>();

                // Only questions with options open the detail screen; a tap on any other row just
                // logs.
                if (!BillPayUtils.isEmptyList(question.getOptions())) {

                    // Cleared so that a countdown ending while the detail screen is open shows no
                    // timeout dialog here.
                    KbaVerificationFragment.this.active = false;

                    QuestionDetailFragment questionDetail = new QuestionDetailFragment();

                    Bundle bundle = new Bundle();

                    // The detail screen gets the whole set, the milliseconds left and the tapped
                    // position. The position indexes questions, which is the same list the adapter
                    // shows.
                    bundle.putSerializable(StringDecoder.getChars(3, ""), kbaData);
                    bundle.putLong(StringDecoder.getChars(43, ""), startTime);
                    bundle.putInt(R$1.toString("", 9), position);

                    questionDetail.setArguments(bundle);

                    replaceFragment(questionDetail, sessionHolder.getSessionId(), true);
                }

                Logger2.logWarning(R$1.toString("", 12), R$1.toString("", 5) + option.size());
            }
        });

        // 120,000 ms in 1,000 ms steps gives about 120 ticks; start() returns the timer, so the
        // field holds the running instance.
        countDownTimer = new KbaCountDownTimer(this, 120000L, 1000L).start();

    }

    /**
     * Makes the given set the one to submit; the reference is stored as is, so fields set on it
     * later are what gets sent.
     */
    private void setPendingKba(BillpayKBA kbaData2) {
        try {
            pendingKba = new BillpayKBA();

            this.pendingKba = kbaData2;
        } catch (GuardException e) {
        }
    }

    // Requests a new set of questions with the stored initiate request
    private void sendOtpInitiateRequest() {

        // The initiate request is stored as JSON. When fromJson6 yields null, no progress dialog
        // appears and nothing is sent.
        String requestJson = prefs.getValue(R$1.toString("", 575));

        BillpayKBAOTPInitiateRequest request = JsonHelper2.fromJson6(requestJson,
                BillpayKBAOTPInitiateRequest.class);

        if (!BillPayUtils.isNull(request)) {
            progressDialog = ProgressDialog.showDialog(getActivity(), "", StringDecoder.getChars(315, ""), true);

            // The path is a stored base value plus a fixed suffix, and buildSignedQuery then signs
            // it with the fragment's params and preferences.
            StringBuilder params = new StringBuilder();
            params.append(prefs.getValue(R$1.toString("", 73)));
            params.append(R$1.toString("", 34));

            // This fragment is both the success and the error listener, so the reply arrives in
            // onResponse or onErrorResponse.
            volleyRequest = new JsonRequest<BillpayKBA>(Request.Method.POST, RequestParamBuilder.buildSignedQuery(this.params, this.prefs, params.toString()), BillpayKBA.class, request, this, this, RequestParamBuilder.createAuthParams(this.prefs));
            requestQueue.add(volleyRequest);
        }
    }

    /**
     * Shows a titled message whose right button leaves this screen by popping back to the return
     * or fallback screen.
     */
    private void showMessageDialog(String title, String message) {

        widgetHelper = new MessageDialog(getActivity(), false, true, true, title, message);
        widgetHelper.show();

        ((PridaliaCustomButton) widgetHelper.findViewById(R.id.rightBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                KbaReturnFragment returnFragment = (KbaReturnFragment) getActivity().getSupportFragmentManager()
                        .findFragmentByTag(KbaReturnFragment.class.getName());
                KbaFallbackFragment fallbackFragment = (KbaFallbackFragment) getActivity().getSupportFragmentManager()
                        .findFragmentByTag(KbaFallbackFragment.class.getName());

                // Go back to whichever of the two screens is still on the back stack
                if (!BillPayUtils.isNull(returnFragment)
                        && TouchBankingFragment.findFragment(AppState.getInstance().getCurrentTag()) instanceof KbaVerificationFragment) {
                    // The return screen is checked first, so it wins when both are on the stack.
                    // If the current fragment is not this class, or neither screen is found,
                    // tapping does nothing.
                    TouchBankingFragment.popBackStackTo(KbaReturnFragment.class.getName());
                } else if (!BillPayUtils.isNull(fallbackFragment)
                        && TouchBankingFragment.findFragment(AppState.getInstance().getCurrentTag()) instanceof KbaVerificationFragment) {
                    TouchBankingFragment.popBackStackTo(KbaFallbackFragment.class.getName());
                }
            }
        });
    }

    /**
     * Non-cancelable dialog whose OK hands kbaData to KbaDialogConfirmListener, which restarts the
     * timer and lists that set.
     */
    private void showErrorDialog(BillpayKBA kbaData) {

        AlertDialog error = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme)
                .setTitle(getResources().getString(R.string.BP_Common_verificationError))
                .setMessage(getResources().getString(R.string.kba_error_msg))
                .setPositiveButton(getResources().getString(R.string.Common_btnOK),
                        new KbaDialogConfirmListener(this, kbaData))
                .setCancelable(false)
                .create();

        error.show();

        BillPayUtils.dismissAlertDialog(getActivity(), error);

    }


    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(rootView, getResources().getString(R.string.BP_Common_VerifyIdentity));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView survives view recreation, so views are bound and the timer started only once;
        // later calls return the same view.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.bp_kba_landingpage, null);
            // The composite is kept for onErrorResponse, which updates and saves it when the
            // profile-hold code comes back.
            String compositeString = prefs.getValue(StringDecoder.getChars(-78, ""));
            composite = JsonHelper2.fromJson6(compositeString, BillpayComposite.class);
            bindViews(rootView);
            ScreenManager.getInstance((Context) getActivity()).setCurrentFragment(this);
            ScreenManager.getInstance((Context) getActivity()).setCurrentActivity(getActivity());

        }

        return rootView;
    }

    @Override
    public void onKeyValue(String key, Object value) {
        // Does nothing while a progress dialog is shown, so a reply to a pending request is not
        // mixed with reloaded data.
        if (progressDialog == null || !progressDialog.isShown()) {
            // One key only re-enables the timeout dialog. Any other key also reloads the set from
            // preferences, refreshes the Submit button and relists the questions.
            if (StringDecoder.getChars(152, "").equals(key)) {
                active = true;
            } else {
                active = true;

                String jsonString = prefs.getValue(R$1.toString("", -77));

                kbaData = JsonHelper2.fromJson6(jsonString, BillpayKBA.class);
                if (!BillPayUtils.isNull(kbaData)) {
                    showAnsweredButton(kbaData);
                    populateQuestions(kbaData);
                }
            }
        }
    }

    /**
     * Counts questions with a non-blank id and those with a non-blank answer id. Submit appears
     * only when both counts equal the question total: 3 questions with 2 answers keep it hidden.
     * This method never hides the button.
     */
    private void showAnsweredButton(BillpayKBA kbaData2) {
        try {
            if (!BillPayUtils.isEmptyList(kbaData2.getKbaQuestions())) {
                ArrayList<String> id = new ArrayList<>();
                ArrayList<String> answerId = new ArrayList<>();

                for (BillpayKBAQuestion question : kbaData2.getKbaQuestions()) {

                    if (!BillPayUtils.isBlank(question.getQuestionId())) {
                        id.add(question.getQuestionId());
                    }
                    if (!BillPayUtils.isBlank(question.getAnsweredStringId())) {
                        answerId.add(question.getAnsweredStringId());
                    }

                }

                if (id.size() == kbaData2.getKbaQuestions().size()
                        && answerId.size() == kbaData2.getKbaQuestions().size()) {
                    rightButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (GuardException e) {
        }

    }

    /**
     * Collects each question's id and answer id, in question order, into parallel arrays on
     * pendingKba. Answer i belongs to question id i. Sending happens in resetState.
     */
    private void submitAnswers() {

            if (!BillPayUtils.isNull(kbaData)
                    && !BillPayUtils.isEmptyList(kbaData.getKbaQuestions())) {
                ArrayList<String> id = new ArrayList<>();
                ArrayList<String> answerId = new ArrayList<>();


                for (BillpayKBAQuestion question : kbaData.getKbaQuestions()) {
                    id.add(question.getQuestionId());
                    answerId.add(question.getAnsweredStringId());
                }

                if (id.size() == kbaData.getKbaQuestions().size()
                        && answerId.size() == kbaData.getKbaQuestions().size()) {
                    // With no pending set nothing is sent, and the timer keeps running.
                    if (!BillPayUtils.isNull(pendingKba)) {
                        pendingKba.setSingleAnswersIds(answerId.toArray(new String[answerId.size()]));
                        pendingKba.setAnsweredQuestionIds(id.toArray(new String[id.size()]));
                        resetState();
                    }
                }

            }

    }

    /**
     * These static accessors let the timer and the listener classes read and write this fragment's
     * private state. Each setter returns the value it stored.
     */
    public static long setStartTime(KbaVerificationFragment fragment, long startTime) {
        try {
            fragment.startTime = startTime;
            return startTime;
        } catch (GuardException e) {
            return 0L;
        }
    }

    /**
     * Stores the dialog in widgetHelper, the single slot that getModalDialog, getAlertDialog,
     * getErrorDialog, getRetryDialog, getSessionDialog and getPendingDialog all return.
     */
    public static MessageDialog setDialog(KbaVerificationFragment fragment, MessageDialog dialog) {
        try {
            fragment.widgetHelper = dialog;
            return dialog;
        } catch (GuardException e) {
            return null;
        }
    }

    /**
     * Returns the live list, which is null after resetState until a new set is listed.
     */
    public static ArrayList getQuestions(KbaVerificationFragment fragment) {
        return fragment.questions;
    }

    public static void applyKba(KbaVerificationFragment fragment, BillpayKBA kba) {
        try {
            fragment.setPendingKba(kba);
        } catch (GuardException e) {
        }
    }

    public static void openScreen(KbaVerificationFragment fragment, String screen, boolean flag) {
        try {
            fragment.openScreen(screen, flag);
        } catch (GuardException e) {
        }
    }

    public static boolean setActive(KbaVerificationFragment fragment, boolean active) {
        try {
            fragment.active = active;
            return active;
        } catch (GuardException e) {
            return false;
        }
    }

    public static BillpayKBA getKbaData(KbaVerificationFragment fragment) {
        return fragment.kbaData;
    }

    public static BillpayKBA setKbaData(KbaVerificationFragment fragment, BillpayKBA kbaData) {
        try {
            fragment.kbaData = kbaData;
            return kbaData;
        } catch (GuardException e) {
            return null;
        }
    }

    public static long getStartTime(KbaVerificationFragment fragment) {
        return fragment.startTime;
    }

    public static void populateQuestionsFor(KbaVerificationFragment fragment, BillpayKBA kba) {
        try {
            fragment.populateQuestions(kba);
        } catch (GuardException e) {
        }
    }

    public static TouchBankingFragment.SessionHolder getNavigator(KbaVerificationFragment fragment) {
        return fragment.sessionHolder;
    }

    public static TextView getTimerText(KbaVerificationFragment fragment) {
        return fragment.timerText;
    }

    public static boolean isActive(KbaVerificationFragment fragment) {
        return fragment.active;
    }

    public static MessageDialog getModalDialog(KbaVerificationFragment fragment) {
        return fragment.widgetHelper;
    }

    public static MessageDialog getAlertDialog(KbaVerificationFragment fragment) {
        return fragment.widgetHelper;
    }

    public static MessageDialog getErrorDialog(KbaVerificationFragment fragment) {
        return fragment.widgetHelper;
    }

    /**
     * getSessionStore and getStorage both return the same preferences object.
     */
    public static EncryptedPreferences getSessionStore(KbaVerificationFragment fragment) {
        return fragment.prefs;
    }

    public static MessageDialog getRetryDialog(KbaVerificationFragment fragment) {
        return fragment.widgetHelper;
    }

    /**
     * Entry point used by KbaRetryCallback to ask the server for a fresh question set.
     */
    public static void retryLoad(KbaVerificationFragment fragment) {
        fragment.sendOtpInitiateRequest();
    }

    public static MessageDialog getSessionDialog(KbaVerificationFragment fragment) {
        return fragment.widgetHelper;
    }

    public static EncryptedPreferences getStorage(KbaVerificationFragment fragment) {
        return fragment.prefs;
    }

    public static MessageDialog getPendingDialog(KbaVerificationFragment fragment) {
        return fragment.widgetHelper;
    }

    /**
     * Used by KbaDialogConfirmListener to restart the countdown after the error dialog.
     */
    public static CountDownTimer getTimer(KbaVerificationFragment fragment) {
        return fragment.countDownTimer;
    }

    /**
     * Init views
     */
    private void initViews(View view) {

        ConfigProvider2 provider = new ConfigProvider2(getActivity());
        timerLayout = (PridaliaCustomLinearlayout) view.findViewById(
                R.id.timer_layout);
        timerLayoutLic = (PridaliaCustomRelativeLayout) view.findViewById(
                R.id.timer_layout_lic);
        ResourceReader.getResourceTypeCode(provider.getGravity()
                .getGravity());

        // The linear timer layout is shown and the relative one hidden.
        timerLayout.setVisibility(View.VISIBLE);
        timerLayoutLic.setVisibility(View.GONE);


        // This label is what KbaCountDownTimer writes the seconds into and clears when time runs
        // out.
        timerText = (PridaliaCustomTextview) view.findViewById(R.id.title_txt_time_one);

    }


    // Net request to get data from server
    private void resetState() {

        // Stops the countdown so no timeout dialog appears while the answers are being checked.
        countDownTimer.cancel();

        progressDialog = ProgressDialog.showDialog(getActivity(),
                "", StringDecoder.getChars(4, ""), true);

        StringBuilder params = new StringBuilder();
        params.append(prefs.getValue(R$1.toString("", 2773)));
        params.append(R$1.toString("", 6));

        // Posts pendingKba, which submitAnswers has just filled with the answer and question id
        // arrays.
        volleyRequest = new JsonRequest<BillpayKBA>(Request.Method.POST, RequestParamBuilder.buildSignedQuery(this.params, this.prefs, params.toString()), BillpayKBA.class, pendingKba, this, this, RequestParamBuilder.createAuthParams(this.prefs));
        requestQueue.add(volleyRequest);
        // These are cleared only after the request is built, because the request takes pendingKba
        // as its body.
        kbaData = null;
        questions = null;
        pendingKba = null;
    }

    @Override
    public void onClick(View view) {

        // Only Submit is handled; the left button is hidden in bindViews.
        if (view == rightButton) {

            submitAnswers();

        }

    }

    @Override
    public void onResponse(Object aResponse) {

        ProgressDialog.dismissDialog();

        // Only a BillpayKBA reply is acted on, but Submit is hidden at the end in every case.
        if (aResponse instanceof BillpayKBA) {

            BillpayKBA data = (BillpayKBA) aResponse;

            Logger2.logDebug(StringDecoder.getChars(34, ""), StringDecoder.getChars(6, "") + data.getStatusCode());

            if (!BillPayUtils.isNull(data) && !BillPayUtils.isBlank(data.getStatusCode())) {

                // This branch needs the first status code and a reference id of exactly 0. It then
                // stops the timer and opens KbaResultFragment; with a reference id of 1 it falls
                // through to the next checks.
                if (R$1.toString("", 2773).equalsIgnoreCase(data.getStatusCode()) && !BillPayUtils.isNull(data.getReferenceId()) && data.getReferenceId().intValue() == 0) {
                    countDownTimer.cancel();

                    KbaResultFragment fragment = new KbaResultFragment();

                    try {
                        replaceFragment(fragment, sessionHolder.getSessionId(), true);
                    } catch (IllegalStateException e) {

                        replaceFragmentNow(fragment, sessionHolder.getSessionId(), true);

                    }

                } else if (StringDecoder.getChars(819, "").equalsIgnoreCase(data.getStatusCode()) && !BillPayUtils.isBlank(data.getReferenceId().toString())) {
                    countDownTimer.start();

                    kbaData = data;

                    setPendingKba(kbaData);

                    populateQuestions(kbaData);
                } else if (!R$1.toString("", 46).equalsIgnoreCase(data.getStatusCode()) && StringDecoder.getChars(-54, "").equalsIgnoreCase(data.getStatusCode())) {

                    Logger2.logDebug(StringDecoder.getChars(427, ""), StringDecoder.getChars(64, ""));

                    countDownTimer.cancel();

                    showErrorDialog(data);
                }
            }

        }

        rightButton.setVisibility(View.GONE);
    }

    /**
     * Rebuilds questions from the set and installs a new adapter. A null set changes nothing; a
     * set with no questions leaves questions empty and keeps the previous adapter.
     */
    private void populateQuestions(BillpayKBA kbaData2) {

        if (!BillPayUtils.isNull(kbaData2)) {

            // A new list on each call, so the adapter holds its own list rather than the set's
            // question list.
            questions = new ArrayList<>();
            Logger2.logDebug(R$1.toString("", -74), R$1.toString("", 3) + kbaData2.getKbaQuestions());

            if (!BillPayUtils.isEmptyList(kbaData2.getKbaQuestions())) {
                for (BillpayKBAQuestion question : kbaData2.getKbaQuestions()) {
                    Logger2.logWarning(R$1.toString("", 3), R$1.toString("", 36) + question.getQuestionText());
                    questions.add(question);
                }

            }

            if (!BillPayUtils.isEmptyList(questions)) {
                Logger2.logWarning(R$1.toString("", 177), R$1.toString("", -6) + questions.size());
                questionAdapter = new KbaQuestionAdapter(getActivity(), R.layout.bp_kba_question_answer_list, questions);

                questionList.setAdapter(questionAdapter);

            }
        }

    }

    @Override
    public void onBackPress() {
        try {
            TouchBankingFragment.currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        } catch (GuardException e) {
        }
    }

    /**
     * Cleared so that a countdown still running after the view is gone shows no timeout dialog.
     */
    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
            active = false;
        } catch (GuardException e) {
        }
    }

    @Override
    public void onErrorResponse(VolleyError aError) {

        boolean timeout = aError instanceof TimeoutError;

        // Because && binds tighter than ||, this branch runs for a non-null error that is neither
        // a timeout nor a no-connection error, or whenever no progress dialog is showing. A
        // timeout, no-connection or null error while the progress dialog is up skips to the
        // generic message at the end.
        if (!timeout && !(aError instanceof NoConnectionError) && aError != null
                || BillPayUtils.isNull((Object) progressDialog) || !ProgressDialog.isDialogShowing()) {

            ProgressDialog.dismissDialog();

            getString(R.string.BP_Common_errTryAgain);

            // Every error handled in this branch stops the countdown, so no timeout dialog follows
            // the error dialog.
            countDownTimer.cancel();

            // A timeout or no-connection error reaches this point only when no progress dialog was
            // showing.
            if (timeout || aError instanceof NoConnectionError) {

                widgetHelper = new MessageDialog(getActivity(), false, true,
                        "", getString(R.string.alert_errInvalidContactAccount));
                widgetHelper.show();

            } else if (aError instanceof AuthFailureError) {

                widgetHelper = new MessageDialog(getActivity(), false, true,
                        "", getString(R.string.alert_errInvalidContactAccount));
                widgetHelper.show();

            } else if (aError instanceof ServerError) {
                // For a server error with a body, the body is parsed as an error response; with no
                // body, a generic error dialog is shown.
                NetworkResponse networkResponse = aError.networkResponse;
                if (BillPayUtils.isNull(networkResponse.data)) {
                    this.widgetHelper = new MessageDialog(getActivity(), false, true,
                            getResources().getString(R.string.generic_error_code), getResources().getString(R.string.generic_error_message));
                    widgetHelper.show();
                } else {
                    String response = new String(networkResponse.data);

                    ErrorResponse2 errorResponse = JsonHelper2.fromJson6(response, ErrorResponse2.class);
                    com.pridalia.common.dto.Error error = errorResponse.getError();
                    String errorMsg1 = error.getMessage();

                    if (errorMsg1.contains("")) {
                        errorMsg1.substring(errorMsg1.indexOf("") + 1);
                    }

                    String errorCode = errorResponse.getError().getCode();

                    // Two error codes go through VolleyErrorMapper. A hold code then updates the
                    // profile; any other code shows a dialog that leaves the flow.
                    if (R$1.toString("", 23).equalsIgnoreCase(errorCode) || R$1.toString("", 156).equalsIgnoreCase(errorCode)) {

                        com.pridalia.common.dto.Error unknownError = VolleyErrorMapper.mapVolleyError(aError, getActivity());

                        String errorSuffix = VolleyErrorMapper.extractErrorMessage(unknownError);

                        Logger2.logWarning(R$1.toString("", 2537), unknownError.getCode() + R$1.toString("", 77)
                                + unknownError.getMessage() + errorSuffix);

                        // For the hold code, the stored composite gets a new P2P status when it
                        // has both profile levels. It is written back to preferences as JSON
                        // either way, and the hold message pops back to the return or fallback
                        // screen.
                        if (StringDecoder.getChars(5, "").equalsIgnoreCase(unknownError.getCode())) {

                            if (!BillPayUtils.isNull(composite.getSubscriberProfile()) && !BillPayUtils.isNull(composite.getSubscriberProfile().getP2PProfile())) {
                                composite.getSubscriberProfile().getP2PProfile().setP2PStatusCode(StringDecoder.getChars(273, ""));
                            }

                            String body = JsonHelper2.toJson3(composite);

                            this.prefs.put(StringDecoder.getChars(33, ""), body);

                            String resultCode = ResourceUtils.toHtml(getResources().getString(R.string.alert_messageKBAProfileHold)).toString();

                            showMessageDialog(getResources().getString(R.string.alert_titleKBAHold), MessageFormatter2.format(getActivity(), resultCode));
                        } else {

                            this.widgetHelper = new MessageDialog(getActivity(), false, true,
                                    unknownError.getCode(), unknownError.getMessage() + errorSuffix);
                            widgetHelper.show();
                            widgetHelper.setCallback(new ActionCallbacks() {
                                @Override
                                public void onConfirm() {
                                    getPendingDialog(KbaVerificationFragment.this).dismiss();
                                    // When AppState is enabled, confirming starts
                                    // MainContainerActivity with NEW_TASK and CLEAR_TOP, which
                                    // finishes activities above an existing instance. Otherwise a
                                    // named screen is opened.
                                    if (AppState.getInstance().isEnabled()) {
                                        Intent intent = new Intent(getActivity(), MainContainerActivity.class);
                                        intent.putExtra(StringDecoder.getChars(15, ""), StringDecoder.getChars(-4, ""));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        getActivity().startActivity(intent);
                                        return;
                                    }
                                    openScreen(KbaVerificationFragment.this, R$1.toString("", 493), false);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                        }
                    } else {

                        Logger2.logDebug(StringDecoder.getChars(38, ""), R$1.toString("", 71));

                        // For other error codes, a 401 shows session expired, a 500 shows system
                        // unavailable, and anything else shows the mapped code and message.
                        if (!BillPayUtils.isNull(aError) && !BillPayUtils.isNull(aError.networkResponse)
                                && aError.networkResponse.statusCode == 401) {

                            this.widgetHelper = new MessageDialog(getActivity(), false, true,
                                    getResources().getString(R.string.alert_titleSessionExpired), getResources().getString(R.string.alert_msgSessionExpired));
                        } else if (!BillPayUtils.isNull(aError) && !BillPayUtils.isNull(aError.networkResponse)
                                && aError.networkResponse.statusCode == 500) {

                            this.widgetHelper = new MessageDialog(getActivity(), false, true,
                                    getString(R.string.alert_titleSystemUnavailable), getString(R.string.alert_messageContactUnreacheable));
                        } else {

                            com.pridalia.common.dto.Error error2 = VolleyErrorMapper.mapVolleyError(aError, getActivity());

                            this.widgetHelper = new MessageDialog(getActivity(), false, true,
                                    error2.getCode(), error2.getMessage());
                        }

                        widgetHelper.show();

                    }
                }

            } else {

                // Errors that are not timeout, no-connection, auth or server errors use the same
                // status rules: 401, then 500, then the mapped error.
                if (!BillPayUtils.isNull(aError) && !BillPayUtils.isNull(aError.networkResponse)
                        && aError.networkResponse.statusCode == 401) {

                    this.widgetHelper = new MessageDialog(getActivity(), false, true,
                            getResources().getString(R.string.alert_titleSessionExpired), getResources().getString(R.string.alert_msgSessionExpired));
                } else if (!BillPayUtils.isNull(aError) && !BillPayUtils.isNull(aError.networkResponse)
                        && aError.networkResponse.statusCode == 500) {

                    this.widgetHelper = new MessageDialog(getActivity(), false, true,
                            getString(R.string.alert_titleSystemUnavailable), getString(R.string.alert_messageContactUnreacheable));
                } else {

                    com.pridalia.common.dto.Error error2 = VolleyErrorMapper.mapVolleyError(aError, getActivity());

                    this.widgetHelper = new MessageDialog(getActivity(), false, true,
                            error2.getCode(), error2.getMessage());
                }

                widgetHelper.show();

            }

            rightButton.setVisibility(View.GONE);

            return;
        }

        // Reached only for a timeout, no-connection or null error while the progress dialog is up.
        // Here the countdown keeps running and Submit keeps its current visibility.
        ProgressDialog.dismissDialog();

        this.widgetHelper = new MessageDialog(getActivity(), false, true,
                getResources().getString(R.string.generic_error_code), getResources().getString(R.string.NoNetworkConnection));
        widgetHelper.show();

    }

}
