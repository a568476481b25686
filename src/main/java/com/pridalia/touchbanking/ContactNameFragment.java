/*
 * Collects a contact's full name and optional nickname, and on submit picks the next screen from
 * stored preference flags, the subscriber profile and how many email and phone tokens the
 * passed-in contact carries. Arguments are read only when the view is first inflated, and the name
 * field's watcher keeps the submit button in step with BillPayUtils.isFullName. With exactly one
 * token and popMoney false, it posts a signed Volley add-contact request with this fragment as
 * both listeners. onResponse stores the payees and opens a details screen, and onErrorResponse
 * turns timeouts, server error bodies and HTTP status codes into dialogs. The fields contact,
 * contactTokens and progressDialog carry state from the click handler into those callbacks.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.R$1;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillPayRegisteredTokensResponse;
import com.pridalia.common.dto.BillpayAccessToken;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.P2PPayees;
import com.pridalia.common.dto.requests.P2PAddContactRequest;
import com.pridalia.common.dto.requests.SocialTokens;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own Volley success and error listener and as the click listener for both footer
 * buttons, so every callback runs against the same field state.
 */
public class ContactNameFragment extends TouchBankingFragment implements Response.ErrorListener, Response.Listener,
        View.OnClickListener {

    private PridaliaCustomButton rightButton, leftButton;
    private PridaliaCustomEdittext nameEdit, nicknameEdit;
    private String logTag = ContactNameFragment.class.getCanonicalName(), nameValue = "";
    private View rootView;
    private BillpayAccessToken accessToken;
    /**
     * popMoney comes only from the arguments bundle and defaults to false; the two flags are
     * parsed from preferences in bindViews and then read only in onClick.
     */
    private boolean popMoney, hasPendingFlag = false, isP2PFlag = false;
    private Contact contact;
    /**
     * Set only when the add-contact request starts; onErrorResponse and showError check it for
     * null before dismissing the shared progress indicator.
     */
    private ProgressDialog progressDialog = null;
    private BillPayRegisteredTokensResponse registeredTokens;
    /**
     * Rebuilt on every submit from the contact's email addresses and then its phone numbers;
     * showPayeeDetails reads element 0, so it must be filled before a response arrives.
     */
    private ArrayList<String> contactTokens;

    public ContactNameFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The view is built and cached once. A later onCreateView, such as after returning from
        // the back stack, reuses it along with the field state, and the arguments are not read
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_verify_name, container, false);
            bindViews();

            // readArguments must run before prefillName, because prefilling reads the contact
            // taken from the arguments.
            readArguments();
            prefillName();

            setSubText(rootView, getString(R.string.ac_firstLastNameConfirmation), false, null);
        }
        // Runs on every call, including when the cached view is reused, so the screen manager
        // always points at this fragment when it is shown.
        ScreenManager.getInstance(getActivity()).setCurrentActivity(getActivity());
        ScreenManager.getInstance(getActivity()).setCurrentFragment(this);
        return rootView;
    }

    /**
     * Binds the widgets, loads flags and the access token from preferences, and sets the first
     * name value before the watchers are attached, so that initial setText does not fire the name
     * watcher.
     */
    private final void bindViews() {
        rightButton = (PridaliaCustomButton) rootView.findViewById(R.id.rightBtn);
        leftButton = (PridaliaCustomButton) rootView.findViewById(R.id.leftBtn);
        ViewHelper.resetButton(rightButton);
        ViewHelper.clearButton(leftButton);
        nameEdit = (PridaliaCustomEdittext) rootView.findViewById(R.id.vn_name);
        nicknameEdit = (PridaliaCustomEdittext) rootView.findViewById(R.id.vn_name_optional);
        // Boolean.parseBoolean yields false for null or any text other than "true" (ignoring
        // case), so a missing preference reads as false.
        isP2PFlag = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(153, "")));
        hasPendingFlag = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 6)));

        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        ((PridaliaCustomRelativeLayout) rootView.findViewById(R.id.statusErrorContainerId)).setVisibility(View.GONE);

        // May be null if the preference is missing or does not parse; onClick null-checks it and
        // its user before comparing the P2P-down value.
        accessToken = (BillpayAccessToken) JsonHelper3.fromJsonOrNull(prefs.getValue(R$1.toString("", 105)), BillpayAccessToken.class);

        // nameValue stays the empty string unless the preference checked here is present, so
        // nameEdit starts blank in that case.
        if (!(BillPayUtils.isNull(prefs.getValue(XorStrings.getChars(95, ""))))) {
            nameValue = prefs.getValue(R$1.toString("", 2));
        }
        nameEdit.setText(nameValue);
        // The watcher below is not attached yet, so the button state for the initial text has to
        // be set here by hand.
        if (BillPayUtils.isFullName(nameValue.trim())) {
            enableSubmit();
        } else {
            disableSubmit();
        }
        // The nickname is optional, so its watcher leaves the submit button alone.
        nicknameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit of the name and checks the trimmed text again, so a trailing
                // space alone never changes the result.
                if (start >= 0) {
                    if (!BillPayUtils.isFullName(s.toString().trim())) {
                        disableSubmit();
                    } else {
                        enableSubmit();
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                // ignore
            }

        });
    }

    /**
     * Parses the stored composite on each call and returns true only when the P2P status code is
     * present and matches one of two stored values, ignoring case. Returns false when the
     * composite, profile or code is missing, or when SessionExpiredException is thrown.
     */
    private boolean isP2PActive() {
        try {

            BillpayComposite billpayComposite = (BillpayComposite) JsonHelper3.fromJsonOrNull(prefs.getValue(XorStrings.getChars(5, ""))
                    , BillpayComposite.class);
            if (billpayComposite != null && billpayComposite.getSubscriberProfile() != null
                    && billpayComposite.getSubscriberProfile().getP2PProfile() != null
                    && !BillPayUtils.isBlank(billpayComposite.getSubscriberProfile().getP2PProfile().getP2PStatusCode())) {
                return R$1.toString("", 5).equalsIgnoreCase(billpayComposite.getSubscriberProfile().getP2PProfile().getP2PStatusCode())
                        || XorStrings.getChars(-77, "").equalsIgnoreCase(billpayComposite.getSubscriberProfile()
                        .getP2PProfile().getP2PStatusCode());
            }
        } catch (SessionExpiredException e) {
        }
        return false;

    }

    /**
     * SessionExpiredException is swallowed here and in disableSubmit, so the button state simply
     * stays as it was.
     */
    private void enableSubmit() {
        try {
            rightButton.setEnabled(true);
        } catch (SessionExpiredException e) {
        }
    }

    private void disableSubmit() {
        try {
            rightButton.setEnabled(false);
        } catch (SessionExpiredException e) {
        }
    }

    /**
     * The left button asks to confirm leaving the add-contact flow. The right button runs a chain
     * of checks on preferences and tokens, and the first one that matches decides the next screen
     * or dialog.
     */
    @Override
    public void onClick(View v) {

        if (v == leftButton) {
            String alertMessage = getString(R.string.ca_cancel_contact_add);
            // The longer cancel message is chosen when either field holds non-blank text, for
            // example a nickname only.
            if (!BillPayUtils.isBlank(nameEdit.getText().toString())
                    || !BillPayUtils.isBlank(nicknameEdit.getText().toString())) {
                alertMessage = getString(R.string.ca_cancel_contact_add_info);
            }

            layoutHelper = new ConfirmDialog(getActivity(), alertMessage, true, true, getString(R.string.alert_titleAddContact));
            layoutHelper.setNegativeText(R$1.toString("", 170));
            layoutHelper.setPositiveText(XorStrings.getChars(76, ""));

            layoutHelper.setPendingFragment(new TouchBankingFragment());
            layoutHelper.setDismissible(true);
            layoutHelper.setPersistent(true);
            layoutHelper.show();
            // On confirm the current dialog is dismissed and a ResultFragment replaces this
            // screen; cancel leaves the user here.
            layoutHelper.setActionHandler(new ActionCallbacks() {

                @Override
                public void onConfirm() {
                    try {

                        getAlertDialog(ContactNameFragment.this).dismiss();
                        getAffiliationDisclosure();
                    } catch (SessionExpiredException e) {
                    }
                }

                @Override
                public void onCancel() {

                }

            });

        } else if (v == rightButton) {

            // Nothing is routed unless the trimmed name is longer than two characters. For example
            // "Al" routes nowhere, yet the nickname preference at the end of this branch is still
            // written or removed.
            if (!BillPayUtils.isBlank(nameEdit.getText().toString().trim())
                    && nameEdit.getText().toString().trim().length() > 2) {
                // Branches are checked in order, and the first match wins. This one needs both
                // stored flags to read false, and it saves the name and nickname both to
                // preferences and to the ResultFragment arguments.
                if (!Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(123, "")))
                        && !Boolean.parseBoolean(prefs.getValue(R$1.toString("", 4)))) {
                    ResultFragment fragment = new ResultFragment();
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put(XorStrings.getChars(235, ""), true);
                    params.put(XorStrings.getChars(-74, ""), nameEdit.getText().toString());
                    params.put(R$1.toString("", 16), nicknameEdit.getText().toString());
                    prefs.put(R$1.toString("", 759), nicknameEdit.getText().toString());
                    prefs.put(R$1.toString("", 139),
                            nameEdit.getText().toString().trim());
                    fragment.setArguments(toBundle(params));
                    replaceFragment(fragment, SessionIdProvider.getContainerId(), true);
                } else if (accessToken != null && accessToken.getUser() != null
                        && XorStrings.getChars(126, "").equalsIgnoreCase(accessToken.getUser().getIsP2PDown())) {
                    widgetHelper = new MessageDialog(getActivity(), true, true, getString(R.string.bp_subscriber_pop_unavailable_title),
                            getString(R.string.alert_messageSetUpPaperCheck), true);
                    widgetHelper.show();
                } else if (!(Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(91, ""))))
                        && !(Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(82, ""))))) {
                    // Unlike the first branch, this one also saves the current contact as JSON
                    // before handing off to the ResultFragment.
                    prefs.put(R$1.toString("", -36), JsonHelper3.toJsonOrNull(contact));
                    ResultFragment fragment = new ResultFragment();
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put(XorStrings.getChars(-7, ""), true);
                    params.put(R$1.toString("", 233), nameEdit.getText().toString());
                    params.put(R$1.toString("", -11), nicknameEdit.getText().toString());
                    prefs.put(XorStrings.getChars(-55, ""), nicknameEdit.getText().toString());
                    prefs.put(XorStrings.getChars(20, ""),
                            nameEdit.getText().toString().trim());
                    fragment.setArguments(toBundle(params));
                    replaceFragment(fragment, SessionIdProvider.getContainerId(), true);
                } else if (!(BillPayUtils.isBlank(prefs.getValue(XorStrings.getChars(627, ""))))
                        && prefs.getValue(R$1.toString("", 2501)).equals(R$1.toString("", 3))) {
                    widgetHelper = new MessageDialog(getActivity(), true, true, getString(R.string.alert_titlePopMoneyAccountSuspended),
                            getString(R.string.alert_messageSendPaperCheck), true);
                    widgetHelper.show();
                } else if (!(BillPayUtils.isBlank(prefs.getValue(R$1.toString("", 27))))
                        && (prefs.getValue(R$1.toString("", 4)).equalsIgnoreCase(XorStrings.getChars(26, ""))
                        || prefs.getValue(XorStrings.getChars(70, "")).equalsIgnoreCase(R$1.toString("", 4)))) {
                    widgetHelper = new MessageDialog(getActivity(), true, true, getString(R.string.BP_Common_popMoneyAccountOnHold),
                            getString(R.string.alert_messageSendPaperCheck), true);
                    widgetHelper.show();
                } else if (isP2PFlag || isP2PActive() || hasPendingFlag) {
                    prefs.put(R$1.toString("", -25), nicknameEdit.getText().toString());
                    prefs.put(R$1.toString("", 6), nameEdit.getText().toString().trim());
                    String message;
                    int titleId;
                    if (!isP2PFlag && !isP2PActive()) {
                        message = getString(R.string.sm_paymentFailure);
                        titleId = R.string.BP_Common_popMoneyUnavailable;
                    } else {
                        message = getString(R.string.alert_messagePayeeMailAddress);
                        titleId = R.string.alert_titlePOPProfileHold;
                    }
                    widgetHelper = new MessageDialog(getActivity(), true, true, getString(titleId), message, true);
                    widgetHelper.show();
                    // the nickname is not stored in this case
                    return;
                } else {
                    // Reached when no earlier branch matched. The trimmed name goes under two
                    // preference keys before the token count picks the path.
                    prefs.put(XorStrings.getChars(67, ""),
                            nameEdit.getText().toString().trim());
                    prefs.put(R$1.toString("", 3), nameEdit.getText().toString().trim());

                    // A fresh list on each submit keeps tokens from an earlier tap from piling up.
                    contactTokens = new ArrayList<String>();

                    // Skipped when the contact, its email token list or the array inside is null;
                    // the same holds for phone tokens below.
                    if (!(BillPayUtils.isNull(contact) || (BillPayUtils.isNull(contact.getEmailTokenList())
                            || BillPayUtils.isNull(contact.getEmailTokenList().getEmailToken())))) {
                        for (int i = 0; i < contact.getEmailTokenList().getEmailToken().length; i++) {
                            contactTokens.add(contact.getEmailTokenList().getEmailToken()[i].getEmailAddress());
                        }
                    }

                    if (!(BillPayUtils.isNull(contact) || (BillPayUtils.isNull(contact.getPhoneTokenList())
                            || BillPayUtils.isNull(contact.getPhoneTokenList().getPhoneToken())))) {
                        for (int i = 0; i < contact.getPhoneTokenList().getPhoneToken().length; i++) {
                            contactTokens.add(contact.getPhoneTokenList().getPhoneToken()[i].getPhone());
                        }
                    }

                    Logger3.logDebug(logTag, new StringBuilder().append(XorStrings.getChars(35, "")).append(contactTokens.size())
                            .append(XorStrings.getChars(4, "")).append(popMoney).toString());

                    // With more than one token the user goes to a chooser screen. For example, one
                    // email plus one phone makes two tokens; with popMoney true that opens
                    // SessionExpiredFragment, and otherwise VerifyFragment.
                    if (!BillPayUtils.isEmptyList(contactTokens) && contactTokens.size() > 1) {

                        if (popMoney) {

                            SessionExpiredFragment fragment = new SessionExpiredFragment();
                            Bundle bundle = new Bundle();

                            bundle.putBoolean(R$1.toString("", 363), popMoney);
                            bundle.putString(R$1.toString("", 425), nameEdit.getText().toString());
                            bundle.putString(XorStrings.getChars(-10, ""),
                                    nicknameEdit.getText().toString());
                            bundle.putSerializable(R$1.toString("", 180), contact);
                            bundle.putSerializable(XorStrings.getChars(5, ""), registeredTokens);
                            fragment.setArguments(bundle);

                            replaceFragment(fragment, SessionIdProvider.getContainerId(), true);
                        } else {


                            VerifyFragment fragment = new VerifyFragment();
                            Bundle bundle = new Bundle();

                            bundle.putString(R$1.toString("", 429), nameEdit.getText().toString());
                            // Two entries are put explicitly as null, so the next screen gets the
                            // keys without values.
                            bundle.putString(XorStrings.getChars(31, ""), null);
                            bundle.putSerializable(R$1.toString("", 37), null);
                            bundle.putString(R$1.toString("", 3), nicknameEdit.getText().toString());
                            bundle.putBoolean(XorStrings.getChars(3, ""), popMoney);
                            bundle.putSerializable(XorStrings.getChars(4, ""), contact);

                            fragment.setArguments(bundle);

                            replaceFragment(fragment, SessionIdProvider.getContainerId(), true);
                        }
                    } else if (!(BillPayUtils.isEmptyList(contactTokens)) && contactTokens.size() == 1) {

                        // With exactly one token, popMoney true hands it to SingleTokenFragment.
                        // Otherwise the contact is added at once over the network.
                        if (popMoney) {

                            SingleTokenFragment fragment = new SingleTokenFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(R$1.toString("", 68), popMoney);
                            bundle.putSerializable(R$1.toString("", 22), contactTokens);
                            bundle.putString(R$1.toString("", 56), nameEdit.getText().toString());
                            bundle.putString(XorStrings.getChars(-56, ""), nicknameEdit.getText().toString());
                            bundle.putSerializable(XorStrings.getChars(1085, ""), contact);
                            fragment.setArguments(bundle);

                            replaceFragment(fragment, SessionIdProvider.getContainerId(), true);
                        } else {


                            // contact is non-null here, because a token count of one can only come
                            // from the contact's own lists.
                            sendSessionBroadcast(contactTokens.get(0));
                        }

                    } else {


                        // With no tokens, a new Contact built from the typed text replaces the
                        // field and goes to the paper-check screen.
                        PaperCheckFragment fragment = new PaperCheckFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(XorStrings.getChars(5, ""), nameEdit.getText().toString());
                        bundle.putString(R$1.toString("", -101), nicknameEdit.getText().toString());


                        contact = new Contact();
                        contact.setName(nameEdit.getText().toString());
                        contact.setNickName((nicknameEdit.getText().toString()));
                        // The split is on single spaces and uses only the first two parts. For
                        // example, "Mary Ann Lee" gives first "Mary" and last "Ann", and "Mary"
                        // sets only the first name.
                        if (nameEdit.getText().toString().split(" ").length > 1) {

                            contact.setFirstName(nameEdit.getText().toString().split(" ")[0]);
                            contact.setLastName(nameEdit.getText().toString().split(" ")[1]);
                        } else {
                            contact.setFirstName(nameEdit.getText().toString());
                        }
                        bundle.putSerializable(XorStrings.getChars(2067, ""), contact);
                        fragment.setArguments(bundle);

                        replaceFragmentSafe(fragment, SessionIdProvider.getContainerId(), true);
                    }

                }

            }
            // Runs after every submit branch except the early return above, including a name too
            // short to route. A blank nickname removes the stored key instead of saving an empty
            // value.
            if (!BillPayUtils.isBlank(nicknameEdit.getText().toString().trim())) {
                prefs.put(R$1.toString("", 78),
                        nicknameEdit.getText().toString().trim());

            } else {
                prefs.remove(XorStrings.getChars(-85, ""));

            }
        }

    }

    /**
     * Each value is read only when its presence check passes. Otherwise contact and
     * registeredTokens stay null and popMoney stays false.
     */
    private final void readArguments() {
        if (!(BillPayUtils.isNull(getArguments()))) {
            Bundle bundle = getArguments();

            if (!BillPayUtils.isNull(bundle.getSerializable(R$1.toString("", 41))))
                contact = (Contact) bundle.getSerializable(R$1.toString("", 5));

            if (!BillPayUtils.isNull(bundle.getSerializable(R$1.toString("", 4))))
                popMoney = bundle.getBoolean(R$1.toString("", 99), false);

            if (!BillPayUtils.isNull(bundle.getSerializable(XorStrings.getChars(3, "")))) {
                registeredTokens = (BillPayRegisteredTokensResponse) bundle
                        .getSerializable(XorStrings.getChars(1311, ""));
            }

        }
    }

    /**
     * Prefers the full name over the first name. It runs after the name watcher is attached, so
     * this setText also updates the submit button.
     */
    private void prefillName() {
        try {
            if (contact != null) {
                if (contact.getName() != null)
                    nameEdit.setText(contact.getName());
                else if (contact.getFirstName() != null)
                    nameEdit.setText(contact.getFirstName());
            }
        } catch (SessionExpiredException e) {
        }
    }

    /**
     * Only a P2PPayees response is stored and shown; any other type just dismisses the progress
     * indicator, which happens after navigation in both cases.
     */
    @Override
    public void onResponse(final Object response) {
        Logger3.logDebug(logTag, new StringBuilder().append(XorStrings.getChars(6, "")).append(response).toString());

        if (response instanceof P2PPayees) {

            P2PPayees payees = (P2PPayees) response;
            prefs.put(XorStrings.getChars(25, ""), JsonHelper3.toJsonOrNull(payees));
            showPayeeDetails(payees);
        }
        ProgressDialog.dismissProgress();
    }

    /**
     * Builds and queues the add-contact request for a single token, shows a progress indicator,
     * and answers through onResponse or onErrorResponse on this fragment.
     */
    private final void sendSessionBroadcast(String cont) {

        // params is cleared before it is passed to buildSignedQuery, so no entries from an earlier
        // request go into the signed query.
        if (params != null) {
            params.clear();
        }

        P2PAddContactRequest request = new P2PAddContactRequest();

        // Names start from the contact and are replaced when the typed name has a space. For
        // example, "Jo Smith" sends first "Jo" and last "Smith".
        request.setFirstName(contact.getFirstName());
        request.setLastName(contact.getLastName());
        if (nameEdit.getText().toString().split(" ").length > 1) {
            request.setFirstName(nameEdit.getText().toString().split(" ")[0]);
            request.setLastName(nameEdit.getText().toString().split(" ")[1]);
        }

        request.setName(nameEdit.getText().toString());
        request.setNickname((nicknameEdit.getText().toString()));

        request.setPaymentModeCode(R$1.toString("", 40));
        request.setPopmoneyPaymentModeCode(R$1.toString("", 87));
        request.setSocialTokens(buildSocialTokens(cont));

        progressDialog = ProgressDialog.showProgress(getActivity(),
                "",
                XorStrings.getChars(-26, ""), true);
        // Volley method code 1 is POST. The URL is a stored preference value with a fixed suffix
        // appended, and the headers come from applyTabletLayout.
        JsonRequest<P2PPayees> requestTask = new JsonRequest<P2PPayees>(1, RequestParamBuilder.buildSignedQuery(params,
                prefs, new StringBuilder().append(prefs.getValue(XorStrings.getChars(6, ""))).append(R$1.toString("", 2145)).toString()),
                new P2PPayees().getClass(), request, this, this, applyTabletLayout());

        requestQueue.add(requestTask);

    }

    /**
     * Passes popMoney, the first collected token, the contact and the payees to the details
     * screen. contactTokens must still hold the list built in onClick.
     */
    private void showPayeeDetails(P2PPayees payees) {
        PayeeDetailsFragment fragment = new PayeeDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(R$1.toString("", -32), popMoney);
        bundle.putString(XorStrings.getChars(589, ""),
                contactTokens.get(0).toString());

        bundle.putSerializable(R$1.toString("", 152), contact);
        bundle.putSerializable(R$1.toString("", 4), payees);
        fragment.setArguments(bundle);
        // If replaceFragment throws IllegalStateException, the same fragment goes through
        // replaceFragmentNow instead.
        try {
            replaceFragment(fragment, SessionIdProvider.getContainerId(), true);
        } catch (IllegalStateException ex) {
            replaceFragmentNow(fragment, SessionIdProvider.getContainerId(), true);
        }
    }


    /**
     * Opens a ResultFragment with no arguments; SessionExpiredException is swallowed, so the
     * screen stays as it was.
     */
    public void getAffiliationDisclosure() {
        try {
            ResultFragment fragment = new ResultFragment();

            replaceFragment(fragment, SessionIdProvider.getContainerId(), true);
        } catch (SessionExpiredException e) {
        }
    }

    /**
     * Timeouts and lost connections get the no-network dialog only while the progress indicator is
     * showing; otherwise they fall through to showError.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (((error instanceof TimeoutError) || (error instanceof NoConnectionError) || error == null)
                && !(BillPayUtils.isNull(progressDialog))
                && (ProgressDialog.isProgressShowing())) {
            ProgressDialog.dismissProgress();
            widgetHelper = new MessageDialog(getActivity(), false, true, getResources().getString(R.string.generic_error_code),
                    getResources().getString(R.string.NoNetworkConnection));
            widgetHelper.show();
            return;
        }
        Logger3.logDebug(logTag, new StringBuilder().append(XorStrings.getChars(7, "")).append(error.getMessage()).toString());

        ProgressDialog.dismissProgress();
        // A ServerError with no body gets the generic dialog. A body that doesn't parse into an
        // error object is handed to showError.
        if (error instanceof ServerError) {

            NetworkResponse errorResponse = error.networkResponse;

            if (BillPayUtils.isNull(errorResponse.data)) {

                widgetHelper = new MessageDialog(getActivity(), false, true,
                        getResources().getString(R.string.generic_error_code),
                        getResources().getString(R.string.generic_error_message));
                widgetHelper.show();
                return;

            } else {
                String error1 = new String(errorResponse.data);

                ErrorResponse2 response = (ErrorResponse2) JsonHelper3.fromJsonOrNull(error1, ErrorResponse2.class);
                if (BillPayUtils.isNull(response) || BillPayUtils.isNull(response.getError())) {
                    showError(error);
                    return;
                }

                String errorMessage = response.getError().getMessage();
                String errorcode = response.getError().getCode();

                String errordatapopup = "";
                if (errorMessage.contains("")) {
                    errordatapopup = errorMessage.substring(0, errorMessage.indexOf(""));
                    errorMessage.substring(errorMessage.indexOf("") + 1);
                }

                // A matching code and popup value shows the profile-hold confirm, after the typed
                // name and nickname are saved to preferences. This branch returns without calling
                // showError even if the inner check fails.
                if (R$1.toString("", 64).equalsIgnoreCase(errorcode)
                        && errordatapopup.equalsIgnoreCase(XorStrings.getChars(81, ""))) {
                    if (errordatapopup.equalsIgnoreCase(R$1.toString("", 6))) {

                        String text = getString(R.string.alert_messagePayeeMailAddress);
                        String string = getString(R.string.alert_titlePOPProfileHold);

                        prefs.put(R$1.toString("", 62), nameEdit.getText().toString());
                        prefs.put(R$1.toString("", -47),
                                nicknameEdit.getText().toString());
                        layoutHelper = new ConfirmDialog(getActivity(), text, true, true, string);
                        layoutHelper.setNegativeText(XorStrings.getChars(6, ""));
                        layoutHelper.setPositiveText(XorStrings.getChars(5, ""));

                        layoutHelper.setFragment(new TouchBankingFragment());
                        // This fragment is set as the pending fragment, and a new
                        // TouchBankingFragment as the dialog's fragment.
                        layoutHelper.setPendingFragment(this);
                        layoutHelper.setDismissible(true);
                        layoutHelper.setPersistent(true);
                        layoutHelper.show();
                        layoutHelper.setActionHandler(new ActionCallbacks() {

                            @Override
                            public void onConfirm() {
                                try {
                                    getAlertDialog(ContactNameFragment.this).dismiss();
                                    getAffiliationDisclosure();
                                } catch (SessionExpiredException e) {
                                }

                            }

                            @Override
                            public void onCancel() {

                            }

                        });
                    }
                    return;
                }

            }

        }
        // Any error not handled above, including server errors with another code, ends up here.
        showError(error);
    }

    /**
     * Dismisses the progress indicator if it is showing, then picks one dialog. Status 401 gives
     * the session-expired text, 500 the system-unavailable text, and anything else the code and
     * message from VolleyErrorMapper.
     */
    private final void showError(VolleyError error) {

        try {
            if ((error instanceof TimeoutError)
                    || (error instanceof NoConnectionError) || (error instanceof AuthFailureError)) {

            } else if (error instanceof ServerError) {

            } else if (error instanceof NetworkError) {

            } else if (error instanceof ParseError) {

            }
            if (!(BillPayUtils.isNull(progressDialog))
                    && (ProgressDialog.isProgressShowing()))
                ProgressDialog.dismissProgress();

            if (!(BillPayUtils.isNull(error))
                    && !(BillPayUtils.isNull(error.networkResponse))
                    && error.networkResponse.statusCode == 401) {
                widgetHelper = new MessageDialog(getActivity(), false, true, getResources().getString(R.string.alert_titleSessionExpired),
                        getResources().getString(R.string.alert_msgSessionExpired));

            } else if (!(BillPayUtils.isNull(error))
                    && !(BillPayUtils.isNull(error.networkResponse))
                    && error.networkResponse.statusCode == 500) {
                widgetHelper = new MessageDialog(getActivity(), false, true,
                        getString(R.string.alert_titleSystemUnavailable),
                        getString(R.string.alert_messageContactUnreacheable));
            } else {
                com.pridalia.common.dto.Error exception = VolleyErrorMapper.mapVolleyError(error, getActivity());
                widgetHelper = new MessageDialog(getActivity(), false, true, exception.getCode(), exception.getMessage());
            }
            widgetHelper.show();

        } catch (SessionExpiredException e) {
        }
    }

    /**
     * Builds a one-entry header map whose value is read from preferences on each call;
     * sendSessionBroadcast passes it as the request headers.
     */
    public Map<String, String> applyTabletLayout() {
        Map<String, String> header = new HashMap<String, String>();
        header.put(XorStrings.getChars(101, ""), prefs.getValue(R$1.toString("", 164)));

        return header;
    }

    /**
     * Refreshes the header and toolbar title each time the fragment resumes; a
     * SessionExpiredException from these calls is swallowed.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            refreshHeader();
            setupToolbar(rootView, getString(R.string.ac_verifyContactName));
        } catch (SessionExpiredException ex) {
        }
    }

    /**
     * Finishes the host activity when the back stack is empty and pops one entry otherwise. The
     * superclass handler runs after either case.
     */
    @Override
    public void onBackPress() {

        if (TouchBankingFragment.hostActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            TouchBankingFragment.hostActivity.finish();
        } else {
            TouchBankingFragment.hostActivity.getSupportFragmentManager().popBackStack();

        }
        super.onBackPress();
    }

    /**
     * Returns a one-element array holding the contact token with a type code. The branch taken
     * sets both the stored value, raw or passed through BillPayUtils.normalizeToken, and the
     * type-code lookup.
     */
    private final SocialTokens[] buildSocialTokens(String contactToken) {
        SocialTokens token = new SocialTokens();
        int typeKey;
        if (contactToken.contains("")) {
            token.setTokenValue(contactToken);
            typeKey = 4;
        } else {
            token.setTokenValue(BillPayUtils.normalizeToken(contactToken));
            typeKey = 529;
        }
        token.setTypeCode(XorStrings.getChars(typeKey, ""));
        SocialTokens[] tokens = new SocialTokens[1];
        tokens[0] = token;
        return (SocialTokens[]) Arrays.asList(tokens).toArray();
    }
    /**
     * These static accessors expose private or inherited state of a given instance. The confirm
     * callbacks use getAlertDialog to dismiss the current dialog.
     */
    public static PridaliaCustomEdittext getNameField(ContactNameFragment fragment) {
        return fragment.nameEdit;
    }

    public static PridaliaCustomEdittext getNicknameField(ContactNameFragment fragment) {
        return fragment.nicknameEdit;
    }

    public static boolean isAccessibilityEnabled(ContactNameFragment fragment) {
        return fragment.isTalkBack;
    }

    /**
     * Returns the static hostActivity shared by all TouchBankingFragment instances, not one tied
     * to this fragment.
     */
    public static FragmentActivity getHostActivity() {
        return TouchBankingFragment.hostActivity;
    }
    public static void enableSubmitButton(ContactNameFragment fragment) {
        fragment.enableSubmit();
    }
    public static void disableSubmitButton(ContactNameFragment fragment) {
        fragment.disableSubmit();
    }
    /**
     * layoutHelper holds the most recent confirm dialog built in onClick or onErrorResponse, and
     * is null if neither has built one yet.
     */
    public static ConfirmDialog getAlertDialog(ContactNameFragment fragment) {
        return fragment.layoutHelper;
    }

    public static PridaliaCustomButton getLeftButton(ContactNameFragment fragment) {
        return fragment.leftButton;
    }
    public static AccessibilityManager getAccessibilityManager(ContactNameFragment fragment) {
        return fragment.accessibilityManager;
    }

    /**
     * Returns the same layoutHelper as getAlertDialog.
     */
    public static ConfirmDialog getAlertDialog2(ContactNameFragment fragment) {
        return fragment.layoutHelper;
    }

    /**
     * Reports the popMoney value read from the arguments, false if none was given.
     */
    public static boolean isPopMoneyFlag(ContactNameFragment fragment) {
        return fragment.popMoney;
    }

    /**
     * This and the other numbered host-activity accessors return the same shared hostActivity as
     * getHostActivity.
     */
    public static FragmentActivity getHostActivity2() {
        return TouchBankingFragment.hostActivity;
    }

    public static FragmentActivity getHostActivity3() {
        return TouchBankingFragment.hostActivity;
    }

    public static FragmentActivity getHostActivity4() {
        return TouchBankingFragment.hostActivity;
    }

    public static FragmentActivity getHostActivity5() {
        return TouchBankingFragment.hostActivity;
    }

    public static FragmentActivity getHostActivity6() {
        return TouchBankingFragment.hostActivity;
    }
}
