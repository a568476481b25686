/*
 * Shows one bill-pay contact (payee), lets the user open its recurring-payment or eBill screens,
 * start eBill activation, or delete the contact. onCreateView loads the payee, its PayeeDetails
 * and a BillpayComposite as JSON from prefs. updateEbillStatus, updateAutoPayFlag and
 * updateRecurringStatus then set the flags and status texts that onClick reads to pick the next
 * screen. Both network calls (the eBill activation POST and the payee DELETE) go through the
 * shared requestQueue with this fragment as both listeners, so onResponse and onErrorResponse
 * serve both. loadArguments must run before the status methods and onResume, because they all
 * dereference payee.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.EbillActivationInitiate;
import com.pridalia.common.dto.FinancialAccountsValue;
import com.pridalia.common.dto.Payee;
import com.pridalia.common.dto.PayeeDetails;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for its rows and button, as state listener, and as the Volley success and
 * error listener for every request it queues.
 */
public class ManageContactsFragment extends BaseFragment2 implements View.OnClickListener, BaseFragment2.OnStateChangeListener, Response.Listener, Response.ErrorListener {

    private View rootView;
    private PridaliaCustomLinearlayout recurringContainer,ebillServicesContainer;
    private PridaliaCustomImageView arrowImage,ebillArrowImage,errorImage;
    private PridaliaCustomTextview accountNumberText,nicknameText,recurringStatusText,addRecurringText, ebillStatusText,errorText;
    private PridaliaCustomButton deleteButton;
    private PridaliaCustomRelativeLayout statusErrorContainer;
    /**
     * SettingsScreen looked up by class-name tag in bindViews; onResponse notifies it when a null
     * response arrives, and it is null if no such fragment was added.
     */
    private SettingsScreen loadingFragment;
    /**
     * Holds whichever request was queued last, either the activation POST or the payee DELETE.
     */
    private ApiRequest payeeRequest;
    /**
     * Set by onResponse on a null response so the back-stack pop can be repeated in onResume when
     * the fragment was stopped at the time.
     */
    private boolean popPending;
    /**
     * Stays null until loadArguments runs with a non-null arguments bundle.
     */
    private Payee payee =null;
    private String compositeJson;
    private PayeeDetails payeeDetails;
    /**
     * True only when the subscriber profile's email-address status equals the active_status
     * string.
     */
    private boolean isEbillActive;
    /**
     * isRecurringEnabled is always set together with recurringStatusText in updateRecurringStatus,
     * and onClick reads both of them.
     */
    private boolean isRecurringEnabled,isEditMode;
    private boolean isAutoPayOffered;
    private boolean isP2POnly,hasFinancialAccounts, isPaperPaymentDisabled;
    private BillpayComposite composite;
    /**
     * Email-address status from the subscriber profile; only assigned when non-blank, so it stays
     * null on a first run with a blank status.
     */
    private String activeStatusText;
    /**
     * Passed to RecurringPaymentFragment; only updateAutoPayFlag sets it to true.
     */
    private boolean isAutoPayActive;
    /**
     * Assigned when a request starts and dismissed in the callbacks; onBackPress ignores back
     * presses while it is shown.
     */
    private ProgressDialog progressDialog;

    /**
     * Shows a blocking progress dialog, then POSTs a signed query that expects an
     * EbillActivationInitiate body. The result arrives in onResponse or onErrorResponse, so payee
     * must already be loaded.
     */
    public void initiateEbillActivation(){
        progressDialog = ProgressDialog.show(getActivity(), "", R$1.toString("", 3465), true);

        // Path is a stored pref value, a fixed separator and the payee id; for payee id 42 the id
        // part is "42".
        StringBuilder content = new StringBuilder().append(prefs.getValue(XorStrings.getChars(1961, ""))).append(R$1.toString("", 8)).append(String.valueOf(payee.getId())).append("");
        // this is passed twice so the same fragment receives both the success and the error
        // callback.
        payeeRequest = new ApiRequest<>(Request.Method.POST, RequestParamBuilder.buildSignedQuery(params, prefs, content.toString()), EbillActivationInitiate.class, "", this, this, RequestParamBuilder.createAuthParams(prefs), false);

        requestQueue.add(payeeRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once and is reused when the view is recreated;
        // loadArguments still runs every time to refresh the texts.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.bp_manage_contacts, container, false);
            bindViews();
        }
        loadArguments();
        // Registers this activity and fragment as current with the ScreenManager singleton.
        ScreenManager.getInstance(getActivity()).setCurrentActivity(getActivity());
        ScreenManager.getInstance(getActivity()).setCurrentFragment(ManageContactsFragment.this);
        // composite must be parsed before updateEbillStatus, which tests it, and
        // composite.getSubscriberProfile() is dereferenced right after.
        compositeJson = prefs.getValue(XorStrings.getChars(627, ""));
        composite = JsonHelper2.fromJson6(compositeJson, BillpayComposite.class);

        if (!ValidationUtils.isBlank(composite.getSubscriberProfile().getEmailAddressStatus())){
            activeStatusText = composite.getSubscriberProfile().getEmailAddressStatus();
        }
        isEbillActive = (!ValidationUtils.isBlank(activeStatusText)) && (activeStatusText.equals(getString(R.string.active_status)));
        // eBill status goes first because it may disable the delete button and show the pending
        // banner; the recurring text it is followed by is compared in onClick, and account
        // eligibility needs payee.
        updateEbillStatus();
        updateAutoPayFlag();
        updateRecurringStatus();
        hasFinancialAccounts = hasEligibleAccounts();
        Logger3.logDebug(R$1.toString("", 2009), XorStrings.getChars(46, "") + isEditMode);

        // Only the recurring row's listener is set here; the eBill row and delete button get
        // theirs in bindViews.
        recurringContainer.setOnClickListener(this);
        return rootView;
    }

    /**
     * Runs once per inflated root view, caching every child view the other methods update and
     * wiring the eBill row and primary button to onClick.
     */
    private void bindViews() {
        FragmentManager fragmentManager = ActivityProvider.getInstance().getActivity().getSupportFragmentManager();
        loadingFragment = (SettingsScreen) fragmentManager.findFragmentByTag(SettingsScreen.class.getName());
        accountNumberText = (PridaliaCustomTextview) rootView.findViewById(R.id.bp_mc_acctNum);
        nicknameText = (PridaliaCustomTextview) rootView.findViewById(R.id.bp_mc_nickName);
        recurringStatusText = (PridaliaCustomTextview) rootView.findViewById(R.id.recurringStatus);
        recurringContainer = (PridaliaCustomLinearlayout) rootView.findViewById(R.id.recurringPaymentContainer);
        ebillServicesContainer = (PridaliaCustomLinearlayout) rootView.findViewById(R.id.ebillServicesContainer);
        ebillStatusText = (PridaliaCustomTextview) rootView.findViewById(R.id.ebillServiceStatusText);
        ebillServicesContainer.setOnClickListener(this);
        addRecurringText = (PridaliaCustomTextview) rootView.findViewById(R.id.txtAddRecurring);
        arrowImage = (PridaliaCustomImageView) rootView.findViewById(R.id.arrowImage);
        // The recurring row's arrow is shown unconditionally, unlike the eBill arrow, which
        // updateEbillStatus controls.
        arrowImage.setVisibility(View.VISIBLE);
        statusErrorContainer = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.statusErrorContainer);
        errorText = (PridaliaCustomTextview) rootView.findViewById(R.id.txtViewError);
        errorImage = (PridaliaCustomImageView) rootView.findViewById(R.id.imgViewError);
        ebillArrowImage = (PridaliaCustomImageView) rootView.findViewById(R.id.ebillServiceArrowImage);
        deleteButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
        // The shared primary button is relabelled as the delete action.
        deleteButton.setText(getResources().getString(R.string.delete_contact_text));
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onStateChanged(boolean state) {
        try {
            statusErrorContainer.setVisibility(View.VISIBLE);
        } catch (DuplicatePaymentException dpe) { }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(rootView, payee.getName());
        // A pop requested by onResponse while the fragment was stopped is performed here, once it
        // is resumed again.
        if (popPending && !stopped) {
            BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if(v == recurringContainer) {

                // Hides the banner unless the eBill status text is the activation-pending text,
                // whose banner explains the disabled delete button and so stays.
                if (statusErrorContainer!=null && !ValidationUtils.isNull(ebillStatusText.getText())) {
                    if(!ebillStatusText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.ebill_status_activation_pending)))
                        statusErrorContainer.setVisibility(View.GONE);
                }

                BaseFragment2 fragment;
                // Opens the recurring screen only when recurring is enabled and an eligible
                // account exists. Otherwise a non-unavailable status text leads to the recurring
                // alert when no accounts exist, and an unavailable text opens the status screen;
                // for a P2P-only payee the text is unavailable, so RecurringPaymentStatusFragment
                // opens.
                if(isRecurringEnabled && hasFinancialAccounts) {
                    fragment = new RecurringPaymentFragment();
                    Bundle args = new Bundle();
                    // String.valueOf turns a null id, name, nickname or account number into the
                    // text "null" in the arguments.
                    args.putSerializable(R$1.toString("", 34), payeeDetails);
                    args.putString(XorStrings.getChars(118, ""), String.valueOf(payee.getId()));
                    args.putString(XorStrings.getChars(182, ""), String.valueOf(payee.getName()));
                    args.putString(XorStrings.getChars(1, ""), String.valueOf(payee.getNickname()));
                    args.putString(XorStrings.getChars(68, ""), String.valueOf(payee.getDisplayAccountNumber()));
                    args.putBoolean(XorStrings.getChars(-62, ""), isAutoPayActive);
                    fragment.setArguments(args);
                    replaceFragment(fragment, sessionHolder.getSessionId(), true);
                } else {

                    // Decision uses the displayed text set by updateRecurringStatus rather than a
                    // flag.
                    if(!getString(R.string.bp_recurring_status_unavailable).equals(recurringStatusText.getText().toString())) {
                        if(!hasFinancialAccounts)
                            showRecurringAlert(true);
                    } else {
                        Bundle args = new Bundle();
                        args.putSerializable(XorStrings.getChars(43, ""), payee);
                        RecurringPaymentStatusFragment statusFragment = new RecurringPaymentStatusFragment();
                        statusFragment.setArguments(args);
                        replaceFragment(statusFragment, sessionHolder.getSessionId(), true);
                    }
                }

            } else if(v == ebillServicesContainer){

                if (statusErrorContainer!=null && !ValidationUtils.isNull(ebillStatusText.getText())) {
                    if(!ebillStatusText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.ebill_status_activation_pending)))
                        statusErrorContainer.setVisibility(View.GONE);
                }

                // Reads a BillpayComposite again from prefs under its own key; activation needs
                // this value to be null.
                BillpayComposite billpayComposite = JsonHelper2.fromJson6(prefs.getValue(R$1.toString("", -82)), BillpayComposite.class);
                EbillDetailFragment fragment = new EbillDetailFragment();
                // Activation starts directly only when the payee is eBill-lite capable, no
                // composite is stored, the profile status is active and the eBill status code
                // matches a fixed code. Otherwise EbillDetailFragment opens with the payee.
                if (!ValidationUtils.isBlankBoolean(payee.getEbillLiteActivationCapable()) &&
                        payee.getEbillLiteActivationCapable() &&
                        ValidationUtils.isNull(billpayComposite) &&
                        activeStatusText.equals(getString(R.string.active_status)) &&
                        R$1.toString("", 142).equalsIgnoreCase(payee.getEbillActiveStatusCode())) {

                    initiateEbillActivation();
                } else {

                    Bundle args = new Bundle();
                    args.putSerializable(R$1.toString("", 3), payee);
                    fragment.setArguments(args);
                    replaceFragment(fragment, sessionHolder.getSessionId(), true);
                }

            } else if(v == deleteButton){
                // Deletion always goes through the confirmation dialog; the DELETE itself is sent
                // by fetchPayeeList.
                showDeleteConfirmation();
            }

        } catch (DuplicatePaymentException dpe) { }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if(!ValidationUtils.isNull(progressDialog) && ProgressDialog.isDialogShowing())
                ProgressDialog.dismissDialog();
            if (error instanceof TimeoutError || error instanceof NoConnectionError || error == null) {
                widgetHelper = new MessageDialog(getActivity(), false, true,getResources().getString(R.string.generic_error_code), getResources().getString(R.string.NoNetworkConnection));
                widgetHelper.show();
                return;
            } else if (error instanceof AuthFailureError || error instanceof ServerError || error instanceof NetworkError) {
            } else if (error instanceof ParseError) {
            }
            // 401 shows the activation-exception text; 400, 500, 502 and 503 show
            // system-unavailable with the delete-payee text; any other status, such as 404 or no
            // network response, falls to the activation-exception text.
            if (!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse) && error.networkResponse.statusCode == 401) {
                widgetHelper = new MessageDialog(getActivity(), false, true, getResources().getString(R.string.ebill_activation_initiate_exception_title),getResources().getString(R.string.ebill_activation_initiate_exception_content));
            }else if(!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse) && (error.networkResponse.statusCode == 500 || error.networkResponse.statusCode == 502 || error.networkResponse.statusCode == 503
                    || error.networkResponse.statusCode == 400)) {
                widgetHelper = new MessageDialog(getActivity(), false, true, getString(R.string.alert_titleSystemUnavailable), getString(R.string.delete_payee_error_popdown));
            }else if(!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse) && error.networkResponse.statusCode == 500){
                widgetHelper = new MessageDialog(getActivity(), false, true, getString(R.string.ebill_activation_initiate_exception_title),getString(R.string.ebill_activation_initiate_exception_content));
            } else {
                widgetHelper = new MessageDialog(getActivity(), false, true, getString(R.string.ebill_activation_initiate_exception_title),getString(R.string.ebill_activation_initiate_exception_content));
            }
            // One dialog is shown for whichever branch assigned widgetHelper.
            widgetHelper.show();
        } catch (Exception e){
        }
    }

    @Override
    public void onResponse(Object response) {

        // Dismissal is tied to progressDialog having been assigned at least once by a request
        // method.
        if(progressDialog != null){
            ProgressDialog.dismissDialog();
        }

        if(!ValidationUtils.isNull(response)) {
            if(response instanceof EbillActivationInitiate) {
                EbillActivationInitiate ebillActivationInitiate = ((EbillActivationInitiate) response);
                // ActivationFragment receives the activation result, the payee details and the
                // displayed account number.
                Bundle bundle = new Bundle();
                bundle.putSerializable(XorStrings.getChars(5, ""), ebillActivationInitiate);
                bundle.putSerializable(XorStrings.getChars(63, ""), payeeDetails);
                bundle.putString(XorStrings.getChars(4, ""), payee.getDisplayAccountNumber());
                ActivationFragment fragment = new ActivationFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment, getSessionId(), true);
            }
        } else {
            // Flag is set before popping so onResume can repeat the pop when the fragment is
            // stopped now.
            this.popPending = true;
            // Tells the cached SettingsScreen that state changed before the screen is left.
            loadingFragment.onStateChanged(true);
            if(!stopped) 
            BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * The first matching branch wins, and every branch sets isRecurringEnabled and the status text
     * together. The branches run in this order: P2P-only, paper payments disabled for a fixed
     * payee type, two eBill status codes with first-bill and auto-pay conditions, two further
     * codes, then the default of enabled. A P2P-only payee therefore ends unavailable even when
     * its eBill conditions would match later.
     */
    public void updateRecurringStatus(){

        if(!ValidationUtils.isNull(payee) && !ValidationUtils.isBlankBoolean(payee.getIsP2POnlyContact()) && payee.getIsP2POnlyContact()){
            isRecurringEnabled = false;
            // isP2POnly is recorded only in this branch.
            isP2POnly = payee.getIsP2POnlyContact();
            recurringStatusText.setText(R.string.bp_recurring_status_unavailable);
        } else if (!ValidationUtils.isNull(payee) && !ValidationUtils.isBlank(payee.getTypeOfPayeeCode()) && payee.getTypeOfPayeeCode().equalsIgnoreCase(R$1.toString("", 77)) && !payee.getIsPaperPaymentEnabled()) {
            // paper payments are disabled, so no recurring payment can be added
            isPaperPaymentDisabled = true;
            isRecurringEnabled = false;
            recurringStatusText.setText(R.string.bp_recurring_status_unavailable);
        } else if(!ValidationUtils.isNull(payee) && !ValidationUtils.isBlank(payee.getEbillActiveStatusCode()) && payee.getEbillActiveStatusCode().equalsIgnoreCase(R$1.toString("", 73))
                && !ValidationUtils.isBlankBoolean(payee.getHasEbillAutoPayModel())
                && !payee.getHasEbillAutoPayModel()
                && !ValidationUtils.isBlankBoolean(payee.getHasFirstEbillBeenReceived())
                && payee.getHasFirstEbillBeenReceived()
                && !ValidationUtils.isBlankBoolean(payee.getIsEbillAutoPayEligible())
                && payee.getIsEbillAutoPayEligible()) {
            // Example: matching code, no auto-pay model, first eBill received and auto-pay
            // eligible gives an enabled row with the add text, and auto-pay marked as offered.
            isAutoPayOffered = true;
            isRecurringEnabled = true;
            recurringStatusText.setText(R.string.bp_recurring_status_add);
            if(payee.getRecurringModelActive()) {
                isRecurringEnabled = true;
                recurringStatusText.setText(R.string.bp_recurring_status_add);
            }

        } else if(!ValidationUtils.isNull(payee) && !ValidationUtils.isBlank(payee.getEbillActiveStatusCode()) && payee.getEbillActiveStatusCode().equalsIgnoreCase(R$1.toString("", 273))
                && !ValidationUtils.isBlankBoolean(payee.getHasEbillAutoPayModel())
                && !payee.getHasEbillAutoPayModel()
                && !ValidationUtils.isBlankBoolean(payee.getHasFirstEbillBeenReceived())
                && !payee.getHasFirstEbillBeenReceived()) {
            // First bill not yet received: unavailable unless a recurring model is already active,
            // in which case add is offered.
            isAutoPayOffered = true;
            isRecurringEnabled = false;
            recurringStatusText.setText(R.string.bp_recurring_status_unavailable);
            if(payee.getRecurringModelActive()) {
                isRecurringEnabled = true;
                recurringStatusText.setText(R.string.bp_recurring_status_add);
            }
        } else if (XorStrings.getChars(2585, "").equalsIgnoreCase(payee.getEbillActiveStatusCode())) {
            isRecurringEnabled = false;
            recurringStatusText.setText(R.string.bp_recurring_status_unavailable);
            if(!payee.getRecurringModelActive()) return;
            isRecurringEnabled = true;
            recurringStatusText.setText(R.string.bp_recurring_status_add);
        } else if (XorStrings.getChars(-17, "").equalsIgnoreCase(payee.getEbillActiveStatusCode()) && payee.getInTrialPeriod()) {
            isRecurringEnabled = false;
            recurringStatusText.setText(R.string.bp_recurring_status_unavailable);
        } else {
            // Default, for example a blank eBill status code on a payee that is neither P2P-only
            // nor paper-disabled: recurring is enabled.
            isRecurringEnabled = true;
            recurringStatusText.setText(R.string.bp_recurring_status_add);
        }
    }

    /**
     * Sets the eBill row text, its enabled state and its arrow. A blank code on a non-P2P payee
     * changes nothing. P2P-only payees with a code show not offered and are disabled. Other payees
     * branch on fixed codes, and codes that match none leave the row enabled with the arrow
     * visible.
     */
    private void updateEbillStatus() {

        // A P2P-only payee with a blank code also returns without changes.
        if(ValidationUtils.isBlank(payee.getEbillActiveStatusCode()) || payee.getIsP2POnlyContact()) {

            if(payee.getIsP2POnlyContact() && !ValidationUtils.isBlank(payee.getEbillActiveStatusCode())) {
                ebillStatusText.setText(getResources().getString(R.string.ebill_status_not_offered));
                ebillServicesContainer.setEnabled(false);
            } else {
                return;
            }
        } else {
            ebillServicesContainer.setEnabled(true);
            ebillArrowImage.setVisibility(View.VISIBLE);
            if(XorStrings.getChars(193, "").equalsIgnoreCase(payee.getEbillActiveStatusCode())) {
                // Shows off only when lite activation is capable (non-blank and true), no
                // composite is held and the profile status equals active_status; any other
                // combination shows unavailable.
                if((!ValidationUtils.isBlankBoolean(payee.getEbillLiteActivationCapable()) && !payee.getEbillLiteActivationCapable())
                        || ValidationUtils.isBlankBoolean(payee.getEbillLiteActivationCapable())
                        || !payee.getEbillLiteActivationCapable()
                        || !ValidationUtils.isNull(composite)
                        || !activeStatusText.equals(getString(R.string.active_status))) {
                    ebillStatusText.setText(getResources().getString(R.string.ebill_unavailable));
                } else {
                    ebillStatusText.setText(getResources().getString(R.string.ebill_status_off));
                }
                return;
            } else if (XorStrings.getChars(1089, "").equalsIgnoreCase(payee.getEbillActiveStatusCode())) {
                // Trial takes precedence over waiting-for-first-bill; a blank first-bill flag
                // falls through to on.
                if(!ValidationUtils.isBlankBoolean(payee.getInTrialPeriod()) && payee.getInTrialPeriod()) {
                    ebillStatusText.setText(getResources().getString(R.string.ebill_status_trial));
                } else if(!ValidationUtils.isBlankBoolean(payee.getHasFirstEbillBeenReceived()) && !payee.getHasFirstEbillBeenReceived()){
                    ebillStatusText.setText(getResources().getString(R.string.ebill_status_waiting_for_first_bill));
                } else {
                    ebillStatusText.setText(getResources().getString(R.string.ebill_status_on));
                }
                return;
            }else if (R$1.toString("", 183).equalsIgnoreCase(payee.getEbillActiveStatusCode())) {
                // Pending activation disables delete and shows a yellow info banner with the
                // pending-delete message; onClick keeps this banner visible.
                ebillStatusText.setText(getResources().getString(R.string.ebill_status_activation_pending));
                deleteButton.setEnabled(false);
                statusErrorContainer.setVisibility(View.VISIBLE);
                statusErrorContainer.setBackground(getResources().getDrawable(R.drawable.bp_infor_border));
                errorText.setText(getResources().getString(R.string.delete_payee_pending_msg));
                errorImage.setBackground(getResources().getDrawable(R.drawable.yellow_warning));
                return;
            } else if (R$1.toString("", -91).equalsIgnoreCase(payee.getEbillActiveStatusCode())) {
                // Non-P2P payees keep an enabled row with the arrow showing unavailable; P2P
                // payees are disabled and fall through to hide the arrow.
                if(!payee.getIsP2PPayee()){
                    ebillStatusText.setText(getResources().getString(R.string.ebill_unavailable));
                    ebillServicesContainer.setEnabled(true);
                    ebillArrowImage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ebillStatusText.setText(getResources().getString(R.string.ebill_status_not_offered));
                    ebillServicesContainer.setEnabled(false);
                }
            } else {
                return;
            }
        }
        // Reached only by the two not-offered paths, so a disabled row never shows an arrow.
        ebillArrowImage.setVisibility(View.INVISIBLE);
    }

    /**
     * isAutoPayActive becomes true only when the payee is auto-pay eligible, its eBill code
     * matches a fixed code and its auto-pay indicator is non-blank and true. Example: eligible
     * with a matching code but a null indicator gives false; failing the outer checks leaves the
     * field unchanged.
     */
    private void updateAutoPayFlag() {
        if(!ValidationUtils.isNull(payee) && !ValidationUtils.isBlankBoolean(payee.getIsEbillAutoPayEligible()) && !ValidationUtils.isBlank(payee.getEbillActiveStatusCode())) {
            String activeCode = XorStrings.getChars(16, "");
            if (payee.getIsEbillAutoPayEligible() && activeCode.equalsIgnoreCase(payee.getEbillActiveStatusCode())) {
                isAutoPayActive = ValidationUtils.isBlankBoolean(payee.getAutoPayIndicator()) || !payee.getAutoPayIndicator() ? false : true;
            }
        }
    }


    /**
     * Static accessors let the anonymous callbacks in showDeleteConfirmation reach inherited
     * accessibility state and the delete button.
     */
    public static AccessibilityManager getAccessibilityManager(ManageContactsFragment manageContactsFragment) {
        return manageContactsFragment.accessibilityManager;
    }

    public static boolean isTouchExplorationEnabled(ManageContactsFragment manageContactsFragment) {
        return manageContactsFragment.touchExploration;
    }

    public static PridaliaCustomButton getDeleteButton(ManageContactsFragment manageContactsFragment) {
        return manageContactsFragment.deleteButton;
    }

    /**
     * Only isEditMode comes from the arguments bundle; payee and payeeDetails are parsed from JSON
     * stored in prefs. Nothing is loaded when there are no arguments, and payee then stays null.
     */
    private void loadArguments() {

        if (!ValidationUtils.isNull(getArguments())) {
            Bundle bundle = getArguments();
            isEditMode = bundle.getBoolean(R$1.toString("", 45), false);
            String payeeEnc = prefs.getValue(R$1.toString("", 66));
            payee = JsonHelper2.fromJson6(payeeEnc, Payee.class);
            String filePrefKey = XorStrings.getChars(3, "");
            String payeeDetailsStr = prefs.getValue(filePrefKey);
            payeeDetails = JsonHelper2.fromJson6(payeeDetailsStr, PayeeDetails.class);
            Logger3.logDebug(R$1.toString("", -74), XorStrings.getChars(98, "") + payee.toString());
            // The parsed payee is re-serialized and stored under another pref key.
            String payeeJson = JsonHelper2.toJson3(payee);

            prefs.put(XorStrings.getChars(5, ""), payeeJson);

            // Both null and blank values fall back to a fixed text, for the account number here
            // and the nickname below.
            if(!ValidationUtils.isNull(payee.getDisplayAccountNumber()) && !ValidationUtils.isBlank(payee.getDisplayAccountNumber()))
                accountNumberText.setText(payee.getDisplayAccountNumber());
            else
                accountNumberText.setText(XorStrings.getChars(1125, ""));

            if(!ValidationUtils.isNull(payee.getNickname()) && !ValidationUtils.isBlank(payee.getNickname()))
                nicknameText.setText(payee.getNickname());
            else
                nicknameText.setText(R$1.toString("", 43));
        }
    }

    /**
     * Builds a title and a message from resources plus a formatted suffix, then shows them in a
     * MessageDialog. true selects the recurring alert; false selects the auto-pay alert, whose
     * wording depends on hasFinancialAccounts. onClick is the only caller shown and passes true.
     */
    private void showRecurringAlert(boolean isAddRecurring) {

        Logger3.logDebug(XorStrings.getChars(215, ""), XorStrings.getChars(17, "") + isAddRecurring);

        String title = null;
        String message = null;
        if(isAddRecurring) {
            title = ValidationUtils.getResourceString(R.string.recurringAlert_title);
            message = ValidationUtils.getResourceString(R.string.recurringAlert_msg)
                    + R$1.toString("", 4)
                    + MessageFormatter2.format(getActivity(), ValidationUtils.getResourceString(R.string.alert_msg1));
        } else {
            if(hasFinancialAccounts) {
                title = ValidationUtils.getResourceString(R.string.autopayAlert_title);
                message = ValidationUtils.getResourceString(R.string.autopay_createMsg) + XorStrings.getChars(-45, "")
                        + MessageFormatter2.format(getActivity(), ValidationUtils.getResourceString(R.string.autopay_msg1));
            } else {
                title = ValidationUtils.getResourceString(R.string.autopayAlert_title);
                message = ValidationUtils.getResourceString(R.string.autopayAlert_msg)
                        + XorStrings.getChars(3, "")
                        + MessageFormatter2.format(getActivity(), ValidationUtils.getResourceString(R.string.alert_msg1));
            }
        }

        // The dialog is kept in widgetHelper so the confirm callback can dismiss it through
        // getAlertDialog.
        widgetHelper = new MessageDialog(getActivity(), false, true, title, message);
        widgetHelper.show();
        widgetHelper.setCallback(new ActionCallbacks(){

            @Override
            public void onConfirm() {
                try {
                    ManageContactsFragment.getAlertDialog(ManageContactsFragment.this).dismiss();
                }
                catch (DuplicatePaymentException duplicatePaymentException) {
                    // empty catch block
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Static accessor used by the alert's confirm callback to reach the inherited widgetHelper.
     */
    public static MessageDialog getAlertDialog(ManageContactsFragment manageContactsFragment) {
        return manageContactsFragment.widgetHelper;
    }

    /**
     * Reads the stored composite, filters its accounts for this payee, and then keeps confirmed
     * accounts usable for bill pay. Example: three confirmed accounts, one of them P2P-only, leave
     * two, so the method returns true. It returns false when none remain.
     */
    private boolean hasEligibleAccounts(){
        BillpayComposite composite = JsonHelper2.fromJson6(prefs.getValue(R$1.toString("", 1323)), BillpayComposite.class);
        List<FinancialAccountsValue> financialAccounts = composite.getFinancialAccounts();

        financialAccounts = ValidationUtils.filterAccountsForPayeeFlagged(financialAccounts, payee, prefs.getValue(XorStrings.getChars(3, "")), false);
        List<FinancialAccountsValue> newEligibleFinancialAccountValues = new ArrayList<FinancialAccountsValue>();
        for(FinancialAccountsValue financialAccountsValue: financialAccounts){
            if(financialAccountsValue.getConfirmationStatusCode().equals(XorStrings.getChars(3, ""))){
                // Each confirmed account is added, then removed again if it is P2P-only, so such
                // accounts end up excluded.
                newEligibleFinancialAccountValues.add(financialAccountsValue);
                // accounts usable only for P2P are not eligible
                if(!financialAccountsValue.isIsBillPay() && financialAccountsValue.isIsP2PPay()) {
                    newEligibleFinancialAccountValues.remove(financialAccountsValue);
                }
            }
        }
        // The filtered list is rewritten in place with the eligible accounts before its size is
        // checked.
        financialAccounts.clear();
        financialAccounts.addAll(newEligibleFinancialAccountValues);
        if(!ValidationUtils.isNull(financialAccounts) && financialAccounts.size() > 0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Sends a DELETE for this payee to a signed path made of a stored pref value, the payee id and
     * a suffix, expecting a Payee[] body; results reach onResponse and onErrorResponse.
     */
    private void fetchPayeeList() {


        progressDialog = ProgressDialog.show(getActivity(), "", XorStrings.getChars(97, ""), true);

        StringBuilder content = new StringBuilder().append(prefs.getValue(XorStrings.getChars(4, "")))
                .append(XorStrings.getChars(-48, "")).append(String.valueOf(payee.getId()))
                .append(R$1.toString("", 38));
        payeeRequest = new ApiRequest<Payee[]>(Request.Method.DELETE, RequestParamBuilder.buildSignedQuery(params, prefs, content.toString()), Payee[].class, "", this, this, RequestParamBuilder.createAuthParams(prefs), false);

        // With Volley's DefaultRetryPolicy and multiplier 1.0, the first attempt times out at
        // 90000 ms and the single retry at 90000 + 90000 × 1.0 = 180000 ms.
        int timeout = 90000;

        int retryCount = 1;
        float backOffMultiplier = 1.0f;

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(timeout, retryCount, backOffMultiplier);
        payeeRequest.setRetryPolicy(retryPolicy);

        requestQueue.add(payeeRequest);
    }

    /**
     * Inserts the payee name into the delete template and shows it as HTML in a persistent
     * ConfirmDialog. Confirm dismisses the dialog and sends the DELETE through refreshPayeeList.
     * Cancel dismisses it and, when touch exploration is on, returns accessibility focus to the
     * delete button.
     */
    public void showDeleteConfirmation(){
        String message = getString(R.string.delete_payee_default_content);
        message = message.replace(R$1.toString("", 3), payee.getName());

        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), InputCleaner.toHtml(message).toString(), true, true, getString(R.string.delete_popup_title));
        confirmDialog.setNegativeText(getString(R.string.Common_Cancel));
        confirmDialog.setPositiveText(getString(R.string.delete_contact_text));
        confirmDialog.setPendingFragment(this);
        // The final copy lets the anonymous callback refer to the dialog.
        final ConfirmDialog dialog = confirmDialog;
        confirmDialog.setDismissible(true);
        confirmDialog.setPersistent(true);
        confirmDialog.show();
        dialog.setActionHandler(new ActionCallbacks() {
            @Override
            public void onConfirm() {
                try {
                    dialog.dismiss();
                    ManageContactsFragment.refreshPayeeList(ManageContactsFragment.this);
                }
                catch (DuplicatePaymentException dpe) {
                    // empty catch block
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();

                // Refocusing and sending a focused event happens only when an accessibility
                // manager exists and touch exploration is enabled.
                if(ManageContactsFragment.getAccessibilityManager(ManageContactsFragment.this) != null && ManageContactsFragment.isTouchExplorationEnabled(ManageContactsFragment.this)) {
                    ManageContactsFragment.getDeleteButton(ManageContactsFragment.this).setFocusableInTouchMode(true);
                    ManageContactsFragment.getDeleteButton(ManageContactsFragment.this).setFocusable(true);
                    ManageContactsFragment.getDeleteButton(ManageContactsFragment.this).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });
    }

    @Override
    public void onBackPress() {
        if(!(progressDialog != null && progressDialog.isShown())){
            BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }

    /**
     * Static entry point used by the delete confirmation callback; it sends the DELETE request.
     */
    public static void refreshPayeeList(ManageContactsFragment fragment) {
       fragment.fetchPayeeList();
    }
}
