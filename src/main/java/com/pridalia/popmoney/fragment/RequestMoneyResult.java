/*
 * Shows the outcome of a batch of money requests: a list of per-contact results is read from the
 * shared SessionState2, each entry adds one line to a success list or a failure list, and the
 * header, images and footers are then chosen by whether there were successes, failures or both.
 * The done button clears the selected contacts, limits, a private preferences file and stringArgs,
 * then starts a GET through PopAsyncTaskHelper. addWebContacts turns a web-service Result into a
 * new Result, storing aggregate limits and a contacts response in the session when the JSON holds
 * them. Views must be bound by intializeUiParams before processResultList writes into them.
 */
package com.pridalia.popmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.GetContactsWSRs;
import com.pridalia.common.dto.GetInvoiceLimitsWSRs;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.PopAsyncTaskHelper;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.popmoney.wsutils.Result;
import com.pridalia.touchbanking.AmountFormatter;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.LimitResolver;
import com.pridalia.touchbanking.ResourceUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class RequestMoneyResult extends TouchBankingFragment {

    private PridaliaCustomLinearlayout successList;
    private PridaliaCustomLinearlayout failureList;
    /**
     * Empty body, so a back press does nothing on this screen.
     */
    @Override
    public void onBackPress() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout's XML layout params are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.pop_requestmoney_result, null);
        BankingUtils.prepareActivity(getActivity());
        BankingUtils.prepareView(getActivity(), rootView);
        intializeUiParams(rootView);
        // Must follow intializeUiParams, because the result processing adds rows to successList
        // and failureList and sets header text on views bound there.
        processResultList();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar title is reapplied each time the fragment comes
        // back to the foreground.
        setupToolbar(rootView, getResources().getString(R.string.pop_confirmation));
        BankingUtils.setHomeUpEnabled(getActivity(), false);
    }

    private PridaliaCustomTextview allSuccessLabel;
    private PridaliaCustomTextview successFooter;

    private PridaliaCustomTextview resultHeader;
    private PridaliaCustomTextview partialSuccessHeader;
    private PridaliaCustomTextview partialFailureHeader;

    private PridaliaCustomImageView successImage;
    private PridaliaCustomImageView partialSuccessImage;
    private PridaliaCustomImageView partialFailureImage;


    private PridaliaCustomButton primaryButton;

    private PridaliaCustomTextview failureFooter;
    private View rootView;

    private void intializeUiParams(View view) {
        successList = (PridaliaCustomLinearlayout) view.findViewById(R.id.request_money_success_list);
        failureList = (PridaliaCustomLinearlayout) view.findViewById(R.id.request_money_failure_list);
        allSuccessLabel = (PridaliaCustomTextview) view.findViewById(R.id.requestmoney_all_success_label);
        successFooter = (PridaliaCustomTextview) view.findViewById(R.id.requestmoney_success_footer);
        resultHeader = (PridaliaCustomTextview) view.findViewById(R.id.requestmoney_result_header);
        successImage = (PridaliaCustomImageView) view.findViewById(R.id.requestmoney_success_img);
        partialSuccessImage = (PridaliaCustomImageView) view.findViewById(R.id.requestmoney_partial_success_img);
        partialSuccessHeader = (PridaliaCustomTextview) view.findViewById(R.id.requestmoney_partial_success_header);

        failureFooter = (PridaliaCustomTextview) view.findViewById(R.id.requestmoney_failure_footer);
        partialFailureImage = (PridaliaCustomImageView) view.findViewById(R.id.requestmoney_partial_failure_img);
        partialFailureHeader = (PridaliaCustomTextview) view.findViewById(R.id.requestmoney_partial_failure_header);

        primaryButton = (PridaliaCustomButton) view.findViewById(R.id.primaryButton);
        // The button is reset before its label and listener are set, so those two settings are not
        // cleared by the reset.
        ValidationUtils2.resetButton(primaryButton);
        primaryButton.setText(getString(R.string.pop_sendmoney_doneBtnText));
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RequestMoneyResult$ParseException thrown while starting the request is caught
                // and ignored, so the click then has no further effect.
                try {
                    accountWebService();
                } catch (RequestMoneyResult$ParseException e) {
                }
            }
        });

    }

    /**
     * Picks one of three layouts. Only failures shows the all-failure text and image with the CSR
     * footer and hides the success footer; both shows the partial-success and partial-failure
     * headers and images and hides the single image and label; only successes changes nothing,
     * leaving the XML defaults. Both false never reaches here, because every processed result sets
     * one of the flags.
     */
    private final void createHeader(boolean success, boolean failure) {
        if (failure && !success) {
            resultHeader.setText(getResources().getString(R.string.pop_requestmoney_failure_message));
            allSuccessLabel.setText(getResources().getString(R.string.pop_requestmoney_all_failure));
            setFocusedView(allSuccessLabel);
            successImage.setImageResource(R.drawable.payment_failure);
            successImage.setContentDescription(XorStrings.getChars(141, ""));
            failureFooter.setText(getCSRText());
            failureFooter.setVisibility(View.VISIBLE);
            successFooter.setVisibility(View.GONE);
        } else if (failure && success) {
            resultHeader.setText(getResources().getString(R.string.pop_requestmoney_partial_result_message));
            setFocusedView(resultHeader);
            partialSuccessImage.setVisibility(View.VISIBLE);
            partialSuccessHeader.setVisibility(View.VISIBLE);
            allSuccessLabel.setVisibility(View.GONE);
            successImage.setVisibility(View.GONE);

            failureFooter.setText(getCSRText());
            failureFooter.setVisibility(View.VISIBLE);
            partialFailureImage.setVisibility(View.VISIBLE);
            partialFailureHeader.setVisibility(View.VISIBLE);
            //Move the success list below the partial success header
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) successList.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.requestmoney_partial_success_header);
            successList.setLayoutParams(params);
        }
    }


    /**
     * Example: three results with two successes and one failure leave both flags true, which
     * selects the partial layout. When BankingUtils.isEmptyList reports the list as empty, no rows
     * are added and createHeader is not called.
     */
    private final void processResultList() {
        SessionState2 sessionState2 = SessionState2.getInstance();
        // Unchecked cast from the session attribute; an attribute of another type fails here with
        // ClassCastException.
        ArrayList<com.pridalia.common.dto.RequestMoneyResult> list = (ArrayList<com.pridalia.common.dto.RequestMoneyResult>) sessionState2.getAttribute(XorStrings.getChars(423, ""));
        boolean success = false;
        boolean failure = false;

        if (!BankingUtils.isEmptyList(list)) {
            for (com.pridalia.common.dto.RequestMoneyResult result : list) {
                if (result.isSuccess()) {
                    success = true;
                    doSuccessProcess(result);
                } else {
                    failure = true;
                    doFailureProcess(result);
                }
            }
            createHeader(success, failure);
        }
    }


    /**
     * The style is applied first and the typeface and colour afterwards, so those two calls
     * override whatever the style sets. setTextAppearance(int) exists only from API 23 (M); older
     * devices use the Context overload.
     */
    private final TextView createTextView(com.pridalia.common.dto.RequestMoneyResult result, StringBuilder sb) {
        TextView textview = new PridaliaCustomTextview(getActivity());
        textview.setText(sb.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textview.setTextAppearance(R.style.fsv_default_textview_style);
        } else {
            textview.setTextAppearance(getActivity(), R.style.fsv_default_textview_style);
        }
        textview.setTypeface(Typeface.DEFAULT);
        textview.setTextColor(ResourceUtils.getColor(getResources(), R.color.list_item_detail, getActivity()));
        textview.setEllipsize(TextUtils.TruncateAt.END);
        return textview;
    }

    /**
     * Builds one success row of the form amount, a lowercased word, then first and last name,
     * after logging the raw request amount.
     */
    private void doSuccessProcess(com.pridalia.common.dto.RequestMoneyResult result) {
        StringBuilder sb = new StringBuilder("");
        String logTag = XorStrings.getChars(6, "");
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(XorStrings.getChars(61, ""));
        logBuilder.append(result.getRequestAmount());
        DebugLog2.logInfo(logTag, logBuilder.toString());
        // When the amount equals the XorStrings value (ignoring case), it is shown unchanged;
        // otherwise it is parsed, formatted by BankingUtils, and formatted again by
        // AmountFormatter.
        sb.append(!XorStrings.getChars(153, "").equalsIgnoreCase(result.getRequestAmount()) ? AmountFormatter.formatAmount(BankingUtils.formatAmount(Double.valueOf(BankingUtils.parseAmount(result.getRequestAmount())))) : result.getRequestAmount());
        // The word is lowercased and padded with a space on each side, so it sits between the
        // amount and the name.
        sb.append(" " + XorStrings.getChars(1551, "").toLowerCase() + " ");
        sb.append(result.getFirstName()).append(" ");
        sb.append(result.getLastName());
        successList.addView(createTextView(result, sb));
    }

    /**
     * Failure rows show only the contact's first and last name, with no amount.
     */
    private void doFailureProcess(com.pridalia.common.dto.RequestMoneyResult result) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(result.getFirstName()).append(" ").append(result.getLastName());
        failureList.addView(createTextView(result, sb2));
    }

    /**
     * The CSR text comes from XorStrings, and String.replace substitutes every occurrence of the
     * placeholder with a property looked up from the session's PopSsoData. A null property value
     * makes replace throw NullPointerException.
     */
    private final String getCSRText() {

        String csrText = XorStrings.getChars(99, "");
        SessionState2 sessionState2 = SessionState2.getInstance();
        PopSsoData sso = (PopSsoData) sessionState2.getAttribute(XorStrings.getChars(60, ""));
        String cepProperty = BankingUtils.getCePropertyValue(sso, R$1.toString("", 96));
        // Fill the placeholder in the CSR text with the configured property value
        return csrText.replace(XorStrings.getChars(41, ""), cepProperty);
    }



    public void accountWebService() {
        // stringArgs is cleared first, so no arguments from an earlier request carry into the new
        // one.
        stringArgs.clear();
        ArrayList<Contact> contacts = RequestMoneyContact.selectedContacts;
        if(!BankingUtils.isEmptyList(contacts)) {
            // Clears the static list shared with RequestMoneyContact in place, so any other code
            // holding that list also sees it empty.
            contacts.clear();
        }
        LimitResolver limitResolver = new LimitResolver("");
        limitResolver.clearLimits();

        //Remove all Prefs
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(XorStrings.getChars(5, ""), Context.MODE_PRIVATE);

        // Wipes the MODE_PRIVATE preferences file named by XorStrings before the new request
        // starts.
        BankingUtils.clearPreferences(sharedPreferences);



        SessionState2 session = SessionState2.getInstance();
        Contact contact = (Contact) session.getAttribute(R$1.toString("", 6));
        SessionState2 session2 = SessionState2.getInstance();
        Map map = (Map) session2.getAttribute(R$1.toString("", -80));

        // The helper is given this fragment, RequestMoney.class and the GET method, together with
        // the XorStrings and R$1 values it needs.
        PopAsyncTaskHelper helper = new PopAsyncTaskHelper(this,
                XorStrings.getChars(22, ""),
                "",
                XorStrings.getChars(-45, ""),
               R$1.toString("", 84),
                RequestMoney.class, PopWebServiceClient.RequestMethod.GET);

        // A single name/value pair is the only parameter passed to helper.execute.
        ArrayList<BasicNameValuePair> arrayList = new ArrayList<BasicNameValuePair>();
        arrayList.add(new BasicNameValuePair(R$1.toString("", 1881), R$1.toString("", 265)));
        helper.execute(arrayList);
    }

    /**
     * A null request yields a Result with only its defaults set. A failed request yields success
     * false without setting the navigation flag. A successful request sets navigation to true even
     * when the JSON fails to parse or holds neither key.
     */
    public Result addWebContacts(Result request) {
        Result result = new Result();
        if (request != null) {
            if (request.isSuccess()) {
                JSONParser parser = new JSONParser();
                JSONObject json = null;
                try {
                    json = (JSONObject) parser.parse(new BufferedReader(new StringReader(request.getSuccessMessage())));
                } catch (Exception e) {
                    // A parse error is only logged; json stays null and both key checks below are
                    // skipped.
                    DebugLog2.logInfo(R$1.toString("", 26), XorStrings.getChars(275, "") + e.getMessage());
                }
                Gson gson = new Gson();
                if (json != null) {
                    if (json.containsKey(R$1.toString("", 191))) {
                        // Gson receives the nested value as a JSON string from toString and maps
                        // it onto GetInvoiceLimitsWSRs.
                        GetInvoiceLimitsWSRs request1 = gson.fromJson(json.get(XorStrings.getChars(637, "")).toString(), GetInvoiceLimitsWSRs.class);
                        // The aggregate limit is stored only when the response, its list and the
                        // limit inside it are all non-null.
                        if (!BankingUtils.isNull(request1) && !BankingUtils.isNull(request1.getAggregateLimitList()) && !BankingUtils.isNull(request1.getAggregateLimitList().getAggregateLimit())) {
                            SessionState2 sessionState2 = SessionState2.getInstance();
                            sessionState2.setAttribute(XorStrings.getChars(67, ""), request1.getAggregateLimitList().getAggregateLimit());
                        }
                    }
                    if (json.containsKey(R$1.toString("", 61))) {
                        GetContactsWSRs phonebook = gson.fromJson(json.get(R$1.toString("", 3)).toString(), GetContactsWSRs.class);
                        if (!BankingUtils.isNull(phonebook)) {
                            SessionState2 sessionState2 = SessionState2.getInstance();
                            // If this session attribute is absent, st is null and the next line
                            // throws NullPointerException.
                            PopSsoData st = (PopSsoData) sessionState2.getAttribute(R$1.toString("", 5));
                            st.setGetContactsWSRs(phonebook);
                            SessionState2 state2 = SessionState2.getInstance();
                            // The updated PopSsoData is stored again, and two session attributes
                            // are removed.
                            state2.setAttribute(XorStrings.getChars(56, ""), st);
                            SessionState2 state22 = SessionState2.getInstance();
                            state22.removeAttribute(XorStrings.getChars(112+97, ""));
                            SessionState2 state = SessionState2.getInstance();
                            state.removeAttribute(R$1.toString("", 427));
                        }
                    }
                }

                // Set on every successful request, whatever the JSON contained.
                result.setToNavigateTonextScreen(true);
            }
            // The returned success flag always matches the incoming request's success flag.
            result.setSuccess(request.isSuccess());
        }
        return result;
    }

}
