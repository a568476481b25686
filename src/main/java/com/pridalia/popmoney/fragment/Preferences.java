/*
 * Shows the mobile numbers and email addresses stored in the session's PopSsoData as rows with
 * delete icons, and lets the user add or remove entries. A mobile add first requires accepting a
 * terms alert; an email add starts the insertion task at once; a delete starts a task after a
 * confirmation dialog. updatePreferencesDetails turns a successful JSON Result into fresh mobile
 * or email data in the session. onUpdatePreferences rebuilds both lists and, under touch
 * exploration, moves accessibility focus using the actionPending, deletePending and static
 * mobileSelected flags set by the click handlers.
 */
package com.pridalia.popmoney.fragment;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.EmailData;
import com.pridalia.common.dto.GetEmailInfoWSRs;
import com.pridalia.common.dto.GetMobileInfoReturnTokenStatusWSRs;
import com.pridalia.common.dto.MobilePhoneData;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.DeletePreferencesAsyncTask;
import com.pridalia.popmoney.wsutils.PreferencesInsertionAsyncTask;
import com.pridalia.popmoney.wsutils.PreferencesUpdateDetailsAsyncTask;
import com.pridalia.popmoney.wsutils.Result;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.PreferencesUpdateListener;
import com.pridalia.touchbanking.SessionLogoutTask;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.SingletonFlag;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Preferences extends TouchBankingFragment implements View.OnClickListener, PreferencesUpdateListener {

    /**
     * Holds one inflated row per displayed mobile number; cleared and refilled by
     * generateMobileList.
     */
    private PridaliaCustomLinearlayout mobileListLayout;
    /**
     * The full mobile list from the session, blank-phone entries included; its size decides
     * whether delete icons are hidden.
     */
    List<MobilePhoneData> mobileList;

    private PridaliaCustomLinearlayout emailListLayout;
    private List<EmailData> emailList;

    private PridaliaCustomEdittext mobileEditText;
    private PridaliaCustomEdittext emailEditText;

    /**
     * Set when a delete is confirmed so onUpdatePreferences takes its delete branch; that branch
     * is reached only while actionPending is false.
     */
    boolean deletePending;
    /**
     * Set on every add click, even when validation fails, and cleared at the end of
     * onUpdatePreferences.
     */
    boolean actionPending;

    private PridaliaCustomButton addMobileButton, addEmailButton;

    private PopSsoData popSsoData;

    private View rootView;
    /**
     * Static, so the last add choice (mobile or email) is shared by every instance of this
     * fragment and outlives any one of them.
     */
    private static boolean mobileSelected;

    /**
     * Together with className, read from the session in onCreateView and used by onBackPress to
     * relaunch a specific activity.
     */
    private String packageName;
    private String className;
    private PridaliaCustomTextview errorTextView;
    private PridaliaCustomRelativeLayout statusErrorContainer;


    @SuppressWarnings("WeakerAccess")
    public Preferences() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;
        // Inflated with no parent, so the layout's root parameters are not applied against the
        // container.
        view = inflater.inflate(R.layout.pop_preferences, null);

        // Stored before initControls because the text watchers look up the error container through
        // rootView.
        rootView = view;
        BankingUtils.prepareActivity(getActivity());
        BankingUtils.prepareView(getActivity(), rootView);
        // Must run before the details task starts, since onUpdatePreferences writes into the views
        // it binds.
        initControls(rootView);

        // Read once here; the email and mobile list builders use this field rather than rereading
        // the session.
        popSsoData = (PopSsoData) SessionState2.getInstance().getAttribute(
                R$1.toString("", 6));
        packageName = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(21, ""));
        className = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(5, ""));
        // The fragment is passed as both arguments, so it is also the listener whose
        // onUpdatePreferences receives the result.
        new PreferencesUpdateDetailsAsyncTask(this, this)
                .execute(new ArrayList[0]);


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any inline error left over from before the fragment was paused.
        statusErrorContainer.setVisibility(View.GONE);
        setupToolbar(rootView, getResources().getString(R.string.pop_preference));
    }

    private void initControls(View view) {
        mobileListLayout = (PridaliaCustomLinearlayout) view.findViewById(R.id.mobileListLayout);
        emailListLayout = (PridaliaCustomLinearlayout) view.findViewById(R.id.emailListLayout);
        mobileEditText = (PridaliaCustomEdittext) view.findViewById(R.id.edtMobile);

        // Caps the mobile field at 12 characters, the same length at which its watcher stops
        // reformatting.
        mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        emailEditText = (PridaliaCustomEdittext) view.findViewById(R.id.edtEmail);
        addMobileButton = (PridaliaCustomButton) view.findViewById(R.id.imgAddMobile);
        addEmailButton = (PridaliaCustomButton) view.findViewById(R.id.imgAddEmail);

        ValidationUtils2.resetButton(addMobileButton);
        ValidationUtils2.resetButton(addEmailButton);

        errorTextView = (PridaliaCustomTextview) view.findViewById(R.id.txtViewError);
        statusErrorContainer = (PridaliaCustomRelativeLayout) view.findViewById(R.id.statusErrorContainer);

        addMobileButton.setOnClickListener(this);
        addEmailButton.setOnClickListener(this);
        // Typing in the email field only hides the inline error; no reformatting is done.
        emailEditText.addTextChangedListener(new GenericTextWatcher(rootView));
        mobileEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                View statusErrorContainer = rootView.findViewById(R.id.statusErrorContainer);
                BankingUtils.setViewVisible(statusErrorContainer, false);
                // At exactly 12 characters the text is left as typed, which also stops a second
                // reformat after the separators are in place.
                if (editable.toString().length() == 12) {
                    return;
                }
                if (!BankingUtils.isBlank(editable.toString()) && !editable.toString().equals("")) {
                    // Detached first because setText below would otherwise call this watcher again
                    // and loop.
                    mobileEditText.removeTextChangedListener(this);
                    // strip existing separators, then re-insert them at fixed positions
                    String str = editable.toString().replace("", "");
                    str = str.replace("", "");
                    str = str.replace(" ", "");
                    str = str.replace("", "");
                    // The higher position is inserted first so that inserting at 3 afterwards does
                    // not shift where the 6 position was counted.
                    if (str.length() > 6) {
                        StringBuffer strBuf = new StringBuffer(str);
                        strBuf.insert(6, "");
                        str = strBuf.toString();
                    }
                    if (str.length() > 3) {
                        StringBuffer strBuf = new StringBuffer(str);
                        strBuf.insert(3, "");
                        str = strBuf.toString();
                    }
                    mobileEditText.setText(str);

                    // Moves the cursor to the end, since setText would otherwise leave it at the
                    // start.
                    mobileEditText.setSelection(str.length());
                    // Re-attached so later edits are reformatted again.
                    mobileEditText.addTextChangedListener(this);
                }
            }
        });
    }

    @Override
    public void onClick(final View v) {
        String errorMsg = "";
        // Marks that an add is in progress so the next onUpdatePreferences moves focus to the
        // matching input.
        actionPending = true;
        BankingUtils.hideKeyboard(getActivity());
        String emailOrPhoneNo = "";
        if (v == addMobileButton) {
            emailOrPhoneNo = mobileEditText.getText().toString();
            Preferences.mobileSelected = true;
            String normalizeAmount;
            // Validation runs on the normalized text, and that same normalized value is what the
            // terms alert later submits.
            if (BankingUtils.isBlank(emailOrPhoneNo) || !Validation_Email_Phone(normalizeAmount = BankingUtils
                    .normalizeAmount(emailOrPhoneNo))) {
                errorMsg = getResources().getString(R.string.preferences_valid_mobile_no_msg);
            } else {
                String title = getResources().getString(R.string.terms_conditions_title);
                String message = getResources().getString(R.string.bp_terms_conditions);
                // Returns so no inline error is shown; insertion only happens if the user accepts
                // the alert.
                showAlertForAgreement(title, message, normalizeAmount);
                return;
            }
        } else if (v == addEmailButton) {
            emailOrPhoneNo = emailEditText.getText().toString();
            Preferences.mobileSelected = false;
            if (BankingUtils.isBlank(emailOrPhoneNo) || !Validation_Email_Phone(emailOrPhoneNo)) {
                errorMsg = getResources().getString(R.string.preferences_valid_email_msg);
            } else {
                // Emails skip the terms alert; the last two flags are (false, true) here and
                // (true, false) on the mobile path.
                new PreferencesInsertionAsyncTask(this, R$1.toString("", 3717),
                        R$1.toString("", -19), emailOrPhoneNo, false, true).execute(new Void[0]);
                return;
            }
        } else {
            // Clicks from any other view are ignored and leave no error shown.
            return;
        }
        // Reached only when validation failed for the clicked button.
        showInlineError(errorMsg);
        setFocusedView(statusErrorContainer);
    }

    private void showAlertForAgreement(String title, String message, final String emailOrPhoneNo) {
        try {
            // The positive action dismisses the alert and only then starts the insertion task with
            // the mobile number.
            BankingUtils.showAlert(getActivity(), title,
                    R.drawable.payment_failure, message, XorStrings.getChars(5, ""),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PreferencesInsertionAsyncTask async = new
                                    PreferencesInsertionAsyncTask(Preferences.this, XorStrings.getChars(3, ""),
                                    R$1.toString("", -19), emailOrPhoneNo,
                                    true, false);
                            async.execute(new Void[0]);
                        }
                    }, false);
        } catch (PreferencesException e) {

        }
    }

    private void showInlineError(String errorMsg) {
        // Made visible here and hidden again by either text watcher or by onResume.
        statusErrorContainer.setVisibility(View.VISIBLE);
        errorTextView.setText(errorMsg);
    }

    /**
     * Text that parses as a whole number is treated as a phone: it passes only with 10 characters
     * and a passing isValidCardNumber check. Anything else, for example an address containing
     * letters, throws NumberFormatException and is judged by matchesAccountPattern instead.
     */
    private final boolean Validation_Email_Phone(String val) {

        boolean booleanEmail;
        try {
            Long.parseLong(val);
            boolean t = true;
            if (val.trim().length() != 10) {
                return !t;
            } else if (ValidationUtils2
                    .isValidCardNumber(val)) {
                return t;
            } else {
                return !t;
            }
        } catch (NumberFormatException e) {
            booleanEmail = BankingUtils
                    .matchesAccountPattern(val);
        }

        return booleanEmail;
    }


    @Override
    public void onBackPress() {
        // Does nothing at all while the session is active, not even the superclass handling.
        if (!SessionState2.getInstance().isActive()) {
            // Both names must be present to relaunch an external activity; otherwise only the
            // redirection check below applies.
            if (!BankingUtils.isBlank(packageName) && !BankingUtils.isBlank(className)) {
                // With an SSO response, a matching redirection page just pops one back-stack
                // entry; any other value resets the session.
                if (popSsoData != null && popSsoData.getProcessSSOKeyWSRs() != null) {
                    String redirectionPage = popSsoData.getProcessSSOKeyWSRs().getRedirectionPage();
                    if (!BankingUtils.isBlank(redirectionPage) &&
                            R$1.toString("", 1891)
                                    .equals(redirectionPage)) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        new SessionLogoutTask(getActivity(), 102).runSessionReset();
                    }
                } else {
                    try {
                        // With no SSO response, the flag chooses between relaunching the named
                        // component and popping back to this fragment's entry.
                        if (((SingletonFlag.getInstance())).isEnabled()) {
                            Intent intent = new Intent(
                                    R$1.toString("", 3));
                            intent.setComponent(new ComponentName(packageName, className));
                            // CLEAR_TOP brings an existing instance forward and closes the
                            // activities above it before this activity finishes.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            // Pops the back stack up to and including the entry named after this
                            // class.
                            getActivity().getSupportFragmentManager().popBackStack
                                    (Preferences.class.getName(),
                                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    } catch (Exception e) {
                        // Any failure in relaunching or popping is logged, and the method still
                        // falls through to the superclass call.
                        DebugLog2.logError(R$1.toString("", 132),
                                R$1.toString("", 137));
                    }
                }
            } else {
                if (popSsoData != null && popSsoData.getProcessSSOKeyWSRs() != null) {
                    String redirectionPage = popSsoData.getProcessSSOKeyWSRs().getRedirectionPage();
                    if (!BankingUtils.isBlank(redirectionPage) &&
                            R$1.toString("", 4).equals(redirectionPage)) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }

            }
            // Runs for every inactive-session path, after whichever pop or relaunch was chosen.
            super.onBackPress();
        }
    }


    /**
     * Hides the inline error whenever the watched text changes; the stored view is not used by the
     * callback.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View errorContainer;

        private GenericTextWatcher(View view) {
            errorContainer = view;
        }


        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // The container is looked up through rootView on each change rather than taken
                // from the stored field.
                BankingUtils.setViewVisible(rootView.findViewById(R.id.statusErrorContainer), false);
            } catch (PreferencesException ex) {

            }
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }

    @Override
    public void onUpdatePreferences(boolean emailListUpdated,
                                    boolean phoneListUpdated) {

        // Both lists are rebuilt whichever flags are passed, which also clears both input fields.
        generateEmailList();
        generateMobileList();
        // Focus is moved only when an accessibility manager exists and touch exploration is on.
        if (!BankingUtils.isNull(accessibilityManager)
                && touchExploration) {
            if (actionPending) {
                // The mobile field gets focus when mobile was chosen or the phone list changed;
                // the else-if condition is then always true, so email gets focus in every other
                // case.
                if (Preferences.mobileSelected || phoneListUpdated) {
                    // Only this add path calls requestFocus; the other branches send accessibility
                    // events only.
                    mobileEditText.requestFocus();
                    mobileEditText
                            .setImportantForAccessibility(View
                                    .IMPORTANT_FOR_ACCESSIBILITY_YES);
                    mobileEditText
                            .sendAccessibilityEvent(AccessibilityEvent
                                    .TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    mobileEditText
                            .sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    mobileEditText
                            .sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } else if (!Preferences.mobileSelected ||
                        emailListUpdated) {

                    emailEditText
                            .setImportantForAccessibility(View
                                    .IMPORTANT_FOR_ACCESSIBILITY_YES);
                    emailEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    emailEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    emailEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            } else if (deletePending) {
                if (Preferences.mobileSelected ||
                        phoneListUpdated) {
                    mobileEditText
                            .setImportantForAccessibility(View
                                    .IMPORTANT_FOR_ACCESSIBILITY_YES);
                    mobileEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    mobileEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    mobileEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } else if (!Preferences.mobileSelected
                        || emailListUpdated) {

                    emailEditText
                            .setImportantForAccessibility(View
                                    .IMPORTANT_FOR_ACCESSIBILITY_YES);
                    emailEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    emailEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    emailEditText
                            .sendAccessibilityEvent
                                    (AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        }
        // Cleared whether or not focus was moved, so the next update without a click falls to the
        // delete branch or does nothing.
        actionPending = false;
    }

    private void generateEmailList() {

        // Clears the email input so a successful add does not leave the entered address behind.
        emailEditText.getText().clear();
        emailList = new ArrayList<EmailData>();
        final ArrayList<EmailData> emailDataList = new ArrayList<EmailData>();
        emailListLayout.removeAllViews();
        try {
            if (!BankingUtils.isNull(popSsoData)
                    && !BankingUtils.isNull(popSsoData
                    .getGetEmailInfoWSRs())) {
                // Arrays.asList gives a fixed-size view of the returned array; a null array throws
                // and is caught below, leaving no rows.
                emailList = Arrays.asList(popSsoData.getGetEmailInfoWSRs()
                        .getEmailData());
                // Counts only entries that pass the filter, so each row id is its index in
                // emailDataList.
                int id = 0;
                for (EmailData email : emailList
                        ) {
                    if (!"".equalsIgnoreCase
                            (email.getValidationStatus()) &&
                            !BankingUtils.isBlank(email.getEmailAddress())) {
                        View view = null;
                        PridaliaCustomTextview textView = null;
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        view = inflater.inflate(R.layout.pop_preferences_customspinner, null);
                        textView = (PridaliaCustomTextview) view.findViewById(R.id.pop_txtInfo);
                        final PridaliaCustomImageView deleteIcon = (PridaliaCustomImageView) view.findViewById(R.id.pop_imgDelete);
                        deleteIcon.setContentDescription(R$1.toString("", 202));
                        // Entries whose type matches this constant keep their row but show no
                        // delete icon.
                        if (email.getEmailType().equals
                                (XorStrings.getChars(113, ""))) {
                            deleteIcon.setVisibility(View.GONE);
                        }
                        emailDataList.add(email);
                        textView.setText(email.getEmailAddress());
                        // The icon id is reused by its listener to find the entry in
                        // emailDataList; the row gets the same id.
                        deleteIcon.setId(id);
                        view.setId(id);
                        emailListLayout.addView(view);
                        id++;
                        deleteIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // v.getId() is the position set above, so it picks the same entry
                                // that this row displays.
                                String emailadId = emailDataList.get(v.getId()).getEmailAddress();
                                Resources res = Preferences.this.getResources();
                                String msg;
                                msg = res.getString(R.string.preferences_delete_email_msg);
                                msg = msg.replace(XorStrings.getChars(61, ""), emailadId);
                                // Passes the entry's own id, with the email flag set, for the
                                // delete task.
                                Preferences.this.showDialogBox(msg, emailDataList.get(v.getId()).getCeemailId(), false, true, deleteIcon);
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            DebugLog2.logInfo(R$1.toString("", 819),
                    XorStrings.getChars(3, "") + ex.getMessage());
        }
    }

    private void generateMobileList() {

        // Clears the mobile input so a successful add does not leave the entered number behind.
        mobileEditText.getText().clear();
        mobileList = new ArrayList<MobilePhoneData>();
        final ArrayList<MobilePhoneData> mobileDataList = new ArrayList<MobilePhoneData>();
        mobileListLayout.removeAllViews();
        try {
            if (!BankingUtils.isNull(popSsoData)
                    && !BankingUtils.isNull(popSsoData
                            .getGetMobileInfoReturnTokenStatusWSRs())) {
                mobileList = popSsoData
                        .getGetMobileInfoReturnTokenStatusWSRs().getMobilePhoneData();
                // Counts only entries with a non-blank phone, so each row id indexes
                // mobileDataList.
                int id = 0;
                for (MobilePhoneData mobPhone : mobileList
                        ) {
                    if (!BankingUtils.isBlank(mobPhone
                            .getPhone())) {

                        View v;
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        v = inflater.inflate(R.layout.pop_preferences_customspinner, null);
                        PridaliaCustomTextview textView = (PridaliaCustomTextview) v.findViewById(R.id.pop_txtInfo);
                        final PridaliaCustomImageView deleteIcon = (PridaliaCustomImageView) v.findViewById(R.id.pop_imgDelete);
                        deleteIcon.setContentDescription(XorStrings
                                .getChars(21, ""));
                        // The displayed number and the one in the delete dialog both pass through
                        // sanitizeInput.
                        textView.setText(BankingUtils.sanitizeInput(mobPhone.getPhone()));
                        // hide the delete icon when only one number remains

                        if (mobileList.size() == 1) {
                            deleteIcon.setVisibility(View.GONE);
                        }
                        mobileDataList.add(mobPhone);
                        deleteIcon.setId(id);
                        v.setId(id);
                        mobileListLayout.addView(v);

                        id++;
                        deleteIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                String mobileNo = mobileDataList.get(v.getId()).getPhone();
                                String errorDelMsg = getResources()
                                        .getString(R.string.preferences_delete_mobile_msg);
                                errorDelMsg = errorDelMsg.replace(R$1.toString("", -65),
                                        BankingUtils.sanitizeInput(mobileNo));
                                // Passes the phone id with the mobile flag set for the delete
                                // task.
                                Preferences.this.showDialogBox(errorDelMsg, mobileDataList.get(v.getId()).getPhoneId(), true, false, deleteIcon);

                            }

                        });
                    }
                }
            }
        } catch (Exception ex) {
            DebugLog2.logInfo(R$1.toString("", 3),
                    XorStrings.getChars(89, "") + ex.getMessage());
        }
    }


    /**
     * Builds a non-cancelable confirmation dialog; the flags say which kind of entry idToDel
     * names, and view is the delete icon that opened it.
     */
    final void showDialogBox(final String msg, final String idToDel, final boolean deleteMobileNumber, final boolean deleteEmail, final PridaliaCustomImageView view) {
        AlertDialog alertDialog = new AlertDialog.Builder(super.appContext, R.style.MyDialogTheme).setCancelable(false).setMessage(msg)
                .setNegativeButton(getResources().getString(R.string.preferences_cancel_msg), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // On cancel, accessibility focus returns to the delete icon that opened
                        // the dialog.
                        if (!BankingUtils.isNull(accessibilityManager) && touchExploration) {
                            view.setImportantForAccessibility
                                    (View
                                            .IMPORTANT_FOR_ACCESSIBILITY_YES);
                            view
                                    .sendAccessibilityEvent
                                            (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                            view
                                    .sendAccessibilityEvent
                                            (AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }
                })
                .setPositiveButton(getResources().getString(R.string.preferences_delete_msg), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // Clearing actionPending and setting deletePending makes
                        // onUpdatePreferences take its delete branch when the task reports back.
                        actionPending = false;
                        deletePending = true;
                        view.announceForAccessibility(XorStrings
                                .getChars(96, ""));
                        // Mobile is checked first, so if both flags were set only the mobile
                        // delete would run.
                        if (deleteMobileNumber) {

                            DeletePreferencesAsyncTask deletePreferencesAsyncTask = new DeletePreferencesAsyncTask(
                                    Preferences.this, R$1.toString("", 5), XorStrings.getChars(3, ""),
                                    idToDel, deleteMobileNumber, deleteEmail);
                            deletePreferencesAsyncTask.execute(new ArrayList[0]);

                        } else if (deleteEmail) {

                            DeletePreferencesAsyncTask deletePreferencesAsyncTask = new DeletePreferencesAsyncTask(
                                    Preferences.this, XorStrings.getChars(741, ""),
                                    XorStrings.getChars(173, ""), idToDel, deleteMobileNumber, deleteEmail
                            );
                            deletePreferencesAsyncTask.execute(new ArrayList[0]);

                        }
                    }
                }).create();
        alertDialog.show();
        // The dialog is shown here and then passed to the helper as well.
        BankingUtils.showDialogSafely(super.appContext, alertDialog);
    }

    /**
     * Only a non-null successful Result is parsed; its success message must be a JSON object. For
     * each flag that is set and whose key is present with a value, that value's JSON text is
     * turned by Gson into the matching response type and stored into the session's PopSsoData.
     */
    public Result updatePreferencesDetails(Result result,
                                           boolean phoneUpdated, boolean emailUpdated) {
        // The returned Result is a new instance from the no-argument constructor; nothing in this
        // method sets any field on it.
        Result res = new Result();
        BufferedReader br = null;
        try {
            if (result != null && result.isSuccess()) {
                JSONParser parser = new JSONParser();
                br = new BufferedReader(new StringReader(result
                        .getSuccessMessage()));
                Object obj = parser.parse(br);
                JSONObject json = (JSONObject) obj;
                Gson gson = new Gson();
                // Phone data is replaced only when phoneUpdated is set and the key is present with
                // a non-null value.
                if (phoneUpdated
                        && json.containsKey(XorStrings.getChars(351, ""))
                        && !BankingUtils.isNull(json.get(XorStrings.getChars(18, "")))) {

                    Object gmobileInfoWSRs = gson
                            .fromJson(
                                    json.get(R$1.toString("", 1403)).toString(),
                                    GetMobileInfoReturnTokenStatusWSRs.class);
                    // A PopSsoData missing from the session throws here, which is caught and
                    // logged below.
                    PopSsoData popSsoData = (PopSsoData) SessionState2
                            .getInstance()
                            .getAttribute(XorStrings.getChars(5, ""));
                    popSsoData
                            .setGetMobileInfoReturnTokenStatusWSRs((GetMobileInfoReturnTokenStatusWSRs) gmobileInfoWSRs);
                    // The updated object is written back to the session.
                    SessionState2
                            .getInstance()
                            .setAttribute(
                                    XorStrings.getChars(4, ""),
                                    popSsoData);
                }
                // Email data follows the same rule, independently of the phone block.
                if (emailUpdated
                        && json.containsKey(R$1.toString("", 209))
                        && !BankingUtils.isNull(json.get(R$1.toString("", 5)))) {

                    Object gEmailInfoWSRs = gson
                            .fromJson(
                                    json.get(XorStrings.getChars(137, "")).toString(),
                                    GetEmailInfoWSRs.class);

                    PopSsoData popSsoData = (PopSsoData) SessionState2
                            .getInstance()
                            .getAttribute(R$1.toString("", -37));
                    popSsoData
                            .setGetEmailInfoWSRs((GetEmailInfoWSRs) gEmailInfoWSRs);
                    SessionState2
                            .getInstance()
                            .setAttribute(
                                    R$1.toString("", 116),
                                    popSsoData);
                }
            }
        } catch (Exception ex) {
            DebugLog2.logInfo(R$1.toString("", 3),
                    XorStrings.getChars(1281, "") + ex.getMessage());
        } finally {

            // The reader is closed whether or not parsing succeeded.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

}
