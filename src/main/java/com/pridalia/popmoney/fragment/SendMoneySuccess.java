/*
 * Shows the result screen after a money transfer and sets up what happens when the user presses
 * Done. On the first view creation it inflates the layout, registers itself with SessionState2,
 * reads a ContactToken from the session and fills the header and description texts from session
 * attributes. The Done button clears some session attributes and the stored preferences, then
 * calls contactWebService. That method either starts a GetContactsAsyncTaskHelper GET request or
 * pops back to a new SendMoney fragment. The view is cached, so the setup runs once per fragment
 * instance.
 */
package com.pridalia.popmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.ContactToken;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.GetContactsAsyncTaskHelper;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.touchbanking.AmountFormatter;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.ButtonStyler;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SendMoneySuccess extends TouchBankingFragment {
    /**
     * Inflated only once in onCreateView and reused after that, so initControls and
     * successControls run only on the first creation.
     */
    private View rootView;
    private PridaliaCustomTextview descriptionView;
    private PridaliaCustomButton doneButton;
    /**
     * Private preferences opened in onCreateView; they are cleared through
     * BankingUtils.clearPreferences when Done is pressed.
     */
    SharedPreferences preferences;
    private PridaliaCustomTextview resultHeaderView;

    /**
     * Read from the session in onCreateView before successControls runs; several branches there
     * dereference it without a null check.
     */
    private ContactToken contactToken = null;

    /**
     * Must run before successControls, because that method writes to the header, the description
     * and the button looked up here.
     */
    private final void initControls() {
        setupDisclosure(this.rootView);
        this.resultHeaderView = (PridaliaCustomTextview) this.rootView
                .findViewById(R.id.Result_header);
        this.setFocusedView(resultHeaderView);

        this.descriptionView = (PridaliaCustomTextview) rootView.findViewById(R.id.success_desc);
        doneButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
        ButtonStyler.style(doneButton);

        doneButton
                .setText(getResources().getString(R.string.pop_sendmoney_doneBtnText));
    }

    /**
     * Returns true when the map is empty. When the map has accountType and its list contains
     * accountNumber, returns the boolean argument flag instead. Otherwise returns true. Example:
     * map {"a": ["x"]}, key "a", number "x" and no flag give false.
     */
    private final boolean isContactWebServiceRequired(Map<String, List<String>> accountNames,
                                                      String accountType, String accountNumber) {
        boolean contactAdded = false;
        // With no arguments bundle the flag stays false, so a listed contact never triggers the
        // request.
        if (!BankingUtils.isNull(this.getArguments())) {
            contactAdded = this.getArguments().getBoolean(
                    R$1.toString("", 6), false);
        }

        if (BankingUtils.isEmptyMap(accountNames)) {
            return true;
        }

        if (accountNames.containsKey(accountType)) {
            if (accountNames.get(accountType).contains(accountNumber)) {
                if (contactAdded) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Fills the success description and header texts from the session values.
     */
    private final void successControls() {
        // The transaction id line is shown only when its session attribute is non-blank; the text
        // is a fixed prefix followed by another attribute.
        if (!BankingUtils.isBlank((String) SessionState2.getInstance().getAttribute(R$1.toString("", 3)))) {

            PridaliaCustomTextview transactionId = (PridaliaCustomTextview) this.rootView
                    .findViewById(R.id.transactionId);
            transactionId.setText(XorStrings.getChars(385, "") + SessionState2.getInstance()
                    .getAttribute(R$1.toString("", -34)));

        }

        String message = (String) SessionState2.getInstance().getAttribute(R$1.toString("", 190));
        // When the message is non-blank, its final character is dropped before it is tested and
        // inserted below.
        if (!BankingUtils.isBlank(message) && message.endsWith("")) {

            message = message.substring(0, message.length() - 1);

        }
        // Picks the description when both conditions hold. If auto deposit is explicitly false, it
        // uses the no-auto-deposit text. Else, if the contact has no account token and token and
        // instant deposit are null or false, it uses the same text. Otherwise it uses the instant
        // success text. A null Boolean counts as disabled.
        if (!BankingUtils.isBlank((String) SessionState2.getInstance().getAttribute(R$1.toString("", 7)))
                && !BankingUtils.isBlank(message)
                && message.contains(R$1.toString("", 5))) {
            Boolean tokenDepositEnabled = (Boolean) SessionState2.getInstance()
                    .getAttribute(XorStrings.getChars(5, ""));
            Boolean autoDepositEnabled = (Boolean) SessionState2.getInstance()
                    .getAttribute(R$1.toString("", 4));
            Boolean instantDepositEnabled = (Boolean) SessionState2.getInstance()
                    .getAttribute(R$1.toString("", 16));

            // A null autoDepositEnabled skips this branch and falls through to the token checks.
            if (autoDepositEnabled != null && !autoDepositEnabled) {
                this.descriptionView.setText(getResources().getString(R.string.send_money_instnat_no_auto_depostit_success_msg).
                        replace(R$1.toString("", 203),
                                (String) SessionState2.getInstance().getAttribute(R$1.toString("", 41))));
            } else if (contactToken.getAcctToken() == null
                    && (tokenDepositEnabled == null || !tokenDepositEnabled)
                    && (instantDepositEnabled == null || !instantDepositEnabled)) {
                this.descriptionView.setText(getResources().getString(R.string.send_money_instnat_no_auto_depostit_success_msg).
                        replace(R$1.toString("", 3),
                                (String) SessionState2.getInstance().getAttribute(R$1.toString("", -11))));

            } else {
                this.descriptionView.setText(getResources()
                        .getString(R.string.send_money_instant_success_msg)
                        .replace(R$1.toString("", 5),
                                (String) SessionState2.getInstance().getAttribute(
                                        XorStrings.getChars(121, ""))));
            }

        } else {
            // Without the instant case, the email text is used when its attribute is non-blank and
            // the contact has an email token. Otherwise the code falls through to the account or
            // mobile text.
            if (!BankingUtils
                    .isBlank((String) SessionState2.getInstance()
                            .getAttribute(R$1.toString("", 141)))
                    && contactToken.getEmailToken() != null) {

                this.descriptionView
                        .setText(getResources()
                                .getString(R.string.send_money_sucess_email_msg).replace(
                                R$1.toString("", 1595),
                                (String) SessionState2.getInstance().getAttribute(
                                        XorStrings.getChars(149, ""))));

            } else {

                // The account text is chosen when the attribute is blank or there is no phone
                // token; the mobile text only when both are present.
                if (BankingUtils.isBlank((String) SessionState2.getInstance().getAttribute(
                        R$1.toString("", 29)))
                        || contactToken.getPhoneToken() == null) {
                    // Fills two placeholders; a null message is replaced by an empty string.
                    this.descriptionView
                            .setText(getResources()
                                    .getString(R.string.send_money_success_account_msg)
                                    .replace(XorStrings.getChars(731, ""),
                                            (String) SessionState2.getInstance().getAttribute(
                                                    R$1.toString("", 3)))
                                    .replace(
                                            R$1.toString("", -48),
                                            message != null ? message : ""));

                } else {
                    this.descriptionView.setText(getResources()
                            .getString(R.string.send_money_success_mobile_msg).replace(
                                    R$1.toString("", 57),
                                    (String) SessionState2.getInstance().getAttribute(
                                            R$1.toString("", 75))));

                }
            }
        }

        // The header depends on the session date compared with the start of today. A later date
        // gives the scheduled title, which needs a non-blank attribute. A date equal to today's
        // midnight gives the plain title. An earlier date leaves the header from the layout.
        String dateString = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(1219, ""));
        SimpleDateFormat sdf = new SimpleDateFormat(
                R$1.toString("", 17));
        try {
            Date date = sdf.parse(dateString);
            // Zeroing hour, minute, second and millisecond makes currentDate midnight today in the
            // default time zone. A parsed date at exactly that instant is equal; one at a later
            // day's midnight is after.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            Date currentDate = c.getTime();
            if (date.after(currentDate)) {

                if (!BankingUtils
                        .isBlank((String) SessionState2.getInstance().getAttribute(
                                XorStrings.getChars(399, "")))) {
                    // The amount is parsed from its string, boxed as a Double, formatted by
                    // BankingUtils and then by AmountFormatter. The short date replaces a second
                    // placeholder.
                    this.resultHeaderView.setText(getResources()
                            .getString(R.string.rtp_success_title_schedule_payment)
                            .replace(
                                    R$1.toString("", 4),
                                    AmountFormatter.formatAmount(BankingUtils.formatAmount(Double.valueOf(BankingUtils
                                            .parseAmount((String) SessionState2.getInstance().getAttribute(
                                                    R$1.toString("", 77)))))))
                            .replace(XorStrings.getChars(867, ""),
                                    BankingUtils.reformatShortDate(dateString)));
                }

            } else if (date.equals(currentDate)
                    && !BankingUtils.isBlank((String) SessionState2.getInstance().getAttribute(
                            R$1.toString("", 3)))) {

                this.resultHeaderView
                        .setText(getResources()
                                .getString(R.string.rtp_success_title)
                                .replace(
                                        XorStrings.getChars(-58, ""),
                                        AmountFormatter.formatAmount(BankingUtils.formatAmount(Double.valueOf(BankingUtils
                                                .parseAmount((String) SessionState2.getInstance().getAttribute(
                                                        XorStrings.getChars(4, ""))))))));

            }
        } catch (ParseException e) {
            // A parse failure is only logged; the description is already set and the header keeps
            // its layout text.
            DebugLog2.logInfo(R$1.toString("", 137), R$1.toString("", 3) + e.getMessage());
        }
        // The listener is attached here, so Done responds only after successControls has run.
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Session cleanup and preference clearing happen before contactWebService, which
                // still reads the contact token and the account-name map from the session.
                stringArgs.clear();
                SessionState2 sessionState = SessionState2.getInstance();
                sessionState.removeAttribute(XorStrings.getChars(3021, ""));
                SessionState2.getInstance().removeAttribute(R$1.toString("", 1053));
                SessionState2.getInstance().removeAttribute(XorStrings.getChars(1357, ""));
                BankingUtils.clearPreferences(preferences);
                contactWebService();
            }
        });
    }

    /**
     * Builds "first last" lowercase and trimmed, for example " Ann " and "Lee" give "ann lee". The
     * contact number prefers the email address, then the phone, else "". These values are passed
     * to isContactWebServiceRequired.
     */
    public void contactWebService() {
        ContactToken contactToken = (ContactToken) SessionState2.getInstance().getAttribute(
                R$1.toString("", 142));
        @SuppressWarnings("unchecked")
        Map<String, List<String>> accountNames = (Map) SessionState2.getInstance().getAttribute(
                R$1.toString("", -5));
        StringBuilder builder = new StringBuilder();
        String contactName = builder.append(contactToken.getFirstName().toLowerCase().trim())
                .append(" ").append(contactToken.getLastName().toLowerCase().trim()).toString();
        String contactNum = "";
        if (!BankingUtils.isNull(contactToken.getEmailToken())) {
            contactNum = contactToken.getEmailToken().getEmailAddress();
        } else if (!BankingUtils.isNull(contactToken.getPhoneToken())) {
            contactNum = contactToken.getPhoneToken().getPhone();
        }
        if (!BankingUtils.isNull(contactToken)
                && isContactWebServiceRequired(accountNames, contactName, contactNum)) {
            // Built with this fragment, two strings, the SendMoney class and GET; a single
            // name-value pair is passed to execute.
            GetContactsAsyncTaskHelper getAddressAsync = new GetContactsAsyncTaskHelper(this,
                    XorStrings.getChars(177, ""),
                    XorStrings.getChars(106, ""),
                    SendMoney.class, PopWebServiceClient.RequestMethod.GET);
            ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new BasicNameValuePair(R$1.toString("", 79), R$1.toString("", 16)));
            getAddressAsync.execute(param);
            // Two session attributes are removed right after execute is called; this path returns
            // without navigating.
            SessionState2 sessionState2 = SessionState2.getInstance();
            sessionState2.removeAttribute(XorStrings.getChars(1425, ""));
            SessionState2.getInstance().removeAttribute(R$1.toString("", -22));
            return;
        }
        // POP_BACK_STACK_INCLUSIVE also removes the SendMoney entry itself, so the replace below
        // adds a fresh SendMoney rather than stacking onto the old one.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.popBackStack(SendMoney.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        replaceFragment(new SendMoney(), getSessionId(), true);

    }

    /**
     * Does nothing on back press.
     */
    @Override
    public void onBackPress() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Later calls return the cached view without rereading the session or rebuilding texts.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.pop_sendmoney_success, container, false);
            SessionState2.getInstance()
                    .setCurrentActivity(this.getActivity());
            SessionState2.getInstance()
                    .setCurrentFragment(this);
            BankingUtils.prepareActivity(this.getActivity());
            BankingUtils.prepareView(this.getActivity(), this.rootView);
            preferences = this.getActivity().getSharedPreferences(
                    XorStrings.getChars(6, ""), Context.MODE_PRIVATE);

            // Must be assigned before successControls, which reads its account, email and phone
            // tokens.
            contactToken = (ContactToken) SessionState2.getInstance().getAttribute(
                    R$1.toString("", 6));

            this.initControls();
            this.successControls();

        }
        return this.rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar title and the disabled home-up setting are
        // reapplied each time the fragment returns.
        setupToolbar(rootView,
                getResources().getString(R.string.pop_confirmation));
        BankingUtils.setHomeUpEnabled(this.getActivity(), false);
    }

    /**
     * Unchecked exception with no members of its own.
     */
    public static class SendMoneyException extends RuntimeException {

    }

}
