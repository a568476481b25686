/*
 * Shows a payee's recurring payment models and, when autopay is enabled, an autopay summary row,
 * fetching both with signed GET requests through the inherited Volley request queue. onCreateView
 * takes its inputs either from a stored result bundle (restoreState) or from the fragment
 * arguments (getAffiliationDisclosure), and either path can send the first request. With autopay
 * enabled, the GetEbillAutopay response is cached and, unless skipRefresh is set, a second request
 * fetches the RecurringModel array; onResponse tells the two apart by type and then calls
 * showRecurringModels. The click listeners read the payee, flags and account data through
 * package-private getters and write their own argument bundle back through setArgs. Errors dismiss
 * the progress dialog and show a message dialog chosen by error type or HTTP status.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.GetEbillAutopay;
import com.pridalia.common.dto.Payee;
import com.pridalia.common.dto.PayeeDetails;
import com.pridalia.common.dto.RecurringModel;
import com.pridalia.fsvframework.R;

public class RecurringPaymentFragment extends BaseFragment2 implements Response.Listener<Object>,
        Response.ErrorListener, BaseFragment2.OnKeyValueListener, BaseFragment2.OnResultListener {

    /**
     * Taken from the fragment arguments; the listeners forward it to detail screens.
     */
    private PayeeDetails payeeDetails;

    /**
     * Parsed from a JSON string in preferences, not from the arguments; it stays null until
     * getAffiliationDisclosure runs.
     */
    private Payee payee;

    /**
     * The most recently queued request; each fetch overwrites it.
     */
    private ApiRequest request;

    private String accountName;

    /**
     * This value is put into both request queries and is also written to preferences.
     */
    private String status;

    private String accountNumber;

    private String payeeId;

    /**
     * The argument bundle shared with the click listeners, which may replace it with their own
     * bundle before they navigate.
     */
    private Bundle args;

    /**
     * The view is inflated once and reused, so its views and listeners survive when onCreateView
     * runs again after a return from the back stack.
     */
    private View rootView;

    /**
     * When true, the autopay settings are fetched first and the autopay row is shown.
     */
    private boolean autoPayEnabled;

    /**
     * The last autopay response, cached so that a later model response is shown together with it.
     */
    private GetEbillAutopay ebillAutopay;

    /**
     * Set through onResult before the view is created; when it is present it replaces argument
     * parsing.
     */
    private Bundle resultBundle;

    /**
     * When true, no model fetch follows the initial load or the autopay response.
     */
    private boolean skipRefresh;

    /**
     * Read from the subscriber profile in preferences and compared with the active status by
     * AddOptionClickListener.
     */
    private String emailAddressStatus;

    /**
     * Null until the first request starts; back presses are ignored while it is shown.
     */
    private ProgressDialog progressDialog = null;

    @Override
    public void onKeyValue(String key, Object value) {
    }

    /**
     * Arguments shared with the click listeners
     */
    public Bundle getArgs() {
        return this.args;
    }

    void setArgs(Bundle bundle) {
        this.args = bundle;
    }

    Payee getPayee() {
        return this.payee;
    }

    boolean isAutoPayEnabled() {
        return this.autoPayEnabled;
    }

    String getEmailAddressStatus() {
        return this.emailAddressStatus;
    }

    String getPayeeId() {
        return this.payeeId;
    }

    String getAccountNumber() {
        return this.accountNumber;
    }

    String getAccountName() {
        return this.accountName;
    }

    PayeeDetails getPayeeDetails() {
        return this.payeeDetails;
    }

    @Override
    public void onResult(Object result) {
        // The result arrives as an Object and must be a Bundle, otherwise the cast throws
        // ClassCastException.
        onActivityResult((Bundle) result);
    }

    public void onActivityResult(Bundle bundle) {
        // The bundle is only stored here; the next onCreateView consumes it.
        this.resultBundle = bundle;
    }

    @Override
    public void onBackPress() {

        // Back navigation is blocked while a request's progress dialog is visible, so the screen
        // cannot be left in the middle of a request.
        if (this.progressDialog == null || !this.progressDialog.isShown()) {

            this.currentActivity.getSupportFragmentManager().popBackStack();

            super.onBackPress();
        }
    }

    /**
     * Store the arguments to make them visible to all methods
     */
    private final void getAffiliationDisclosure() {

        // Without arguments no field is set and no request is sent, so the list is never
        // populated.
        if (!ValidationUtils.isNull(getArguments())) {

            this.args = getArguments();

            // The payee comes from a JSON string in preferences rather than from the arguments.
            this.payee = JsonHelper2.fromJson6(this.prefs
                    .getValue(R$1.toString("", 4)), Payee.class);

            this.autoPayEnabled = this.args.getBoolean(R$1.toString("", 1));

            // value is read but not used
            this.args.getBoolean(StringDecoder.getChars(62, ""));

            this.skipRefresh = this.args.getBoolean(R$1.toString("", 155));

            // Cast straight from the argument bundle; a missing key gives null.
            this.payeeDetails = (PayeeDetails) getArguments().get(R$1.toString("", 105));

            this.status = this.args.getString(StringDecoder.getChars(1881, ""));
            this.payeeId = this.args.getString(StringDecoder.getChars(1287, ""));
            this.accountNumber = this.args.getString(StringDecoder.getChars(3, ""));
            this.accountName = this.args.getString(R$1.toString("", 1035));


            // The status is written to preferences before any request is sent.
            this.prefs.put(StringDecoder.getChars(127, ""), this.status);

            // Autopay takes precedence: the autopay request runs first and onResponse chains the
            // model fetch, so skipRefresh is not checked on this path.
            if (this.autoPayEnabled) {
                sendSessionBroadcast(this.status);
                return;
            }
            if (!this.skipRefresh) {
                fetchRecurringModels(this.status);
            }
        }
    }

    /**
     * Restore state from the result bundle
     *
     * @param savedInstanceState
     */
    private final void restoreState(Bundle savedInstanceState) {

        if (!ValidationUtils.isNull(savedInstanceState)) {

            // Restores values using its own keys; the payee, flags and payee details are not read
            // here, so they keep whatever values this instance already holds.
            this.status = savedInstanceState.getString(R$1.toString("", 109));
            this.payeeId = savedInstanceState.getString(StringDecoder.getChars(76, ""));
            this.accountNumber = savedInstanceState
                    .getString(R$1.toString("", 105));
            this.accountName = savedInstanceState.getString(StringDecoder.getChars(1353, ""));

            // Only a non-blank status triggers the model fetch; otherwise nothing is requested and
            // no list is shown.
            if (!ValidationUtils.isBlank(this.status)) {

                fetchRecurringModels(this.status);
            }
        }
    }

    /**
     * Fetch the e-bill autopay settings for the given status
     */
    private final void sendSessionBroadcast(String status) {

        // Shows a modal progress dialog that onResponse or onErrorResponse dismisses.
        this.progressDialog = ProgressDialog.show(getActivity(), "", R$1.toString("", 279), true);

        final StringBuilder queryBuilder = new StringBuilder();

        // The query is the stored base value, a separator and the status joined together;
        // appending an empty string leaves it unchanged.
        queryBuilder.append(this.prefs.getValue(StringDecoder.getChars(60, "")));
        queryBuilder.append(R$1.toString("", 12));

        queryBuilder.append(status);
        final String query = queryBuilder.append("").toString();

        // The response is parsed into GetEbillAutopay and delivered to this fragment, which acts
        // as both the success and the error listener; the query is signed with the inherited
        // params and the stored credentials.
        this.request = new ApiRequest<>(Request.Method.GET,
                RequestParamBuilder.buildSignedQuery(super.params, this.prefs, query),
                GetEbillAutopay.class,
                this, this,
                RequestParamBuilder.createAuthParams(this.prefs));

        // Each attempt may wait 30 * 1000 = 30000 ms, with Volley's default retry count and
        // backoff multiplier.
        this.request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        this.requestQueue.add(this.request);

    }

    /**
     * Trigger the fetching of the recurring models from the server
     */
    private final void fetchRecurringModels(String status) {

        this.progressDialog = ProgressDialog.show(getActivity(), "", R$1.toString("", 135), true);

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(this.prefs.getValue(StringDecoder.getChars(5, "")));

        // A fixed query template; String.replace swaps every occurrence of the second key for the
        // status before the result is appended to the stored base value.
        String query = R$1.toString("", -57);

        query = query.replace(R$1.toString("", 3),
                status);

        queryBuilder.append(query);

        query = queryBuilder.toString();

        // This ApiRequest parses the body as a RecurringModel array, which onResponse recognises
        // by its type.
        this.request = new ApiRequest<>(Request.Method.GET,
                RequestParamBuilder.buildSignedQuery(super.params, this.prefs, query),
                RecurringModel[].class, "",
                this, this,
                RequestParamBuilder.createAuthParams(this.prefs), false);

        // Uses the same 30000 ms per-attempt timeout as the autopay request.
        this.request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        this.requestQueue.add(this.request);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.bp_addorviewrecurringpayment, container,
                    false);
        }
        // Registers this activity and fragment as current on every view creation.
        ScreenManager.getInstance((Context) getActivity()).setCurrentActivity(getActivity());
        ScreenManager.getInstance((Context) getActivity()).setCurrentFragment(this);

        // A stored result takes priority over the arguments; only the arguments path can start the
        // autopay request.
        if (!ValidationUtils.isNull(this.resultBundle)) {
            restoreState(this.resultBundle);
        } else {
            getAffiliationDisclosure();
        }

        // Parsed from the same preferences value as the payee, here as a BillpayComposite.
        final BillpayComposite userComposite = JsonHelper2
                .fromJson6(this.prefs.getValue(R$1.toString("", 4)),
                        BillpayComposite.class);

        // Store the email address status to be used later
        if (!ValidationUtils.isBlank(userComposite.getSubscriberProfile().getEmailAddressStatus())) {
            this.emailAddressStatus = userComposite.getSubscriberProfile()
                    .getEmailAddressStatus();
        }
        return this.rootView;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Timeouts, missing connectivity and a null error share one path, and the explicit null
        // check is needed because instanceof is false for null. While the progress dialog is
        // active, these errors show the no-network message and stop; otherwise they fall through
        // to the status checks below.
        if (error instanceof TimeoutError || error instanceof NoConnectionError || error == null) {

            if (!ValidationUtils.isNull(this.progressDialog) && ProgressDialog.isActive()) {

                ProgressDialog.dismissActive();

                this.widgetHelper = new MessageDialog(this.getActivity(), false, true,
                        getResources().getString(R.string.generic_error_code),
                        getResources().getString(R.string.NoNetworkConnection));

                this.widgetHelper.show();
                return;
            }

        } else if (error instanceof AuthFailureError || error instanceof ServerError
                || error instanceof NetworkError) {
        } else if (error instanceof ParseError) {
        }

        // Dismissed here for every remaining error, so the dialog does not stay open after a
        // failure.
        if (!ValidationUtils.isNull(this.progressDialog) && ProgressDialog.isActive()) {
            ProgressDialog.dismissActive();
        }

        // A 401 status shows the session-expired message and a 500 status shows the
        // system-unavailable message; a null error or a null networkResponse skips both checks.
        if (!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse)
                && error.networkResponse.statusCode == 401) {

            this.widgetHelper = new MessageDialog(this.getActivity(), false, true,
                    getResources().getString(R.string.alert_titleSessionExpired),
                    getResources().getString(R.string.alert_msgSessionExpired));

        } else if (!ValidationUtils.isNull(error)
                && !ValidationUtils.isNull(error.networkResponse)
                && error.networkResponse.statusCode == 500) {
            this.widgetHelper = new MessageDialog(this.getActivity(), false, true,
                    getString(R.string.alert_titleSystemUnavailable),
                    getString(R.string.alert_messageContactUnreacheable));
        } else {
            // Any other error, including one without a network response, is mapped to a code and
            // message for the dialog.
            com.pridalia.common.dto.Error err = VolleyErrorMapper.mapVolleyError(error,
                    this.getActivity());
            this.widgetHelper = new MessageDialog(this.getActivity(), false, true,
                    err.getCode(), err.getMessage());
        }

        // Every branch above assigns widgetHelper, so exactly one dialog is shown on this path.
        this.widgetHelper.show();

    }

    /*
     * (non-Javadoc)
     *
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(Object response) {

        // Each successful response closes the progress dialog first, including the autopay
        // response that then starts a second request with its own dialog.
        ProgressDialog.dismissActive();

        refocus();

        // Starts empty, so a null or blank response still renders the empty-state view together
        // with the cached autopay.
        RecurringModel[] models = new RecurringModel[0];

        // Defaults to the cached autopay, so a model response is shown together with the earlier
        // autopay result.
        GetEbillAutopay autopay = this.ebillAutopay;

        if (!ValidationUtils.isNull(response) && !ValidationUtils.isBlank(response.toString())) {
            // The two request types are told apart by the parsed class: GetEbillAutopay comes from
            // sendSessionBroadcast, and anything else is treated as the RecurringModel array from
            // fetchRecurringModels.
            if (response instanceof GetEbillAutopay) {

                autopay = (GetEbillAutopay) response;
                this.ebillAutopay = autopay;
                // Unless skipRefresh is set, the account fields are read again from args and the
                // model fetch is chained, so the views wait for that second response. With
                // skipRefresh set, the autopay row is shown with an empty model list.
                if (!this.skipRefresh) {
                    this.status = this.args.getString(StringDecoder.getChars(129, ""));

                    this.payeeId = this.args.getString(StringDecoder.getChars(156, ""));
                    this.accountNumber = this.args.getString(
                            StringDecoder.getChars(1425, ""));
                    this.accountName = this.args.getString(R$1.toString("", 5));

                    this.prefs.put(R$1.toString("", 4), this.status);

                    fetchRecurringModels(this.status);
                    return;
                }
            } else {
                // Any response that is not a GetEbillAutopay is cast to RecurringModel[]; a
                // different type would throw ClassCastException.
                models = (RecurringModel[]) response;

                if (!ValidationUtils.isNull(models)) {
                    Logger2.logDebug(StringDecoder.getChars(513, ""), StringDecoder.getChars(-19, "")
                            + models.toString());
                    Logger2.logInfo(R$1.toString("", 26), ""
                            + JsonHelper2.toJson3(models));
                } else {

                    // A null array leaves the views as they are and shows nothing.
                    return;
                }
            }
        }
        showRecurringModels(models, autopay);
    }

    /**
     * Shows the fetched recurring models and, if enabled, the autopay item
     *
     * @param models
     *            an array of models to be displayed
     */
    private final void showRecurringModels(RecurringModel[] models, final GetEbillAutopay autopay) {

        PridaliaCustomLinearlayout addOption = (PridaliaCustomLinearlayout) this.rootView
                .findViewById(R.id.addNewRecurringOption);
        PridaliaCustomListView modelsList = (PridaliaCustomListView) this.rootView
                .findViewById(R.id.paymentModelList);
        PridaliaCustomTextview noModels = (PridaliaCustomTextview) this.rootView
                .findViewById(R.id.noPaymentsAvailable);

        final PridaliaCustomRelativeLayout autoPayLayout = (PridaliaCustomRelativeLayout) this.rootView.findViewById(R.id.autopayItem);
        final PridaliaCustomTextview autoPayText = (PridaliaCustomTextview) this.rootView.findViewById(R.id.autopayModelValue);

        // Configure the view to display the fetched models
        if (!ValidationUtils.isNull(models) && !ValidationUtils.isEmptyArray(models)) {
            noModels.setVisibility(View.GONE);
            modelsList.setVisibility(View.VISIBLE);

            // The adapter and the item listener get the same array, so list positions match model
            // indexes.
            RecurringModelAdapter adapter = new RecurringModelAdapter(getActivity(),
                    R.layout.bp_recurring_model, models);
            modelsList.setAdapter(adapter);
        } else {
            // hide the list view
            modelsList.setVisibility(View.GONE);
            noModels.setVisibility(View.VISIBLE);
        }

        // Assign event handlers
        addOption.setOnClickListener(new AddOptionClickListener(this));
        // Listeners are attached on every call and replace any that an earlier response set.
        modelsList.setOnItemClickListener(new ModelItemClickListener(this, models));

        // The autopay row appears only when the arguments enabled autopay. Its text is filled only
        // when an autopay response exists; otherwise the layout's default text stays.
        if (this.autoPayEnabled) {
            autoPayLayout.setVisibility(View.VISIBLE);

            if (autopay != null) {
                autoPayText.setText(AutoPayDisplayHelper.buildAutoPaySummary(getActivity(), autopay));
            }

            // The click handler captures this call's autopay, which may be null, and reads the
            // payee field as it is at the time of the click.
            autoPayLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AutopayEditFragment payeeEditor = new AutopayEditFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(R$1.toString("", 29), payee);
                    bundle.putSerializable(ArgumentKeys.AUTOPAY_DATA, autopay);
                    payeeEditor.setArguments(bundle);
                    replaceFragment(payeeEditor, containerId, true);
                }
            });
        }

    }

    /**
     * Opens RecurringPaymentStatusFragment with the current payee, replacing this screen in its
     * container.
     */
    private void applyTabletLayout() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.getChars(58, ""), this.payee);
        RecurringPaymentStatusFragment payeeEditor = new RecurringPaymentStatusFragment();
        payeeEditor.setArguments(bundle);

        this.replaceFragment(payeeEditor,
                this.containerId, true);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refocuses and resets the toolbar title each time the screen becomes visible again, for
        // example after a return from a detail screen.
        refocus();
        setupToolbar(this.rootView, getResources().getString(R.string.ap_payment_status_title));
    }

    /**
     * This method will be invoked when the Payee detail forms needs to be loaded
     */
    public void launchPayeeEditor() {
        // Both outcomes of AddOptionClickListener that call for the payee editor arrive here.
        applyTabletLayout();
    }

}
