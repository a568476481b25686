/*
 * Shows a bill-pay terms-of-service screen: a status line assembled from stored preference flags,
 * a tappable terms link that opens a disclosure page, and Accept and Decline buttons. Setup runs
 * in onCreateView, which reads the access token, fills params3 and binds views, so the request
 * parts exist before any tap. Accept posts a Volley request whose replies come back to this same
 * object through onResponse or onErrorResponse. A success walks the disclosure list stored as JSON
 * in prefs, removes the handled item, writes the list back, and opens the next screen or pops the
 * back stack. Decline, back and most dead ends go through returnToPrevious.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.NoConnectionError;
import com.android.volley.R$1;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayAccessToken;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpayLDDEnrollmentDetail;
import com.pridalia.fsvframework.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Serves as its own Volley success listener, error listener and click listener, so every outcome
 * of the accept request and every button tap comes back to methods of this one instance.
 */
public class TermsOfServiceFragment extends BaseFragment2 implements Response.Listener<Object>, Response.ErrorListener, View.OnClickListener {

    /**
     * Set by handleDisclosures when it meets the first matching disclosure type, then removed from
     * the stored list before the flow moves on.
     */
    private BillpayLDDEnrollmentDetail pendingDetail;
    private PridaliaCustomTextview linkText, titleText;
    /**
     * Filled by fillParams with a single pair and read by buildRequestBody when the accept request
     * is built.
     */
    private Map<String, String> params3;

    private PridaliaCustomButton declineButton, acceptButton;

    private PridaliaCustomTextview updateText, prodStatus;
    /**
     * Read from the arguments in bindViews; it is both the accept request's payload and the source
     * of the URL the terms link opens.
     */
    private BillpayLDDEnrollmentDetail selectedDetail;

    private String customerId;

    private BillpayAccessToken accessToken;

    private View rootView;

    /**
     * Stays null until Accept is tapped; onBackPress and handleError test it to tell whether a
     * request was started.
     */
    private ProgressDialog progressDialog = null;
    private JsonRequest request;
    /**
     * Taken from the shared VolleyManager queue in each onCreateView; sendAcceptRequest adds to
     * it.
     */
    private RequestQueue requestQueue4;

    @Override
    public void onResume() {

        // Once the base class has resumed, refocus runs and then the toolbar title is set; a
        // DataLoadException2 from any of these steps is caught here, so the resume goes ahead
        // without it.
        try {
            super.onResume();
            refocus();
            getAffiliationDisclosure();
        } catch (DataLoadException2 e) {

        }

    }

    @Override
    public void onBackPress() {
        // Back is ignored while the progress dialog is shown, which keeps the user on this screen
        // while the accept request is in flight; otherwise the back stack is popped before the
        // base handling runs.
        if (progressDialog == null || !progressDialog.isShown()) {

            returnToPrevious();
            super.onBackPress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is kept across view recreation, so the layout is inflated only once,
        // while the queue, arguments and view bindings below are refreshed on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_terms_service, null);
        }
        requestQueue4 = VolleyManager.getInstance(getActivity().getApplicationContext()).getRequestQueue();

        Bundle data = getArguments();
        // The arguments Bundle must be present here, because data.get is called on it without a
        // null check.
        accessToken = (BillpayAccessToken) data.get(XorStrings.getChars(2709, ""));
        // Must run before any Accept tap, since buildRequestBody reads the map this fills.
        fillParams();

        bindViews();
        // Runs after bindViews because it writes into the linkText field that bindViews looks up.
        setupTermsLink();
        return rootView;
    }

    private void bindViews() {

        linkText = (PridaliaCustomTextview) rootView.findViewById(R.id.tsByClickLink);
        updateText = (PridaliaCustomTextview) rootView.findViewById(R.id.tcUpdateTxt);
        prodStatus = (PridaliaCustomTextview) rootView.findViewById(R.id.prodstatus);

        acceptButton = (PridaliaCustomButton) rootView.findViewById(R.id.rightBtn);
        declineButton = (PridaliaCustomButton) rootView.findViewById(R.id.leftBtn);
        ViewHelper.resetButton(acceptButton);
        ViewHelper.clearButton(declineButton);
        titleText = (PridaliaCustomTextview) rootView.findViewById(R.id.titleTxt);
        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        updateText.setOnClickListener(this);

        declineButton.setText(getResources().getString(R.string.es_decline));
        acceptButton.setText(getResources().getString(R.string.es_accept));

        // selectedDetail is only assigned when arguments exist; otherwise it keeps its earlier
        // value.
        if (!ValidationUtils.isNull(getArguments())) {
            selectedDetail = (BillpayLDDEnrollmentDetail) getArguments().getSerializable(XorStrings.getChars(4, ""));

        }
        // With a status message, the text is product names, separator, PRODUCT_STATUS, a newline,
        // then the message, which carries its own product-name prefix from buildMessage; with a
        // blank or null message only the first three parts are shown.
        String message = buildMessage();
        if (message != null && !ValidationUtils.isBlank(message)) {
            StringBuilder buff = new StringBuilder();
            String dynamicProdNames = getResources().getString(R.string.ts_prod_names);
            buff.append(dynamicProdNames);
            buff.append(R$1.toString("", 185));
            buff.append(StatusMessages.PRODUCT_STATUS);
            buff.append("\n");

            buff.append(message);

            prodStatus.setText(
                    buff.toString());

        } else {
            StringBuilder buff = new StringBuilder();
            String dynamicProdNames = getResources().getString(R.string.ts_prod_names);
            buff.append(dynamicProdNames);
            buff.append(XorStrings.getChars(5, ""));
            buff.append(StatusMessages.PRODUCT_STATUS);
            prodStatus.setText(
                    buff.toString());
        }
        Bundle data = getArguments();
        if (data != null) {
            // Read here so handleDisclosures can pass it on to the privacy and agreement screens.
            customerId = data.getString(XorStrings.getChars(-33, ""));
        }

    }

    /**
     * Returns the status text to show, or "" when no branch matches. Boolean.parseBoolean yields
     * false for null or anything other than "true", ignoring case, so missing preferences count as
     * false.
     */
    private String buildMessage() {

        boolean isEligiblePayitem = false;

        // The flag turns true only when the checked preference exists and its value equals one
        // fixed string.
        if (!ValidationUtils.isNull(prefs.getValue(R$1.toString("", 1081)))) {
            isEligiblePayitem = XorStrings.getChars(2, "").equals(prefs.getValue(R$1.toString("", 66)));
        }

        boolean isCurSvcEnrolled = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(-96, "")));
        boolean isRegUser = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 517)));
        boolean isPayitemEligible = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(98, "")));
        boolean isCurlyUsr = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(16, "")));
        boolean isEnrollmentDone = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 6)));
        boolean isSecondaryEligible = Boolean.parseBoolean(prefs.getValue(XorStrings.getChars(87, "")));
        boolean isBillPayEnabled = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 5)));

        String recommendaion = "";

        // Picks the status text for the user's state and records in prefs that it was chosen.
        if (!isEligiblePayitem && isRegUser && !isEnrollmentDone) {
            // Covers registered users who are not yet enrolled: with bill pay on and the service
            // not enrolled, the new-user text is used unless its hidden flag parses as true.
            if (isBillPayEnabled && !isCurSvcEnrolled) {
                if (!Boolean.parseBoolean(StatusMessages.NEW_USER_STATUS_HIDDEN)) {
                    recommendaion = StatusMessages.NEW_USER_STATUS;
                    prefs.put(R$1.toString("", 5), R$1.toString("", 200));
                }
            } else if (!isBillPayEnabled && isCurSvcEnrolled && !isPayitemEligible
                    || !isBillPayEnabled && !isCurSvcEnrolled && !isPayitemEligible) {
                // The outer else-if reduces to not bill pay enabled and not pay-item eligible.
                // Since isRegUser is true here, these four clauses reduce to isCurSvcEnrolled and
                // not isCurlyUsr; for example, enrolled=true with curly=false passes every clause,
                // while enrolled=false with curly=false fails the third. Only that case also needs
                // secondary eligibility; every other case in this branch gets the bill-pay text.
                if ((!isCurSvcEnrolled || !isCurlyUsr) && (isCurSvcEnrolled || !isCurlyUsr)
                        && (isCurSvcEnrolled || isCurlyUsr) && (!isRegUser || isCurSvcEnrolled)) {
                    if (isCurSvcEnrolled && !isCurlyUsr && isSecondaryEligible) {
                        recommendaion = StatusMessages.BILLPAY_STATUS;
                        prefs.put(XorStrings.getChars(21, ""), R$1.toString("", 119));
                    }
                } else {
                    recommendaion = StatusMessages.BILLPAY_STATUS;
                    prefs.put(R$1.toString("", 243), R$1.toString("", 13));
                }
            }
        }

        // A chosen message gets the product names and a separator in front; the empty result is
        // returned unchanged.
        if (!ValidationUtils.isBlank(recommendaion)) {

            StringBuilder requestTime = new StringBuilder();
            String dynamicProdNames = getResources().getString(R.string.ts_prod_names);
            requestTime.append(dynamicProdNames);
            requestTime.append(XorStrings.getChars(46, ""));
            requestTime.append(recommendaion);
            recommendaion = requestTime.toString();

        }

        return recommendaion;
    }

    /**
     * Builds the "by clicking … terms … more" sentence as HTML, colouring the terms text with the
     * link colour from resources, and then puts one clickable span on it.
     */
    private void setupTermsLink() {

        String byClicking = getResources().getString(R.string.ts_accept_new);
        String termsText = getResources().getString(R.string.BP_Common_TermsofService);
        String additionalMsg = getResources().getString(R.string.ts_view_01);

        StringBuilder builder = new StringBuilder();
        builder.append(XorStrings.getChars(22, ""));
        builder.append(InputCleaner.getColor(getResources(), R.color.common_link_color, getActivity()));
        builder.append("");

        String termsLink = builder.append(termsText).append(XorStrings.getChars(172, "")).toString();

        // Offsets come from the plain strings plus one space: with a 12-character byClicking and
        // 16-character termsText the span covers characters 13 to 29 of the rendered text.
        SpannableString linkText = new SpannableString(InputCleaner.toHtml(byClicking + " " + termsLink + " " + additionalMsg));

        // The span covers the plain terms text as it shows once the markup is rendered.
        linkText.setSpan(new DisclosureLinkSpan(linkText), byClicking.length() + 1, byClicking.length() + termsText.length() + 1,

                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // this. picks the field, since the local SpannableString has the same name;
        // LinkMovementMethod is what makes a tap on the span call its onClick.
        this.linkText.setText(linkText);
        this.linkText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span ignores the text passed to its constructor. A tap opens the disclosure URL of
     * selectedDetail as it is at that moment, and the link is drawn without an underline.
     */
    private class DisclosureLinkSpan extends ClickableSpan {

        public DisclosureLinkSpan(SpannableString linkText) {

        }

        @Override
        public void onClick(View widget) {

            try {
                openDisclosure(TermsOfServiceFragment.this.selectedDetail.getDisclosureURL());

            } catch (DataLoadException2 e) {

            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                ds.setUnderlineText(false);

            } catch (DataLoadException2 e) {

            }
        }
    }

    /**
     * Wraps the navigation so a DataLoadException2 is caught here and the tap does nothing more.
     */
    private void openDisclosure(String url) {

        try {
            sendSessionBroadcast(url);
        } catch (DataLoadException2 e) {

        }

    }

    /**
     * Opens TermsServiceFragment with the given string as its only argument; a null string gives
     * it an empty argument map. It is used both by the terms link and by the update text.
     */
    private void sendSessionBroadcast(String extraData) {

        TermsServiceFragment fragment = new TermsServiceFragment();
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (!ValidationUtils.isNull(extraData))
            params.put(R$1.toString("", 4), extraData);

        fragment.setArguments(toBundle(params));
        replaceFragment(fragment, SessionIdProvider.getSessionId(), true);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            handleError(error);

        } catch (DataLoadException2 e) {
        }
    }

    /**
     * A timeout, lost connection or null error shows the no-network message, but only when a
     * progress dialog exists and is showing; otherwise it falls through to the status-code checks.
     * A null error or one without a network response ends in the generic try-again dialog.
     */
    private void handleError(VolleyError error) {

        if (error instanceof TimeoutError || error instanceof NoConnectionError
                || error == null) {

            // The null test is on the instance field, while the showing check and the dismiss call
            // are static on ProgressDialog.
            if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isShowing()) {
                ProgressDialog.dismissDialog();
                widgetHelper = new MessageDialog(getActivity(), false, true,
                        getResources().getString(R.string.generic_error_code), getResources().getString(R.string.NoNetworkConnection));
                widgetHelper.show();
                return;
            }

        }
        if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isShowing()) {
            ProgressDialog.dismissDialog();
        }

        if (!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse)
                && error.networkResponse.statusCode == 401) {
            widgetHelper = new MessageDialog(getActivity(), false, true, getResources().getString(R.string.alert_titleSessionExpired), getResources().getString(R.string.alert_msgSessionExpired));
        } else if (!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse)
                && error.networkResponse.statusCode == 500) {
            widgetHelper = new MessageDialog(getActivity(), false, true, getString(R.string.alert_titleSystemUnavailable),
                    getString(R.string.alert_messageContactUnreacheable));
        } else {
            widgetHelper = new MessageDialog(getActivity(), false, false, getResources().getString(R.string.generic_error_code), getResources().getString(R.string.BP_Common_errTryAgain));
        }
        widgetHelper.show();

    }

    /**
     * On success the progress dialog is closed first. When the stored terms flag parses as true, a
     * terms dialog is shown and the disclosure walk runs only after its button is pressed;
     * otherwise the walk starts at once.
     */
    @Override
    public void onResponse(Object response) {
        Logger3.logWarning(XorStrings.getChars(90, ""), XorStrings.getChars(-71, ""));
        ProgressDialog.dismissDialog();

        final boolean isTCEnabled = Boolean.parseBoolean(prefs.getValue(R$1.toString("", 115)));

        if (isTCEnabled) {

            DialogHelper.showDialog(getActivity(), String.valueOf(getResources().getString(R.string.terms_conditions_title)),
                    String.valueOf(getResources().getString(R.string.bp_terms_conditions)), XorStrings.getChars(5, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            try {
                                arg0.dismiss();
                                handleDisclosures();

                            } catch (DataLoadException2 e) {

                            }

                        }
                    }, false);

        } else {

            handleDisclosures();
        }

    }

    /**
     * Reads the composite from its preference JSON and walks its disclosures in order, skipping
     * blank types, until one picks the next screen. When the composite or its list is null or
     * empty, it goes back with returnToPrevious.
     */
    private void handleDisclosures() {
        BillpayComposite composite = JsonHelper2
                .fromJson6(prefs.getValue(R$1.toString("", 8)), BillpayComposite.class);
        if (!ValidationUtils.isNull(composite) && !ValidationUtils.isNull(composite.getLDDs())
                && !ValidationUtils.isEmptyList(composite.getLDDs())) {

            Iterator<BillpayLDDEnrollmentDetail> iterator = composite.getLDDs().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // Running out of items returns without navigating, unlike the break below,
                    // which reaches returnToPrevious.
                    return;
                }
                BillpayLDDEnrollmentDetail detail = iterator.next();

                if (ValidationUtils.isBlank(detail.getDisclosureType())) {
                    continue;
                }

                if (R$1.toString("", 201).equalsIgnoreCase(detail.getDisclosureType())) {

                    // The first matching item is kept but the loop goes on, unless it is the only
                    // entry in the list; a later branch then removes it.
                    pendingDetail = detail;
                    if (!XorStrings.getChars(79, "").equalsIgnoreCase(detail.getDisclosureType())
                            && !XorStrings.getChars(105, "").equalsIgnoreCase(detail.getDisclosureType())
                            && composite.getLDDs().size() == 1) {

                        if (pendingDetail != null) {
                            // The list is changed only just before leaving the loop, so the
                            // iterator is never advanced after the removal.
                            composite.getLDDs().remove(pendingDetail);

                            String data = JsonHelper2.toJson3(composite);

                            prefs.put(R$1.toString("", -49), data);
                        }
                        break;
                    }
                } else if (R$1.toString("", 6).equalsIgnoreCase(detail.getDisclosureType())) {

                    // The remembered item is dropped and the shortened list saved before the
                    // privacy screen opens, so a later pass does not meet it again.
                    if (pendingDetail != null) {
                        composite.getLDDs().remove(pendingDetail);

                        String data = JsonHelper2.toJson3(composite);
                        prefs.put(R$1.toString("", 133), data);
                    }
                    PrivacyPolicyFragment2 fragment = new PrivacyPolicyFragment2();
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    if (!ValidationUtils.isNull(detail))
                        params.put(R$1.toString("", 104), detail);

                    Bundle data = toBundle(params);
                    data.putString(R$1.toString("", 47), customerId);
                    data.putSerializable(XorStrings.getChars(297, ""), accessToken);

                    fragment.setArguments(data);

                    // replaceFragment can throw IllegalStateException at some points in the
                    // lifecycle; the immediate variant is then tried with the same fragment and
                    // arguments.
                    try {
                        replaceFragment(fragment, SessionIdProvider.getSessionId(), true);
                    } catch (IllegalStateException e) {
                        replaceFragmentNow(fragment, SessionIdProvider.getSessionId(), true);
                    }
                    return;
                } else if (R$1.toString("", 187).equalsIgnoreCase(detail.getDisclosureType())
                        && composite.getSponsorProfile().getCardPaymentCapable()) {

                    if (pendingDetail != null) {
                        composite.getLDDs().remove(pendingDetail);

                        String data = JsonHelper2.toJson3(composite);
                        prefs.put(R$1.toString("", 14), data);
                    }

                    AgreementFragment fragment = new AgreementFragment();
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    if (!ValidationUtils.isNull(detail))
                        params.put(R$1.toString("", 122), detail);

                    Bundle data = toBundle(params);
                    data.putString(XorStrings.getChars(-33, ""), customerId);
                    data.putSerializable(R$1.toString("", 5), accessToken);

                    fragment.setArguments(data);
                    replaceFragment(fragment, SessionIdProvider.getSessionId(), true);
                    return;

                } else if (!XorStrings.getChars(28, "").equalsIgnoreCase(detail.getDisclosureType())
                        && !XorStrings.getChars(33, "").equalsIgnoreCase(detail.getDisclosureType())
                        || composite.getLDDs().size() == 2 || composite.getLDDs().size() == 1) {

                    // The summary screen opens only when its preference value is non-blank;
                    // otherwise the user is sent back.
                    if (!ValidationUtils.isBlank(prefs.getValue(XorStrings.getChars(-94, "")))) {
                        SummaryFragment fragment = new SummaryFragment();
                        Bundle data = new Bundle();
                        data.putString(R$1.toString("", 3), prefs.getValue(R$1.toString("", 18)));
                        data.putSerializable(R$1.toString("", 4), accessToken);

                        fragment.setArguments(data);
                        replaceFragment(fragment, SessionIdProvider.getSessionId(), true);
                        return;
                    }
                    returnToPrevious();
                    return;
                }

            }
        }
        returnToPrevious();

    }

    /**
     * The activity from ActivityProvider is only validated; the pops use
     * BaseFragment2.currentActivity. Popping inclusive by name removes that entry and everything
     * above it, so the home entry itself leaves the stack as well.
     */
    private void returnToPrevious() {

        try {

            FragmentActivity activity = ActivityProvider.getInstance().getActivity();
            ValidationUtils.checkContext(activity);
            FragmentManager fm = BaseFragment2.currentActivity.getSupportFragmentManager();
            // Goes back to the home screen when it is on the back stack, else leaves this screen.
            if (ValidationUtils.hasBackStackEntry(fm, HomeFragment2.class.getName())) {
                BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack(HomeFragment2.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

            } else {

                BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack(TermsOfServiceFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (DataLoadException2 e) {

        }
    }

    /**
     * Builds a one-entry map from a stored preference and passes it to the JsonRequest; it returns
     * null only when a DataLoadException2 is caught.
     */
    public Map<String, String> applyTabletLayout() {
        try {

            Map<String, String> params = new HashMap<String, String>();
            String UUID = prefs.getValue(XorStrings.getChars(-45, ""));

            params.put(R$1.toString("", 65), UUID);

            return params;
        } catch (DataLoadException2 e) {

        }

        return null;
    }

    /**
     * Only sets the toolbar title on rootView, so rootView must already exist when onResume calls
     * this.
     */
    public void getAffiliationDisclosure() {

        setupToolbar(rootView, getResources().getString(R.string.BP_Common_TermsofService));
    }

    /**
     * A new map replaces params3 on each call, so it holds one pair; its value is null when the
     * preference is missing, which HashMap accepts.
     */
    public void fillParams() {

        HashMap<String, String> singlePair = new HashMap<String, String>();

        params3 = singlePair;

        String value = prefs.getValue(R$1.toString("", 5));
        params3.put(
                XorStrings.getChars(6, ""),
                value);

    }

    @Override
    public void onClick(View v) {

        // Views are compared by identity with the fields bound in bindViews.
        if (v == acceptButton) {

            sendAcceptRequest();

        } else if (v == declineButton) {

            returnToPrevious();

        } else if (v == updateText) {
            sendSessionBroadcast(R$1.toString("", 34));
        }

    }

    /**
     * Shows a blocking progress dialog, then queues a Volley request with method 1, which Volley
     * treats as POST, carrying selectedDetail and the params map; the reply comes back to
     * onResponse or onErrorResponse.
     */
    private void sendAcceptRequest() {

        progressDialog = ProgressDialog.showDialog(getActivity(), "",
                XorStrings.getChars(-28, ""), true);
        request = new JsonRequest<>(1, buildRequestBody(), new BillpayLDDEnrollmentDetail().getClass(),
                selectedDetail, this, this, applyTabletLayout(), true);
        requestQueue4.add(request);
    }

    /**
     * Joins a stored base string, a fixed suffix and each pair from params3. With the single pair
     * fillParams stores, the loop runs once and takes the else branch because paramString is still
     * empty, so the result is base, suffix, key and value.
     */
    private String buildRequestBody() {
        StringBuilder builder = new StringBuilder();

        builder.append(prefs.getValue(R$1.toString("", 4)));

        builder.append(XorStrings.getChars(69, ""));
        String body = builder.toString();

        if (!ValidationUtils.isNull(params3) && !params3.isEmpty()) {
            StringBuilder str = new StringBuilder();
            str.append("");
            String paramString = str.append("").toString();

            for (Map.Entry<String, String> item : params3.entrySet()) {

                // A null value is appended by StringBuilder as the text "null".
                String pair = new StringBuilder().append(item.getKey()).append("").append(item.getValue()).toString();
                Logger3.logWarning(R$1.toString("", 105),

                        XorStrings.getChars(2, "")
                                + item.getKey() + R$1.toString("", 4) + item.getValue());

                // Pairs after the first one are joined with a separator.
                str = new StringBuilder();
                if (paramString.length() > 1) {
                    str.append(paramString).append("");
                } else {
                    str.append(paramString);
                }
                str.append(pair);

                paramString = str.toString();
            }

            // The base and the joined pairs are concatenated only when params3 has entries;
            // otherwise the base with its suffix is returned.
            str = new StringBuilder();
            str.append(body).append(paramString);

            body = str.toString();

            Logger3.logWarning(R$1.toString("", 1591), R$1.toString("", 74)
                    + body);
        }
        return body;

    }

}
