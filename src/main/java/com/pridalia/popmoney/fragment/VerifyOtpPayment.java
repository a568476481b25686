/*
 * Lets the user pick where a one-time passcode for a risk-flagged transfer is delivered, then asks
 * for it by text or by call. On creation it reads the risk-mitigation response, SSO data and a
 * return target from the shared SessionState2 store. It then shows a single delivery token, or
 * wires a bottom-dialog picker when there is any other count, and wires two buttons that post the
 * chosen token and reference id through ContinueMitigationAsyncHelper. The field selectedToken is
 * the state shared by the picker and both buttons. A profile-on-hold alert can end the flow
 * through onBackPressedFunc, which routes by the stored package and class names or by the SSO
 * redirect page.
 */
package com.pridalia.popmoney.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.ContinueMitigationAsyncHelper;
import com.pridalia.popmoney.wsutils.ManageProfileAsyncHelper;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionLogoutTask;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VerifyOtpPayment extends TouchBankingFragment
{

    /**
     * Cleared once the SSO branch of onBackPressedFunc has navigated, so the reflective class-name
     * route is skipped; nothing sets it back to true for this instance.
     */
    private boolean showDefaultBack = true;
    /**
     * Kept across view re-creation, so returning to this fragment reuses the inflated layout and
     * does not wire the controls a second time.
     */
    private View rootView;
    /**
     * Return target read from the session in initControls; onBackPressedFunc uses it only when
     * both names are non-blank.
     */
    private String packageName, className;
    private PopSsoData ssoData;
    /**
     * Token sent by both buttons; set from the only token, from the first listed token, or from
     * the picker, and stays empty if none of these run.
     */
    private String selectedToken = "";
    /**
     * True when the checked session attribute is absent; chooses SendMoney rather than PayRequest
     * as the back target in onBackPress and is passed to the mitigation helper.
     */
    private boolean sendMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
    {

        if (rootView == null)
        {

            rootView = inflater.inflate(R.layout.pop_verify_otppayment, container, false);

            // Registers the activity and this fragment with the session singleton before any
            // controls are wired.
            SessionState2.getInstance().setCurrentActivity(getActivity());
            SessionState2.getInstance().setCurrentFragment(this);

            BankingUtils.prepareActivity(getActivity());
            BankingUtils.prepareView(getActivity(), rootView);
            // Computed once, before initControls, because both button handlers and onBackPress
            // read it.
            sendMoney = BankingUtils.isNull(SessionState2.getInstance().getAttribute(XorStrings.getChars(4, "")));
            ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", 3));
            initControls();

        }

        return rootView;
    }

    /**
     * Reads the session inputs, fills the token area, wires both send buttons and, last, decides
     * whether the profile-on-hold alert ends the flow.
     */
    private void initControls()
    {


        packageName = (String) SessionState2.getInstance().getAttribute(R$1.toString("", -65));
        className = (String) SessionState2.getInstance().getAttribute(R$1.toString("", -25));

        // Captured by both click listeners, which read the mitigation method and reference id from
        // this object at click time.
        final CreateTransferWithRiskMitigationWSRs riskResponse = (CreateTransferWithRiskMitigationWSRs) SessionState2.getInstance().getAttribute(R$1.toString("", 1519));


        final PridaliaCustomButton sendTohands = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
        final PridaliaCustomButton callMe = (PridaliaCustomButton) rootView.findViewById(R.id.primaryBtn);
        ValidationUtils2.resetButton(sendTohands);
        ValidationUtils2.resetButton(callMe);

        PridaliaCustomImageView dropdown = (PridaliaCustomImageView) rootView.findViewById(R.id.select_contact);

        sendTohands.setText(getResources().getString(R.string.pop_verifyOTP_sendBtnLabel));
        callMe.setText(getResources().getString(R.string.pop_verifyOTP_callmeBtnLabel));

        // If any level of the chain is missing, the token text is not filled and the dropdown
        // keeps its layout visibility.
        if (!BankingUtils.isNull(riskResponse) && !BankingUtils.isNull(riskResponse.getRiskMitigation()) && !BankingUtils.isNull(riskResponse.getRiskMitigation().getMitigationOTP()))
        {
            PridaliaCustomTextview txtview = (PridaliaCustomTextview) rootView.findViewById(R.id.singlePhoneDesc);
            DebugLog2.logVerbose(R$1.toString("", 95), new StringBuilder().append(XorStrings.getChars('#', "")).append(riskResponse.getRiskMitigation().getMitigationOTP().getDeliveryToken().size()).toString());
            // Exactly one token shows it directly and hides the picker; a count of 0, 2 or more
            // takes the picker path instead.
            if (riskResponse.getRiskMitigation().getMitigationOTP().getDeliveryToken().size() == 1)
            {
                // Only the displayed text is stripped; selectedToken keeps the raw token, and
                // whitespace is removed only when a request is built.
                txtview.setText(BankingUtils.stripSpecialChars(BankingUtils.stripSpecialChars(riskResponse.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0))));
                selectedToken = riskResponse.getRiskMitigation().getMitigationOTP().getDeliveryToken().get(0);
                dropdown.setVisibility(View.GONE);
            } else
            {
                dropdown.setVisibility(View.VISIBLE);
                initializeMultiDeliveryTokens(riskResponse);
            }

        }

        sendTohands.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                ContinueMitigationAsyncHelper continueMitigate = new ContinueMitigationAsyncHelper(VerifyOtpPayment.this, sendMoney, false, true);

                // Five pairs: the mitigation method, two fixed pairs, the selected token without
                // whitespace and the reference id converted to text by string concatenation.
                ArrayList<NameValuePair> reqParams = new ArrayList<NameValuePair>();
                reqParams.add(new BasicNameValuePair(XorStrings.getChars(6, ""), riskResponse.getRiskMitigation().getMitigationMethod()));
                reqParams.add(new BasicNameValuePair(XorStrings.getChars(37, ""), XorStrings.getChars(53, "")));
                reqParams.add(new BasicNameValuePair(R$1.toString("", 15), R$1.toString("", 60)));
                reqParams.add(new BasicNameValuePair(XorStrings.getChars(1377, ""), BankingUtils.removeWhitespace(selectedToken)));
                reqParams.add(new BasicNameValuePair(R$1.toString("", 4), "" + riskResponse.getRiskMitigation().getReferenceId()));

                continueMitigate.execute(reqParams);
            }
        });

        // Builds the same five-pair request with its own keys and fixed values; like the other
        // button it reads selectedToken at click time, so the latest picker choice is sent.
        callMe.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                ContinueMitigationAsyncHelper continueMitigate = new ContinueMitigationAsyncHelper(VerifyOtpPayment.this, sendMoney, false, true);

                ArrayList<NameValuePair> reqParams = new ArrayList<NameValuePair>();
                reqParams.add(new BasicNameValuePair(R$1.toString("", 125), riskResponse.getRiskMitigation().getMitigationMethod()));
                reqParams.add(new BasicNameValuePair(XorStrings.getChars(4, ""), XorStrings.getChars(70, "")));
                reqParams.add(new BasicNameValuePair(R$1.toString("", 55), R$1.toString("", 81)));
                reqParams.add(new BasicNameValuePair(R$1.toString("", 24), BankingUtils.removeWhitespace(selectedToken)));
                reqParams.add(new BasicNameValuePair(R$1.toString("", 86), "" + riskResponse.getRiskMitigation().getReferenceId()));

                continueMitigate.execute(reqParams);

            }
        });

        // The profile-on-hold alert is shown when the session flag is set or the risk status asks for it
        if (SessionState2.getInstance().getAttribute(XorStrings.getChars(5, "")) == null
                || !(Boolean) SessionState2.getInstance().getAttribute(XorStrings.getChars(19, "")))
        {
            // Reached when the session flag is absent or false; the method returns without an
            // alert unless the risk status check passes.
            if (!BankingUtils.hasApprovedRiskStatus(ssoData))
            {
                return;
            }
        }

        String message = getResources().getString(R.string.profile_on_hold_msg);
        // Fills a placeholder in the localized message with a property value looked up from the
        // SSO data.
        message = message.replace(R$1.toString("", 5), BankingUtils.getCePropertyValue(ssoData, XorStrings.getChars(627, "")));
        showAlertEmptyAccounts(R$1.toString("", -42), message);
    }


    /**
     * Builds a new list from the response tokens, so the response itself is not modified; the
     * result is never null but can be empty.
     */
    private final List<String> getDisplayTokenList(CreateTransferWithRiskMitigationWSRs riskresponse)
    {
        List<String> deliverylist = new ArrayList<String>();

        for (String deliverytoken : riskresponse.getRiskMitigation().getMitigationOTP().getDeliveryToken())
        {
            if (!deliverytoken.contains(""))
            {
                deliverylist.add(deliverytoken);

                DebugLog2.logVerbose(XorStrings.getChars(3, ""), new StringBuilder().append(R$1.toString("", 423)).append(deliverytoken).toString());
            }
        }
        return deliverylist;
    }

    private void initializeMultiDeliveryTokens(final CreateTransferWithRiskMitigationWSRs riskresponse)
    {

        // Captured by the row click listener, so the picker always offers this filtered list
        // rather than the raw response tokens.
        final List<String> tokenList = getDisplayTokenList(riskresponse);

        final PridaliaCustomTextview tokenText = (PridaliaCustomTextview) rootView.findViewById(R.id.singlePhoneDesc);

        PridaliaCustomLinearlayout linearlayout = (PridaliaCustomLinearlayout) rootView.findViewById(R.id.phoneField);

        // Preselects the first token so a send works without the user opening the picker.
        if (!BankingUtils.isNull(tokenList))
        {
            tokenText.setText(BankingUtils.stripSpecialChars((tokenList.get(0))));

            DebugLog2.logVerbose(XorStrings.getChars(18, ""), new StringBuilder().append(R$1.toString("", 33)).append(tokenList.get(0)).append(XorStrings.getChars(5, "")).append(BankingUtils.stripSpecialChars(tokenList.get(0))).toString());
            selectedToken = tokenList.get(0);
        }

        // The whole phone row, not only the dropdown icon, opens the picker.
        linearlayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                try
                {
                    showSpinnerDialog(tokenList, tokenText);
                } catch (PaymentRuntimeException du)
                {

                }

            }
        });

    }

    /**
     * Shows a failure alert whose only button dismisses it and runs the back navigation in
     * onBackPressedFunc.
     */
    private void showAlertEmptyAccounts(String title, String message)
    {
        try
        {
            BankingUtils.showAlert(getActivity(), title, R.drawable.payment_failure, message, XorStrings.getChars(113, ""), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    try
                    {
                        dialog.dismiss();
                        onBackPressedFunc();
                    } catch (PaymentRuntimeException du)
                    {

                    }

                }

            }, false);
        } catch (PaymentRuntimeException du)
        {

        }

    }

    /**
     * Clears two session attributes, then navigates by one of three routes: the SSO redirect page
     * when a return target and SSO data both exist, the reflectively loaded return class when only
     * the target exists, or a pop to PayRequest when there is no target but the SSO page matches.
     */
    private void onBackPressedFunc()
    {
        SessionState2.getInstance().removeAttribute(R$1.toString("", -59));
        SessionState2.getInstance().removeAttribute(R$1.toString("", 2));
        if (!BankingUtils.isBlank(packageName) && !BankingUtils.isBlank(className))
        {

            if (ssoData != null && ssoData.getProcessSSOKeyWSRs() != null)
            {
                String redirectPage = ssoData.getProcessSSOKeyWSRs().getRedirectionPage();
                // Compares the redirect page with the same session-key string used to read
                // packageName in initControls; a match pops one back-stack entry, otherwise the
                // session is reset with code 102.
                if (!BankingUtils.isBlank(redirectPage) && R$1.toString("", -65).equals(redirectPage))
                {

                    getActivity().getSupportFragmentManager().popBackStack();
                } else
                {

                    new SessionLogoutTask(getActivity(), 102).runSessionReset();

                }
                // Set inside the SSO branch whether or not it popped, so the reflective route
                // below runs only when there is no SSO response.
                showDefaultBack = false;
            }

            if (showDefaultBack)
            {
                Class<?> next = null;
                try
                {
                    // Loading and instantiating the class needs an accessible no-argument
                    // constructor; if loading or instantiation fails, the exception is logged and
                    // no navigation happens.
                    next = Class.forName(className);
                    if (next != null)
                    {
                        //check if it is an activity or fragment
                        Object obj = next.newInstance();
                        if (obj instanceof Activity)
                        {//this is an activity
                            // An explicit component plus CLEAR_TOP brings an existing instance of
                            // the return activity forward by clearing activities above it, and
                            // this activity is then finished.
                            Intent backIntent = new Intent(XorStrings.getChars(26, ""));
                            backIntent.setComponent(new ComponentName(packageName, className));
                            backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(backIntent);
                            getActivity().finish();

                        } else if (next.newInstance() instanceof Fragment)
                        {   //this is a fragment
                            // Inclusive pop removes the SendMoney entry and every entry above it.
                            getActivity().getSupportFragmentManager().popBackStack(SendMoney.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }


                } catch (java.lang.InstantiationException e)
                {
                    DebugLog2.logError(R$1.toString("", 25), R$1.toString("", 22));
                } catch (IllegalAccessException e)
                {
                    DebugLog2.logError(R$1.toString("", -2), R$1.toString("", -15));
                } catch (ClassNotFoundException e)
                {
                    DebugLog2.logError(R$1.toString("", 161), R$1.toString("", 131));
                }

            }
        } else if (ssoData != null && ssoData.getProcessSSOKeyWSRs() != null)
        {
            String redirectPage = ssoData.getProcessSSOKeyWSRs().getRedirectionPage();
            if (!BankingUtils.isBlank(redirectPage) && XorStrings.getChars(5, "").equals(redirectPage))
            {

                // Inclusive pop removes the PayRequest entry and everything above it.
                currentActivity.getSupportFragmentManager().popBackStack(PayRequest.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

    }

    /**
     * Shows a bottom dialog listing the delivery tokens to choose from
     */
    private void showSpinnerDialog(final List<String> tokenList, final PridaliaCustomTextview tvDisplay)
    {

        // Builds a bottom-anchored dialog listing the tokens; picking a row updates both the shown
        // text and selectedToken.
        AlertDialog.Builder accNameDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.pop_accountlist, null);
        accNameDialogBuilder.setView(dialogView);
        AlertDialog accNamealertDialog = accNameDialogBuilder.create();
        // The transparent background and bottom gravity are set on the dialog window before it is
        // shown.
        Window window = accNamealertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        accNamealertDialog.show();
        BankingUtils.showDialogSafely(getActivity(), accNamealertDialog);


        PridaliaCustomTextview tvDone = (PridaliaCustomTextview) dialogView.findViewById(R.id.pop_TxtAccFooter);
        final AlertDialog alertDialog = accNamealertDialog;
        // Done closes the dialog without changing the current selection.
        tvDone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                try
                {
                    alertDialog.dismiss();
                } catch (PaymentRuntimeException du)
                {

                }

            }
        });
        PridaliaCustomListView mListView = (PridaliaCustomListView) dialogView.findViewById(R.id.pop_accListview);
        PridaliaCustomTextview tvHeader = (PridaliaCustomTextview) dialogView.findViewById(R.id.pop_TxtAccHeader);
        tvHeader.setText(getResources().getString(R.string.pop_verifyOTP_dialogText));
        final AlertDialog spinnerDialog = accNamealertDialog;

        // With an empty list no adapter is set, so the dialog shows only its header, and Done is
        // the way to close it.
        if (!BankingUtils.isEmptyList(tokenList))
        {
            mListView.setAdapter(new MyAdapter(getActivity(), R.layout.pop_spinner_dropdown, tokenList));
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {

                @Override
                public void onItemClick(AdapterView<?> parent,
                                        View view, int position, long id)
                {

                    // The displayed text is stripped while selectedToken keeps the raw value, as
                    // in initControls.
                    tvDisplay.setText(BankingUtils.stripSpecialChars((tokenList.get(position))));
                    selectedToken = tokenList.get(position);

                    spinnerDialog.dismiss();
                }
            });
        }
    }

    /**
     * Inner class because its rows are inflated with the enclosing fragment's activity; list rows
     * and drop-down rows are both built from pop_spinner_dropdown showing the stripped token.
     */
    public class MyAdapter extends ArrayAdapter<String>
    {

        /**
         * Same list passed to the superclass, so getCount and the rows read the token list
         * directly.
         */
        public List<String> items = null;
        public int layoutResourceId;
        public Context context;


        public MyAdapter(Context context, int textViewResourceId,
                         List<String> items)
        {
            super(context, textViewResourceId, items);

            this.layoutResourceId = textViewResourceId;
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount()
        {
            try
            {
                // Counts the list held here rather than the superclass copy.
                return this.items.size();
            } catch (PaymentRuntimeException du)
            {
                return 0;
            }
        }

        /**
         * Inflates a new row on each call without reusing convertView; the label shows the token
         * after stripping special characters.
         */
        public View getCustomView(int position, View convertView,
                                  ViewGroup parent)
        {

            LayoutInflater inflater = getActivity().getLayoutInflater();
            View row = inflater.inflate(R.layout.pop_spinner_dropdown, parent, false);
            PridaliaCustomTextview label = (PridaliaCustomTextview) row.findViewById(R.id.pop_txtAccDropdown);
            label.setText(BankingUtils.stripSpecialChars((items.get(position))));
            return row;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent)
        {
            try
            {
                return getCustomView(position, convertView, parent);
            } catch (PaymentRuntimeException du)
            {
                return null;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            try
            {
                return getCustomView(position, convertView, parent);
            } catch (PaymentRuntimeException du)
            {
                return null;
            }
        }
    }

    /**
     * Acts only when the session reports itself inactive; otherwise a back press here does
     * nothing.
     */
    @Override
    public void onBackPress()
    {
        if (!SessionState2.getInstance().isActive())
        {
            // Back target follows sendMoney: SendMoney when the checked session attribute was
            // absent, PayRequest otherwise.
            final Class<?> nextCls = sendMoney ? SendMoney.class : PayRequest.class;
            SharedPreferences refs = getActivity().getSharedPreferences(XorStrings.getChars(-67, ""), Context.MODE_PRIVATE);
            // Starts a GET profile request with an empty parameter list, passing the chosen next
            // class.
            ManageProfileAsyncHelper profileManagement = new ManageProfileAsyncHelper(VerifyOtpPayment.this, R$1.toString("", 675), nextCls, XorStrings.getChars(1269, ""), PopWebServiceClient.RequestMethod.GET);
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            profileManagement.execute(params);

            // Three session attributes and the named private preferences are cleared before the
            // default back handling runs.
            SessionState2.getInstance().removeAttribute(R$1.toString("", 122));
            SessionState2.getInstance().removeAttribute(R$1.toString("", 135));
            SessionState2.getInstance().removeAttribute(XorStrings.getChars(129, ""));
            BankingUtils.clearPreferences(refs);
            super.onBackPress();
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resets the toolbar title on every resume, using the view inflated and kept in
        // onCreateView.
        setupToolbar(rootView, getResources().getString(R.string.pop_todo_verificationNeeded));
    }

}
