/*
 * A Bill Pay screen where the user enters a contact (payee) name and submits it as a merchant
 * search. bindViews wires the views and may prefill the name from a stored biller response. A text
 * watcher and the updateSubmitState method keep the submit button enabled only for valid names. On
 * submit, the screen builds query parameters, the URL and headers, then posts the request through
 * Volley. This fragment is both listener: onResponse passes results to BillpaySearchHandler and
 * onErrorResponse shows a message dialog. Static accessors expose private views and flags to
 * AddContactTextWatcher and AddContactDialogListener.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BPOCRResponse;
import com.pridalia.common.dto.BillPaySearchMerchantRequest;
import com.pridalia.common.dto.BillpayMerchantSearch;
import com.pridalia.fsvframework.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * BillPayAddContactFragment.java Class  is used for  Add contact functionality
 * for bill pay module.
 */
public class BillPayAddContactFragment extends TouchBankingFragment implements
        View.OnClickListener, Response.Listener<Object>, Response.ErrorListener, Serializable {

    /**
     * Name input; its text drives validation, the search string and the cancel dialog message.
     */
    private PridaliaCustomEdittext nameEditText;
    private PridaliaCustomButton submitButton;
    private PridaliaCustomButton cancelButton;
    private View rootView;
    /**
     * Volley queue taken from VolleyManager in bindViews; sendSessionBroadcast needs bindViews to
     * have run first.
     */
    private RequestQueue requestQueue2;
    /**
     * Set when a search starts; handleError and onBackPress read it to tell whether a request is
     * in flight.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Query parameters for the search URL, rebuilt by applyTabletLayout before each request.
     */
    private Map<String, String> queryParams;
    public ConfigProvider2 settingsStore;
    /**
     * Read from the inline error setting, where null counts as false; when true, the red border
     * and status error box are not shown on submit, and the watcher resets the field background.
     */
    private boolean contactsEnabled;
    private PridaliaCustomImageView helpIcon;
    private PridaliaCustomTextview errorText;
    /**
     * True once the name was filled from stored biller data; from then on updateSubmitState skips
     * clearErrorState so the field's error state is kept.
     */
    private boolean prefilled = false;
    private PridaliaCustomRelativeLayout statusErrorContainer;

    /**
     * These static accessors exist so the listener and watcher classes can reach this fragment's
     * private fields and its inherited accessibility state.
     */
    public static PridaliaCustomEdittext getNameEditText(BillPayAddContactFragment fragment) {
        return fragment.nameEditText;
    }

    public static PridaliaCustomRelativeLayout getStatusErrorContainer(BillPayAddContactFragment fragment) {
        return fragment.statusErrorContainer;
    }

    public static PridaliaCustomTextview getErrorText(BillPayAddContactFragment fragment) {
        return fragment.errorText;
    }

    public static boolean isContactsEnabled(BillPayAddContactFragment fragment) {
        return fragment.contactsEnabled;
    }

    public static void refreshSubmitState(BillPayAddContactFragment fragment) {
        fragment.updateSubmitState();
    }

    public static AccessibilityManager getAccessibilityManager(BillPayAddContactFragment fragment) {
        return fragment.accessibilityManager;
    }

    public static boolean isAccessibilityEnabled(BillPayAddContactFragment fragment) {
        return fragment.isTalkBack;
    }

    public static PridaliaCustomButton getCancelButton(BillPayAddContactFragment fragment) {
        return fragment.cancelButton;
    }

    /**
     * Handling error
     */
    private void handleError(VolleyError error) {
        // Any exception inside is caught and discarded, so a failure while parsing or showing a
        // dialog leaves the user with no message.
        try {
            // The progress state is read before dismissal, so the later check reflects whether a
            // request was visibly running when the error arrived.
            boolean progressShowing = ProgressDialog.isProgressShowing();
            ProgressDialog.dismissProgress();
            // A null error is caught here before any dereference; for timeouts and lost
            // connections a generic dialog appears only if this screen started a search and its
            // progress was showing.
            if (error instanceof TimeoutError || error instanceof NoConnectionError || error == null) {
                if (!BillPayUtils.isNull(progressDialog) && progressShowing) {
                    ProgressDialog.dismissProgress();
                    widgetHelper = new MessageDialog(getActivity(), false, true, getResources().getString(com.pridalia.fsvframework.R.string.generic_error_code), getResources().getString(com.pridalia.fsvframework.R.string.generic_error_message));
                } else {
                    return;
                }
                widgetHelper.show();
                return;
            }

            // An error that carries a response body gets a dialog chosen by HTTP status; an error
            // without one gets the generic code and message.
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                ErrorResponse2 errorResponse = JsonHelper2.fromJson6(new String(networkResponse.data),
                        ErrorResponse2.class);
                String message = errorResponse.getError().getMessage();
                errorResponse.getError().getCode();
                if (message.contains("")) {
                    message.substring(0, message.indexOf(""));
                    message.substring(message.indexOf("") + 1);
                }
                getResources().getString(com.pridalia.fsvframework.R.string.generic_error_code);

                String genericMessage = getResources().getString(com.pridalia.fsvframework.R.string.generic_error_message);
                com.pridalia.common.dto.Error mappedError = VolleyErrorMapper.mapVolleyError(error, getActivity());
                String errorCode = mappedError.getCode();
                // The mapped error's message is used while the generic message resource is
                // non-blank, and the generic message is used otherwise.
                String errorMessage = !BillPayUtils.isBlank(genericMessage) ? mappedError.getMessage() : genericMessage;

                // A 401 status shows the mapped code and message; 500 shows the system unavailable
                // texts; any other status also shows the mapped code and message.
                if (!BillPayUtils.isNull(error) && !BillPayUtils.isNull(error.networkResponse) && error.networkResponse.statusCode == 401) {
                    super.widgetHelper = new MessageDialog(getActivity(), false, true, errorCode, errorMessage);
                    super.widgetHelper.show();
                } else if (!BillPayUtils.isNull(error) && !BillPayUtils.isNull(error.networkResponse) && error.networkResponse.statusCode == 500) {
                    super.widgetHelper = new MessageDialog(getActivity(), false, true, getString(com.pridalia.fsvframework.R.string.alert_titleSystemUnavailable),
                            getString(com.pridalia.fsvframework.R.string.alert_messageContactUnreacheable));
                    super.widgetHelper.show();
                } else {
                    super.widgetHelper = new MessageDialog(getActivity(), false, true, errorCode, errorMessage);
                    super.widgetHelper.show();
                }
            } else {
                super.widgetHelper = new MessageDialog(getActivity(), false, true, getResources().getString(com.pridalia.fsvframework.R.string.generic_error_code), getResources().getString(com.pridalia.fsvframework.R.string.generic_error_message));
                super.widgetHelper.show();
            }
        } catch (Exception e) {
            XorStrings.getChars(134, "");
            e.getMessage();
        }
    }

    /**
     * Shows the progress dialog and sends the merchant search request
     * for the entered name.
     */
    private void sendSessionBroadcast(String searchParam) {

        // The progress dialog is shown first so that onBackPress ignores back presses while the
        // request is pending.
        progressDialog = ProgressDialog
                .showProgress(getActivity(), "",
                        XorStrings.getChars(3 * 59, ""),
                        true);

        if (queryParams != null) {
            queryParams.clear();
        }
        // Must come before buildRequestUrl, which reads queryParams to build the query part of the
        // URL.
        applyTabletLayout();

        BillPaySearchMerchantRequest request = new BillPaySearchMerchantRequest();
        request.setSearchString(searchParam);
        // POST request whose body carries the search string; it is parsed as
        // BillpayMerchantSearch, and both results and errors come back to this fragment.
        GenericJsonRequest jsonReq = new GenericJsonRequest<>(
                Request.Method.POST, buildRequestUrl(), new BillpayMerchantSearch().getClass(),
                request, this, this, getAffiliationDisclosure());
        requestQueue2.add(jsonReq);
    }

    /**
     * Building endpoint URL
     */
    private String buildRequestUrl() {
        // The base URL is a stored preference value followed by a fixed path suffix.
        StringBuilder url = new StringBuilder();
        url.append(prefs.getValue(R$1.toString("", 31)));
        url.append(XorStrings.getChars(205, ""));

        String serverURL = url.toString();

        // With no parameters the base URL is returned unchanged; otherwise each entry is appended
        // as key, separator and value.
        if (!BillPayUtils.isNull(queryParams) && !queryParams.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append("");

            String params = sb.toString();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                sb = new StringBuilder();
                sb.append(entry.getKey());
                sb.append("");
                sb.append(entry.getValue());

                String query = sb.toString();
                // Insert separator
                if (params.length() > 1) {
                    sb = new StringBuilder();
                    sb.append(params);
                    sb.append("");
                    params = sb.toString();
                }
                sb = new StringBuilder();
                sb.append(params);
                sb.append(query);

                params = sb.toString();
            }
            sb = new StringBuilder();
            sb.append(serverURL);
            sb.append(params);

            serverURL = sb.toString();
            // The full URL is logged only when query parameters were appended.
            Logger2.logWarning(R$1.toString("", 6), R$1.toString("", -17) + serverURL);
        }
        return serverURL;
    }

    /**
     * Enabling/disabling submit button based on user entered name
     */
    private void updateSubmitState() {
        // A SessionException raised while reading the field or changing the button is swallowed,
        // and the button keeps its previous state.
        try {
            // The trimmed text must be longer than two characters, so "Al " trims to 2 and stays
            // disabled while "Bob" passes; it must also have no invalid characters and a valid
            // length.
            if ((nameEditText.getText().toString().trim().length() > 2)
                    && !BillPayUtils.containsInvalidChars(nameEditText.getText().toString()) && BillPayUtils.isValidNameLength(nameEditText.getText().toString())) {
                submitButton.setEnabled(true);
            } else {
                nameEditText.setError(null);
                if(!prefilled) {
                    nameEditText.clearErrorState();
                }
                submitButton.setEnabled(false);
            }
        } catch (SessionException que) {
        }
    }

    /**
     * Builds the headers sent with the search request.
     */
    public Map<String, String> getAffiliationDisclosure() {
        // A new map is built on each call, with a single header whose value comes from
        // preferences.
        Map<String, String> affiliatedHeader = new HashMap<>();
        affiliatedHeader.put(XorStrings.getChars(28, ""), prefs.getValue(XorStrings.getChars(351, "")));

        return affiliatedHeader;
    }

    /**
     * This method is used to bind the Add Contact layout views
     * initializing event handler classes.
     */
    public void bindViews(View v) {

        nameEditText = (PridaliaCustomEdittext) v.findViewById(R.id.searchContact);
        submitButton = (PridaliaCustomButton) v.findViewById(R.id.rightBtn);
        cancelButton = (PridaliaCustomButton) v.findViewById(R.id.leftBtn);
        ButtonStyler.applyPrimaryStyle(submitButton);
        ButtonStyler.applySecondaryStyle(cancelButton);
        errorText = (PridaliaCustomTextview) v.findViewById(R.id.txtViewError);
        statusErrorContainer = (PridaliaCustomRelativeLayout) v.findViewById(R.id.statusErrorContainerId);
        submitButton.setOnClickListener(this);
        // Submit starts disabled; only updateSubmitState, run from the watcher or the prefill
        // path, enables it.
        submitButton.setEnabled(false);
        cancelButton.setOnClickListener(this);
        helpIcon = (PridaliaCustomImageView) v.findViewById(R.id.helpIcon);
        helpIcon.setOnClickListener(this);
        requestQueue2 = VolleyManager.getInstance(getActivity())
                .getRequestQueue();
        settingsStore = new ConfigProvider2(getActivity());
        // Boolean.TRUE.equals treats a missing setting as disabled.
        contactsEnabled = Boolean.TRUE.equals(settingsStore.getInlineError().getInlineError());
        setHeaderLabel(rootView,
                getString(com.pridalia.fsvframework.R.string.ac_nameToAdd), true,
                getString(com.pridalia.fsvframework.R.string.accessibility_ac_nameToAdd));

        // When a stored biller value is present, the name is prefilled from the stored biller
        // response JSON and the help icon is hidden.
        if(!BillPayUtils.isBlank(prefs.getValue(XorStrings.getChars(713, "")))) {
            String billerAddresseResponseString =  prefs.getValue(
                    R$1.toString("", 5 * 13));
            helpIcon.setVisibility(View.GONE);
            // parse the stored biller data
            BPOCRResponse billerAddresseResponse = JsonHelper2.fromJson6(billerAddresseResponseString,
                    BPOCRResponse.class);
            nameEditText.setText(billerAddresseResponse.getBillerName());

            // All six biller fields blank shows the data-not-available message; any single blank
            // field, checked in the else-if, shows the partial-information message instead.
            if(BillPayUtils.isBlank(billerAddresseResponse.getBillerAccountNumber()) &&
                    BillPayUtils.isBlank(billerAddresseResponse.getBillerName()) &&
                    BillPayUtils.isBlank(billerAddresseResponse.getBillerAddressCity()) &&
                    BillPayUtils.isBlank(billerAddresseResponse.getBillerAddressLine1()) &&
                    BillPayUtils.isBlank(billerAddresseResponse.getBillerAddressState()) &&
                    BillPayUtils.isBlank(billerAddresseResponse.getBillerAddressZip4())){
                statusErrorContainer.setVisibility(View.VISIBLE);
                errorText.setText(getResources()
                        .getString(R.string.bs_dataNotAvailable));
            } else if(BillPayUtils.isBlank(billerAddresseResponse.getBillerAccountNumber()) ||  BillPayUtils.isBlank(billerAddresseResponse.getBillerName()) ||
                    BillPayUtils.isBlank(billerAddresseResponse.getBillerAddressCity()) || BillPayUtils.isBlank(billerAddresseResponse.getBillerAddressLine1()) ||
                    BillPayUtils.isBlank(billerAddresseResponse.getBillerAddressState()) || BillPayUtils.isBlank(billerAddresseResponse.getBillerAddressZip4()) ||
                    BillPayUtils.isBlank(Double.toString(billerAddresseResponse.getAmountDue()))){
                statusErrorContainer.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(R.string.ac_partialInfoAvailable));
            }
            // Set before updateSubmitState so that call already skips clearErrorState for the
            // prefilled name.
            prefilled = true;
            updateSubmitState();

        }
        // Added after the prefill so that the setText above does not run afterTextChanged, which
        // would hide the status error box that was just shown.
        nameEditText.addTextChangedListener(new AddContactTextWatcher(this));
    }

    /**
     * Builds the query parameters for the merchant search.
     */
    public void applyTabletLayout() {
        // Replaces queryParams with a fresh map holding one entry whose value is read from
        // preferences.
        queryParams = new HashMap<String, String>();
        String paramValue = prefs.getValue(R$1.toString("", 2565));
        queryParams.put(R$1.toString("", 1043 / 178), paramValue);
    }

    @Override
    public void onBackPress() {
        // Back is ignored while the search progress dialog is on screen; otherwise the screen pops
        // the back stack, removes one stored preference and then defers to the parent class.
        if (progressDialog == null || !progressDialog.isShown()) {
            TouchBankingFragment.currentActivity.getSupportFragmentManager().popBackStack();
            prefs.remove(R$1.toString("", 37 * 9));
            super.onBackPress();
        }
    }

    /**
     * onClick()
     */
    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            Logger2.logWarning(R$1.toString("", 3), new StringBuilder()
                    .append(BillPayUtils.isBlankOrValidName(nameEditText.getText().toString())).append("").toString());
            String title = null;
            // Same checks as updateSubmitState plus a non-blank value and the absence of one
            // marker string; only input passing all of them is searched.
            if (!BillPayUtils.isBlank(nameEditText.getText().toString())
                    && (nameEditText.getText().toString().trim().length() > 2) && !BillPayUtils.containsInvalidChars(nameEditText.getText().toString())
                    && BillPayUtils.isValidNameLength(nameEditText.getText().toString())
                    && !nameEditText.getText().toString().contains(R$1.toString("", 33))) {
                nameEditText.clearErrorState();
                //--------- sendSessionBroadcast()---------------------
                sendSessionBroadcast(nameEditText.getText().toString());
            } else {

                // Input that fails only the length checks is rejected silently; the error title is
                // shown only for invalid characters or the second marker string.
                if(!BillPayUtils.containsInvalidChars(nameEditText.getText().toString()) && !nameEditText.getText().toString().contains(XorStrings.getChars(-26 + 16, ""))) {
                    return;
                }
                title = getResources().getString(R.string.bp_payee_info_valid_title);
                // The border and status box appear only when inline errors are disabled, but the
                // field error is set in both cases.
                if(!contactsEnabled){
                    nameEditText.setBackground(getResources().getDrawable(R.drawable.error_border_edit_text_one));
                    if(statusErrorContainer != null) {
                        statusErrorContainer.setVisibility(View.VISIBLE);
                    }
                    if(errorText != null) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(title);
                    }
                }
                nameEditText.setError(title);
            }
        } else if (v == cancelButton) {
            String message;
             message = getString(R.string.ca_cancel_contact_add);
            // Any typed text switches to the longer cancel message.
            if(!BillPayUtils.isBlank(nameEditText.getText().toString())){
                message = getString(R.string.ca_cancel_contact_add_info);
            }
            String title = getString(R.string.alert_titleAddContact);

            final ConfirmDialog dialog = new ConfirmDialog(getActivity(), message, true, true, title);
            dialog.setPositiveText(XorStrings.getChars(62, ""));
            dialog.setNegativeText(R$1.toString("", -78));
            dialog.setPendingFragment(this);
            dialog.setDismissible(true);
            dialog.setPersistent(true);
            dialog.show();
            // The handler is attached after show; the dialog's confirm and cancel then go to
            // AddContactDialogListener.
            dialog.setActionHandler(new AddContactDialogListener(this, dialog));
        } else if(v == helpIcon) {
            new ProgressDialogHolder(getActivity(), super.prefs, getResources().getString(R.string.ac_contactSummary),
            getResources().getString(R.string.bp_contact_summary2), getResources().getString(R.string.bp_contact_summary3),
            getResources().getString(R.string.bp_contact_summary4), getResources().getString(R.string.ac_infoAboutContactName), helpIcon).show();
        }
    }

    /**
     * onCreateView()
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so returning to this fragment reuses its views and
        // bindViews runs only once per instance.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(com.pridalia.fsvframework.R.layout.bp_add_contact_landing,
                    container, false);
            ScreenManager.getInstance((Context) getActivity()).setCurrentActivity(getActivity());
            ScreenManager.getInstance((Context) getActivity()).setCurrentFragment(BillPayAddContactFragment.this);
            bindViews(rootView);
        }

        return rootView;

    }

    /**
     * Handles the merchant search response
     */
    @Override
    public void onResponse(Object response) {
        // Only a merchant search result is handled; the entered name is stored in preferences
        // before the results and preferences are passed to BillpaySearchHandler.
        if (response instanceof BillpayMerchantSearch) {
            prefs.put(R$1.toString("", 113 - 51), nameEditText.getText().toString());
            BillpaySearchHandler search = new BillpaySearchHandler(AppState.getInstance().getActivity());
            BillpayMerchantSearch responseObject = (BillpayMerchantSearch) response;
            search.showSearchResults(responseObject, nameEditText.getText().toString(), prefs);
        }

        // Progress is dismissed for every response, including ones of other types.
        ProgressDialog.dismissProgress();
    }

    /**
     * Handles error for API
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // A SessionException thrown while handling the error is swallowed.
        try{
            handleError(error);
        }catch(SessionException e){

        }
    }

    /**
     * onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // Focus is restored before the title bar text is set on each resume.
        refocus();
        /*-------------------Update title bar--------------------*/
        updateTitleBar(rootView,
                getString(R.string.BP_addContact_title));
    }
}
