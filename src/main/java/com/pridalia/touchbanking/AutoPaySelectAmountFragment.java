/*
 * Lets the user choose which kind of amount an automatic bill payment will use. onCreateView
 * inflates the layout once and runs a setup step that reads the selected payee's JSON from
 * preferences, wires click handling, and reveals only the option rows whose codes appear in the
 * payee's allowable auto-pay amount list. onClick turns a due-amount row into a title and action
 * string and replaces this screen with a PayAmountFragment carrying them. The other-amount row
 * passes a formatted stored amount instead, and cancel pops the back stack. onResume reapplies the
 * toolbar title each time.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.dto.PayeeDetails;
import com.pridalia.fsvframework.R;

import java.util.List;

public class AutoPaySelectAmountFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Cached inflated layout, so setup runs once per fragment instance even if the view is
     * requested again.
     */
    private View contentView;

    /**
     * Attaches this fragment as the listener for the four option rows and the cancel button, then
     * makes a row visible when its code matches one of the payee's allowable codes; unmatched rows
     * keep their layout visibility.
     */
    private void getAffiliationDisclosure() {
        try {


            String payeeDetailsJson = prefs.getValue(Utils.getChars(31, ""));
            PayeeDetails selectedPayeeDetails = JsonHelper2.fromJson6(payeeDetailsJson, PayeeDetails.class);
            PridaliaCustomLinearlayout defaultView = (PridaliaCustomLinearlayout) contentView.findViewById(R.id.balanceDue_layer);
            PridaliaCustomLinearlayout paysmallerView = (PridaliaCustomLinearlayout) contentView.findViewById(R.id.amountDue_layer);
            PridaliaCustomLinearlayout stdamtView = (PridaliaCustomLinearlayout) contentView.findViewById(R.id.minimumdue_layer);
            PridaliaCustomLinearlayout payotherView = (PridaliaCustomLinearlayout) contentView.findViewById(R.id.payotheramount_layer);
            PridaliaCustomButton btnCancel = (PridaliaCustomButton) contentView.findViewById(R.id.secondaryButton);

            // Listeners and the cancel label are set before any checks, so they apply even when
            // the payee or its code list is null or empty.
            btnCancel.setText(getString(R.string.Common_Cancel));
            btnCancel.setOnClickListener(this);
            defaultView.setOnClickListener(this);
            paysmallerView.setOnClickListener(this);
            stdamtView.setOnClickListener(this);
            payotherView.setOnClickListener(this);

            if (!ValidationUtils.isNull(selectedPayeeDetails) && !ValidationUtils.isNull(selectedPayeeDetails.getAllowableEbillAutoPayAmountCodes()) && !ValidationUtils.isEmptyList(selectedPayeeDetails.getAllowableEbillAutoPayAmountCodes())) {

                List<String> billcountryList = selectedPayeeDetails.getAllowableEbillAutoPayAmountCodes();
                if (!ValidationUtils.isNull(billcountryList) && !ValidationUtils.isEmptyList(billcountryList)) {

                    // Matching ignores case, and continue stops comparing once a row matches;
                    // unknown codes are skipped and duplicate codes just set VISIBLE again.
                    for (String amountType: billcountryList)
                    {
                        if (R$1.toString("", 138).equalsIgnoreCase(amountType)) {
                            defaultView.setVisibility(View.VISIBLE);
                            continue;
                        }
                        if (Utils.getChars(116, "").equalsIgnoreCase(amountType)) {
                            paysmallerView.setVisibility(View.VISIBLE);
                            continue;
                        }
                        if (Utils.getChars(5, "").equalsIgnoreCase(amountType)) {
                            stdamtView.setVisibility(View.VISIBLE);
                            continue;
                        }
                        if (R$1.toString("", 136).equalsIgnoreCase(amountType)) {
                            payotherView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        } catch (AutoPayException aex)
        {
            // ignore
        }
    }

    /**
     * Builds a PayAmountFragment with two flags set true plus the chosen title and action, then
     * swaps it in using the current session id.
     */
    private void openAmountFragment(String title, String action) {

        PayAmountFragment newFragment = new PayAmountFragment();
        Bundle args = new Bundle();
        args.putBoolean(R$1.toString("", 180), true);
        args.putBoolean(Utils.getChars(99, ""), true);
        args.putString(ArgumentKeys.AMOUNT_TITLE,title);
        args.putString(ArgumentKeys.AMOUNT_ACTION,action);
        newFragment.setArguments(args);
        replaceFragment(newFragment, SessionIdProvider.getSessionId(), true);

    }

    @Override
    public void onBackPress()
    {

        // Pops this screen's back stack entry before letting the base class handle the back press.
        try {
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
        catch(AutoPayException ex) {

        }
    }

    /**
     * The three due-amount rows only set a title and action and fall through to
     * openAmountFragment; the other-amount row and cancel return early, and any other view ID does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        String amountTitle = null;
        String actionString = null;

        if (v.getId() == R.id.balanceDue_layer)
        {
            amountTitle = getString(R.string.ap_balanceduetxt);
            actionString = Utils.getChars(4, "");
        } else
        if (v.getId() == R.id.amountDue_layer)
        {
            amountTitle = getString(R.string.ap_amountduetxt);
            actionString = R$1.toString("", 129);
        } else
        if (v.getId() == R.id.minimumdue_layer)
        {
            amountTitle = getString(R.string.ap_minimumduetxt);
            actionString = R$1.toString("", -70);
        } else
        if (v.getId() == R.id.payotheramount_layer)
        {
            // Other amount builds its own arguments: three flags and a preformatted amount read
            // from preferences, with no title or action.
            PayAmountFragment newFragment = new PayAmountFragment();
            Bundle args = new Bundle();
            args.putBoolean(Utils.getChars(205, ""), true);
            args.putBoolean(Utils.getChars(245, ""), true);
            args.putBoolean(Utils.getChars(595, ""), true);
            String amount = AmountFormatter.formatAmount(prefs.getValue(R$1.toString("", 132)));

            args.putString(R$1.toString("", 4),amount);
            newFragment.setArguments(args);
            replaceFragment(newFragment, SessionIdProvider.getSessionId(), true);
            return;
        } else
        if (v.getId() == R.id.secondaryButton)
        {
            // Cancel pops the back stack directly without calling onBackPress.
            currentActivity.getSupportFragmentManager().popBackStack();
            return;
        } else
        {
            return;
        }

        openAmountFragment(amountTitle,actionString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the cached view so listeners and visibility are not set up twice.
        if (ValidationUtils.isNull(contentView)) {
            contentView = inflater.inflate(R.layout.bp_autopay_select_amount_type, container, false);
            getAffiliationDisclosure();
        }

        return contentView;

    }




    @Override
    public void onResume() {
        super.onResume();
        refocus();
        // The toolbar title is set on every resume from the cached view, including after returning
        // through the back stack.
        setupToolbar(contentView,getString(R.string.ap_select_amount_type));
    }

}
