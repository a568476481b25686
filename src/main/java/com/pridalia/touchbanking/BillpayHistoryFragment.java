/*
 * Shows the bill-pay payment history. onCreateView inflates the layout once and loads the stored
 * composite profile. initViews then either fetches the history list at once or waits until a
 * suspended-account notice is confirmed. The list request and the per-item detail request share
 * one Volley queue with this fragment as listener, and onResponse tells them apart by the reply's
 * type. A list fills the adapter, while a PaymentDetails opens the detail screen for the row
 * stored in selectedIndex. The search box filters rows by creditor name into visibleItems, which
 * item clicks index into, while allHistoryItems keeps the full list.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SearchView;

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
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomSearch;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.HistoryList;
import com.pridalia.common.dto.PaymentDetails;
import com.pridalia.fsvframework.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

public class BillpayHistoryFragment extends BaseFragment2 implements
        Response.Listener, Response.ErrorListener, BaseFragment2.OnResultListener, SearchView.OnQueryTextListener {
    private static final String TAG = BillpayHistoryFragment.class.getSimpleName();
    private PridaliaCustomRelativeLayout parentContainer;
    private View rootView;
    private ConfigProvider2 accessHelper;
    private PridaliaCustomSearch searchView;
    private PridaliaCustomTextview noHistoryText;
    private PridaliaCustomListView historyList;
    private HistoryListAdapter adapter;
    /**
     * Rows the list currently shows. Item clicks and the detail reply index into this list, so it
     * must match the adapter's contents. It stays null until a non-empty list arrives.
     */
    private List<HistoryList> visibleItems;
    /**
     * Full list from the last history reply; filtering reads it and never changes it.
     */
    private List<HistoryList> allHistoryItems;
    private BillpayComposite composite;
    /**
     * Last request queued; each new request overwrites it.
     */
    private JsonRequest historyRequest;
    private boolean isSuspended;
    private PridaliaCustomRelativeLayout statusContainer;
    private PridaliaCustomRelativeLayout titleDescContainer;
    /**
     * Value handed back through onResult. The next list reply compares it with a fixed value to
     * decide whether to show the cancelled-payment notice.
     */
    private Object pendingData = null;
    private PridaliaCustomTextview errorText;
    /**
     * Row of the last clicked item, read when that item's PaymentDetails reply arrives.
     */
    private int selectedIndex;
    private HashMap<String, String> headers = null;
    /**
     * Payment reference put into the cancelled-payment notice; set by sendSessionBroadcast.
     */
    private String cancelRef = null;
    private ProgressDialog progressDialog = null;
    private ImageView magImg;
    /**
     * Query parameters passed to RequestParamBuilder.buildSignedQuery. It is replaced by a new
     * empty list before each list request, after an error and after a detail reply.
     */
    public ArrayList<NameValuePair> params2 = new ArrayList();

    /**
     * Back is ignored while the progress dialog is up; otherwise popBackStack2 runs with
     * BaseFragment2.currentActivity.
     */
    @Override
    public void onBackPress() {
        if (progressDialog == null || !progressDialog.isShown()) {
            popBackStack2(BaseFragment2.currentActivity);
        }
    }

    /**
     * Binds the views and starts the first load. composite must already be parsed, because the
     * suspension message reads its customer-care phone.
     */
    private final void initViews(View view) {
        accessHelper = new ConfigProvider2(getActivity());
        parentContainer = (PridaliaCustomRelativeLayout) view.findViewById(R.id.parentContainer);
        searchView = (PridaliaCustomSearch) view.findViewById(R.id.searchContact);
        noHistoryText = (PridaliaCustomTextview) view.findViewById(R.id.noHistoryItem);
        errorText = (PridaliaCustomTextview) view.findViewById(R.id.txtViewError);
        statusContainer = (PridaliaCustomRelativeLayout) view.findViewById(R.id.statusContainer);
        titleDescContainer = (PridaliaCustomRelativeLayout) view.findViewById(R.id.titleDescContainer);
        historyList = (PridaliaCustomListView) view.findViewById(R.id.listHistory);

        // Boolean.parseBoolean yields true only for the text true in any letter case, so a missing
        // or different stored value counts as not suspended.
        isSuspended = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(146, "")));

        Logger2.logDebug(R$1.toString("", 60 - 58),
                new StringBuilder()
                        .append(R$1.toString("", 61 * 23))
                        .append(isSuspended)
                        .toString());

        Logger2.logDebug(XorStrings.getChars(649 / 103, ""),
                R$1.toString("", 718 / 105)
                        + ActivityProvider.getInstance().getTitle());

        // Built even when the account is not suspended. The message parts are joined around fixed
        // separators, and a placeholder in one part is filled with the sponsor's customer-care
        // collection phone.
        String sm_account_suspendedinfo = new StringBuilder()
                .append(ValidationUtils.getResourceString(R.string.sm_suspendedAccountInfo))
                .append(R$1.toString("", -60 - 15))
                .append(ValidationUtils.getResourceString(R.string.sm_suspendedAccountInfoOne)
                        .replace(XorStrings.getChars(120 + 73, ""),
                                composite.getSponsorProfile().getCustomerCareCollectionPhone())).append(R$1.toString("", 17 * 59))
                .append(ValidationUtils.getResourceString(R.string.sm_suspendedAccountInfoTwo)).toString();

        // The notice shows only when the account is suspended and ActivityProvider's current title
        // matches this class's name, ignoring case; otherwise the list loads straight away.
        if (isSuspended && ActivityProvider.getInstance().getTitle().equalsIgnoreCase(BillpayHistoryFragment.class.getName())) {
            widgetHelper = new MessageDialog(getActivity(), false, true,
                    ValidationUtils.getResourceString(R.string.sm_accountSuspended_txt), sm_account_suspendedinfo);

            widgetHelper.show();

            // the history is only loaded once the suspension notice is confirmed
            widgetHelper.setCallback(new ActionCallbacks() {
                @Override
                public void onConfirm() {

                    BillpayHistoryFragment.getAlertDialog(BillpayHistoryFragment.this).dismiss();

                    BillpayHistoryFragment.reloadHistory(BillpayHistoryFragment.this);
                }

                // Cancelling does nothing, so no list request is made in that case.
                @Override
                public void onCancel() {

                }
            });
        } else {
            applyTabletLayout();
        }

        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int index, long l) {

                // A blank status stays an empty string and so matches none of the codes below.
                String statusCode = "";
                if (!ValidationUtils.isBlank(((HistoryList) BillpayHistoryFragment.getHistoryItems(BillpayHistoryFragment.this).get(index)).getStatusCode())) {
                    statusCode = ((HistoryList) BillpayHistoryFragment.getHistoryItems(BillpayHistoryFragment.this).get(index)).getStatusCode();
                    Logger2.logInfo(BillpayHistoryFragment.getLogTag(), new StringBuilder()
                            .append(R$1.toString("", 444 / 128))
                            .append(statusCode).toString());
                }

                // Only these three codes, compared ignoring case, open a detail; clicks on other
                // rows do nothing.
                if (XorStrings.getChars(495, "").equalsIgnoreCase(statusCode) || XorStrings.getChars(9, "").equalsIgnoreCase(statusCode) || XorStrings.getChars(6, "").equalsIgnoreCase(statusCode)) {
                    if (!ValidationUtils.isNull(BillpayHistoryFragment.getStatusContainer(BillpayHistoryFragment.this))) {
                        BillpayHistoryFragment.getStatusContainer(BillpayHistoryFragment.this).setVisibility(View.GONE);
                    }

                    // Volley delivers the detail reply later on the main thread, after this
                    // handler has stored the index, so onResponse finds the clicked row in
                    // visibleItems.
                    BillpayHistoryFragment.requestHistoryFor(BillpayHistoryFragment.this,
                            ((HistoryList) BillpayHistoryFragment.getHistoryItems(BillpayHistoryFragment.this).get(index)).getId());
                    BillpayHistoryFragment.setSelectedIndex(BillpayHistoryFragment.this, index);
                }
            }


        });

        magImg = (ImageView) view.findViewById(R.id.magImg);

        if (accessHelper.getBackgroundShowIcons().isShowIcons()) {
            magImg.setVisibility(View.GONE);
        }
        searchView.setOnQueryTextListener(this);
    }


    /**
     * Stores the reference for the cancelled-payment notice. Null or blank becomes an empty
     * string, so the later String.replace never receives a null replacement, which would throw.
     */
    public void sendSessionBroadcast(final String obj) {
        Logger2.logInfo(R$1.toString("", 2475), XorStrings.getChars(1081, "") + obj);
        cancelRef = ValidationUtils.isBlank(obj) ? "" : obj;
    }

    /**
     * Picks one dialog. A timeout, a lost connection or a null error while the progress dialog
     * shows gives the no-network dialog and stops. Otherwise the error falls through: status 401
     * gives session-expired and 500 gives system-unavailable. Anything else, such as a ServerError
     * with status 503 or a timeout with no response, gives the history-unavailable dialog and logs
     * the mapped error.
     */
    private final void handleError(VolleyError volleyError) {
        if (volleyError instanceof TimeoutError ||
                volleyError instanceof NoConnectionError || volleyError == null) {

            if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isProgressShowing()) {
                ProgressDialog.dismissProgress();
                widgetHelper = new MessageDialog(getActivity(), false, true,
                        getResources().getString(R.string.generic_error_code), getResources().getString(R.string.NoNetworkConnection));
                widgetHelper.show();
                return;
            }
        } else if (volleyError instanceof AuthFailureError || volleyError instanceof ServerError
                || volleyError instanceof NetworkError || volleyError instanceof ParseError) {
            // these error types are handled by the status code checks below
        }

        // Dismissed here so the progress dialog never stays over the error dialog.
        if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isProgressShowing()) {
            ProgressDialog.dismissProgress();
        }

        // a 401 status code means the session has expired
        if (!ValidationUtils.isNull(volleyError) &&
                !ValidationUtils.isNull(volleyError.networkResponse) &&
                volleyError.networkResponse.statusCode == 401) {

            widgetHelper = new MessageDialog(getActivity(), false, true,
                    getResources().getString(R.string.alert_titleSessionExpired),
                    getResources().getString(R.string.alert_msgSessionExpired));
            widgetHelper.show();
            return;
        }

        // a 500 status code means the system is unavailable
        if (!ValidationUtils.isNull(volleyError) &&
                !ValidationUtils.isNull(volleyError.networkResponse) &&
                volleyError.networkResponse.statusCode == 500) {

            widgetHelper = new MessageDialog(getActivity(), false, true,
                    getString(R.string.alert_titleSystemUnavailable),
                    getString(R.string.alert_messageContactUnreacheable));
            widgetHelper.show();
            return;
        }

        widgetHelper = new MessageDialog(getActivity(), false, true,
                getString(R.string.alert_titleUnavailPendingPayments),
                getString(R.string.alert_msg_hisitem_Unavailable));
        widgetHelper.show();
        Logger2.logInfo(TAG, new StringBuilder()
                .append(XorStrings.getChars(305, ""))
                .append(VolleyErrorMapper.mapVolleyError(volleyError, getActivity())).toString());
    }

    /**
     * Adds the detail screen, falling back to addFragmentSafe when addFragment throws
     * IllegalStateException. It then passes the history row and its PaymentDetails as serializable
     * arguments and clears the search text.
     */
    private final void openHistoryDetail(final HistoryList item, final int index, PaymentDetails details) {

        final HistoryDetailFragment fragment = new HistoryDetailFragment();
        try {
            addFragment(fragment, getSessionId(), true);
        } catch (IllegalStateException e) {
            addFragmentSafe(fragment, getSessionId(), true);
        }

        final Bundle bundle = new Bundle();
        bundle.putSerializable(XorStrings.getChars(53, ""), item);
        bundle.putSerializable(R$1.toString("", 4), details);
        Logger2.logDebug(XorStrings.getChars(228, ""), new StringBuilder()
                .append(XorStrings.getChars(150, "")).append(allHistoryItems.size()).toString());
        fragment.setArguments(bundle);
        searchView.setQuery("", false);
    }

    /**
     * These static accessors let the anonymous listeners reach this fragment's private state; this
     * one also returns the index it stored.
     */
    public static int setSelectedIndex(BillpayHistoryFragment profileScreen, int selectedIndex) {
        profileScreen.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    private final void showAlert(String title, String msg) {

        widgetHelper = new MessageDialog(getActivity(), false, true, title, msg);
        widgetHelper.show();
    }

    /**
     * Fetches the full history list. It shows a progress dialog, appends a fixed suffix to a base
     * URL kept in prefs and signs the query with params2. It then queues a GET that Gson parses
     * into a List of HistoryList, with this fragment as both listeners.
     */
    private final void applyTabletLayout() {

        params2 = new ArrayList<NameValuePair>();
        progressDialog = ProgressDialog.show(getActivity(), "", R$1.toString("", 3717), true);

        final String requestUrl =
                new StringBuilder()
                        .append(prefs.getValue(R$1.toString("", -55)))
                        .append(XorStrings.getChars(10, "")).toString();

        String totalUrl = RequestParamBuilder.buildSignedQuery(params2, prefs, requestUrl);

        // The anonymous TypeToken keeps the generic List<HistoryList> type at runtime, which a
        // plain class literal cannot express.
        TypeToken<List<HistoryList>> type = new TypeToken<List<HistoryList>>() {
        };


        final JsonRequest<List<HistoryList>> gsonTransportRequest = new JsonRequest<List<HistoryList>>(Request.Method.GET,
                totalUrl,
                type.getType(),
                this, this, RequestParamBuilder.createAuthParams(prefs));


        this.historyRequest = gsonTransportRequest;
        // Timeout of 150000 ms with one retry. Volley grows the timeout by timeout times
        // multiplier, so the retry waits 300000 ms, about 450 seconds in all before
        // onErrorResponse.
        historyRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));
        historyRequest.setTag(XorStrings.getChars(13 * 53, ""));

        requestQueue.add(historyRequest);
    }

    /**
     * Fetches one payment's details. A placeholder in the path is replaced with the contact
     * reference id, and the reply is parsed into PaymentDetails, which onResponse sends to the
     * detail screen.
     */
    private final void requestHistory(String contactReferenceID) {


        progressDialog = ProgressDialog.show(getActivity(), "", R$1.toString("", 106), true);


        String requestUrl =
                new StringBuilder().append(prefs.getValue(R$1.toString("", 44)))
                        .append(R$1.toString("", -53 - 48).replace(XorStrings.getChars(53 * 51, ""), contactReferenceID))
                        .toString();


        String totalUrl = RequestParamBuilder.buildSignedQuery(params2, prefs, requestUrl);

        final JsonRequest<PaymentDetails> gsonTransportRequest = new JsonRequest<PaymentDetails>(
                Request.Method.GET, totalUrl,
                PaymentDetails.class, this, this, RequestParamBuilder.createAuthParams(prefs));

        // Overwrites the stored list request; only the newest request is kept in this field.
        historyRequest = gsonTransportRequest;

        historyRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 1, 1.0f));

        historyRequest.setTag(XorStrings.getChars(64 - 27, ""));

        requestQueue.add(historyRequest);
    }

    /**
     * Case-insensitive substring match on creditor name. A query of ele keeps Electric Co, because
     * electric co contains ele. An empty query matches every row.
     */
    private final void filterHistory(String searchText) {

        // Nothing happens before a non-empty list has loaded, which also keeps visibleItems from
        // being used while it is still null.
        if (ValidationUtils.isNull(allHistoryItems) || ValidationUtils.isEmptyList(allHistoryItems)) {
            return;
        }

        List<HistoryList> filteredList = new ArrayList<>();
        for (int i = 0; i < allHistoryItems.size(); i++) {

            Logger2.logInfo(XorStrings.getChars(7, ""), new StringBuilder()
                    .append(XorStrings.getChars(46, ""))
                    .append(allHistoryItems.get(i).getCreditorName())
                    .append(XorStrings.getChars(576 / 98, ""))
                    .append(searchText.toLowerCase()).toString());
            if (allHistoryItems.get(i).getCreditorName().toLowerCase()
                    .contains(searchText.toLowerCase())) {
                filteredList.add(allHistoryItems.get(i));
            }
        }
        Logger2.logInfo(TAG, new StringBuilder()
                .append(XorStrings.getChars(2067, ""))
                .append(filteredList.size()).toString());
        // visibleItems is refilled in place so clicks index the filtered rows. When nothing
        // matches, it keeps the previous rows while the list is hidden behind the no-match text.
        if (filteredList != null && !ValidationUtils.isEmptyList(filteredList)) {
            visibleItems.clear();
            visibleItems.addAll(filteredList);
            adapter = new HistoryListAdapter(this, filteredList);
            historyList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        if (filteredList != null && !ValidationUtils.isEmptyList(filteredList) && filteredList.size() > 0) {
            historyList.setVisibility(View.VISIBLE);
            noHistoryText.setVisibility(View.GONE);
        } else {
            historyList.setVisibility(View.GONE);
            noHistoryText.setVisibility(View.VISIBLE);
            noHistoryText.setText(rootView.getResources().getString(R.string.his_no_matching_results));
        }
    }

    public static void requestHistoryFor(BillpayHistoryFragment profileScreen, String id) {
        profileScreen.requestHistory(id);
    }

    public static void reloadHistory(BillpayHistoryFragment profileScreen) {
        profileScreen.applyTabletLayout();
    }

    public static MessageDialog getAlertDialog(BillpayHistoryFragment profileScreen) {
        return profileScreen.widgetHelper;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static List getHistoryItems(BillpayHistoryFragment profileScreen) {
        return profileScreen.visibleItems;
    }

    public static PridaliaCustomRelativeLayout getStatusContainer(BillpayHistoryFragment profileScreen) {
        return profileScreen.statusContainer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is reapplied on every resume.
        setupToolbar(rootView, getString(R.string.his_list_title));
    }


    @Override
    public void onResult(Object value) {
        Logger2.logInfo(TAG, new StringBuilder()
                .append(XorStrings.getChars(6, "")).append(value).toString());
        pendingData = value;
        applyTabletLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // Inflation and setup happen only once per instance. If onCreateView runs again, the
        // cached rootView is returned and no new list request starts.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_history_fragment_list, container, false);
            // The composite profile is parsed from a JSON string in prefs before initViews, which
            // needs it.
            composite = (BillpayComposite) JsonUtils.fromJson3(prefs.getValue(R$1.toString("", 1041 / 160)),
                    BillpayComposite.class);
            initViews(rootView);


            statusContainer.setVisibility(View.GONE);
            titleDescContainer.setVisibility(View.VISIBLE);

            ScreenManager.getInstance((Context) getActivity()).setCurrentFragment(BillpayHistoryFragment.this);
            ScreenManager.getInstance((Context) getActivity()).setCurrentActivity(getActivity());
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed if still showing. Once a request has been made, queued
        // requests carrying the given tag are cancelled.
        if (progressDialog != null && progressDialog.isShown()) {
            ProgressDialog.dismissProgress();
        }

        if (historyRequest != null && requestQueue != null) {
            requestQueue.cancelAll(XorStrings.getChars(3, ""));
        }
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Resets params2 so the next request starts from an empty parameter list.
        params2 = new ArrayList<>();
        handleError(volleyError);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        filterHistory(query.trim());
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filterHistory(newText.trim());
        return false;
    }


    /**
     * Handles both request kinds by the reply's runtime type. First the progress dialog closes,
     * and the profile's P2P status can raise an alert: two codes show the hold title, a third
     * shows the suspend title, both with the same suspended-profile message. These alerts follow
     * every reply, list or detail.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public void onResponse(Object response) {

        Logger2.logInfo(TAG, new StringBuilder()
                .append(XorStrings.getChars(72, "")).append(response).toString());

        ProgressDialog.dismissProgress();

        if (composite != null && composite.getSubscriberProfile() != null
                && composite.getSubscriberProfile().getP2PProfile() != null
                && !ValidationUtils.isBlank(composite.getSubscriberProfile().getP2PProfile().getP2PStatusCode())) {
            if (XorStrings.getChars(5, "").equalsIgnoreCase(composite.getSubscriberProfile().getP2PProfile().getP2PStatusCode())
                    || R$1.toString("", 5).equalsIgnoreCase(composite.getSubscriberProfile().getP2PProfile().getP2PStatusCode())) {
                showAlert(getResources().getString(R.string.alert_titlePOPProfileHold), MessageFormatter2
                        .formatMessage(super.appContext,
                                super.appContext.getString(R.string.bp_error_profile_suspended_message)));
            }
        }

        if (composite != null && composite.getSubscriberProfile() != null
                && composite.getSubscriberProfile().getP2PProfile() != null
                && !ValidationUtils.isBlank(composite.getSubscriberProfile().getP2PProfile().getP2PStatusCode())) {
            if (R$1.toString("", 203).equalsIgnoreCase(composite.getSubscriberProfile().getP2PProfile().getP2PStatusCode())) {
                showAlert(getResources().getString(R.string.alert_titlePOPProfileSuspend),
                        MessageFormatter2.formatMessage(super.appContext,
                                super.appContext.getString(R.string.bp_error_profile_suspended_message)));
            }
        }


        // A list reply replaces allHistoryItems and the adapter. visibleItems is rebuilt only when
        // the list is non-empty; an empty list hides the list and the title block and shows the
        // no-history text.
        if (response instanceof List && !ValidationUtils.isNull(response)) {

            TypeToken<List<HistoryList>> type = new TypeToken<List<HistoryList>>() {
            };
            type.getType();

            this.allHistoryItems = (List<HistoryList>) response;
            Logger2.logDebug(R$1.toString("", 468 / 135), new StringBuilder()
                    .append(XorStrings.getChars(423, ""))
                    .append(allHistoryItems.size()).toString());

            adapter = new HistoryListAdapter(this, allHistoryItems);
            historyList.setAdapter(adapter);

            if (allHistoryItems != null && allHistoryItems.size() > 0) {
                visibleItems = new ArrayList<>();
                visibleItems.addAll(allHistoryItems);
                historyList.setVisibility(View.VISIBLE);
                noHistoryText.setVisibility(View.GONE);
            } else {
                historyList.setVisibility(View.GONE);
                noHistoryText.setVisibility(View.VISIBLE);
                titleDescContainer.setVisibility(View.GONE);
            }
            Logger2.logInfo(XorStrings.getChars(4, ""), new StringBuilder()
                    .append(R$1.toString("", 624 / 149))
                    .append(pendingData).toString());
            // With no pending result, the status bar is hidden. A result equal to a fixed value,
            // ignoring case, shows the cancelled-payment text with cancelRef in its placeholder
            // and moves focus there. Any other value leaves the status bar as it was.
            if (ValidationUtils.isNull(pendingData)) {
                pendingData = null;
                statusContainer.setVisibility(View.GONE);
            } else if (pendingData.toString().equalsIgnoreCase(R$1.toString("", 24 + 55))) {
                Logger2.logInfo(XorStrings.getChars(6, ""), new StringBuilder()
                        .append(R$1.toString("", 73 + 40))
                        .append(cancelRef).toString());
                errorText.setText(rootView.getResources().getString(R.string.his_pay_canceled_msg)
                        .replace(XorStrings.getChars(79, ""), cancelRef));
                statusContainer.setVisibility(View.VISIBLE);

                setFocusedView(statusContainer);
            }
        } else if (response instanceof PaymentDetails) {
            final PaymentDetails details = (PaymentDetails) response;
            // Reads the row stored by the click; the index refers to visibleItems as it was when
            // the row was clicked.
            final HistoryList item = visibleItems.get(selectedIndex);
            openHistoryDetail(item, selectedIndex, details);
            params2 = new ArrayList<NameValuePair>();
        }
    }

}
