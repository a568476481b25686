/*
 * Shows an account's person-to-person send limits, grouped into three delivery sections. The first
 * onCreateView inflates the layout and calls getAffiliationDisclosure, which reads a serialized
 * account from the arguments, hides all three sections, wires the buttons and finds the nine
 * amount text views. applyP2PLimits then walks the account's P2P limit entries and reveals and
 * fills a section whenever an entry's service type contains that section's marker string. Each
 * amount goes through sendSessionBroadcast and then AmountFormatter before it is shown.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.FinancialAccountsValue;
import com.pridalia.common.dto.Limits;
import com.pridalia.common.dto.P2PLimits;
import com.pridalia.fsvframework.R;

/**
 * Fragment showing the send money limits of an account.
 *
 */
public class AboutLimitsFragment extends TouchBankingFragment {
    /**
     * Inflated on the first onCreateView and reused afterwards; it is null until then.
     */
    private View rootView;
    private PridaliaCustomRelativeLayout standardDeliveryLayout, rushNextDayLayout, instantLayout;
    private PridaliaCustomTextview standardRemainingText, standardPerDayText, standardPerMonthText;
    private PridaliaCustomTextview nextDayRemainingText, nextDayPerDayText, nextDayPerMonthText;
    private PridaliaCustomTextview instantRemainingText, instantPerDayText, instantPerMonthText;
    /**
     * Set from the arguments bundle; it stays null when there are no arguments, and then every
     * section stays hidden.
     */
    private FinancialAccountsValue financialAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reusing the existing view skips both inflation and binding, so limits are read and
        // populated only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_sm_about_limits, container, false);

            getAffiliationDisclosure();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refocus();
        // The toolbar title is applied on every resume, not only on the first creation, because
        // the root view may be reused.
        setupToolbar(rootView, getResources().getString(R.string.sm_sendMoneyLimits));
    }

    /**
     * Binds the whole screen, not only a disclosure: it reads the account, finds the views, sets
     * up the buttons and then populates the limits. It must run after rootView is inflated,
     * because every lookup goes through it.
     */
    private void getAffiliationDisclosure() {
        Bundle bundle = getArguments();
        if (null != bundle) {

            // A bundle without this key leaves financialAccount null, so the sections remain
            // hidden.
            financialAccount = (FinancialAccountsValue) bundle
                    .getSerializable(XorStrings.getChars(10, ""));

        }
        standardDeliveryLayout = (PridaliaCustomRelativeLayout) rootView
                .findViewById(R.id.standardDeliveryRLayout);
        rushNextDayLayout = (PridaliaCustomRelativeLayout) rootView
                .findViewById(R.id.rushnextDayRLayout);
        instantLayout = (PridaliaCustomRelativeLayout) rootView
                .findViewById(R.id.instantRLayout);

        // Every section starts hidden, and only those matched by a service type are made visible
        // later.
        standardDeliveryLayout.setVisibility(View.GONE);
        rushNextDayLayout.setVisibility(View.GONE);
        instantLayout.setVisibility(View.GONE);
        PridaliaCustomButton backButton = (PridaliaCustomButton) rootView
                .findViewById(R.id.leftBtn);

        backButton.setText(getString(R.string.BP_Common_Back));
        PridaliaCustomButton button2 = (PridaliaCustomButton) rootView
                .findViewById(R.id.rightBtn);

        // INVISIBLE rather than GONE, so the right-hand button keeps its space in the header.
        button2.setVisibility(View.INVISIBLE);
        ValidationUtils2.resetButton(button2);

        ValidationUtils2.clearButton(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An AppRuntimeException2 during back navigation is swallowed, and the screen
                // stays as it is.
                try {
                    AppState.getInstance().getActivity().onBackPressed();
                } catch (AppRuntimeException2 e) {
                }

            }
        });

        // The nine text views are the targets that the bind methods write into.
        standardRemainingText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtStRem);
        standardPerDayText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtStdPerDay);
        standardPerMonthText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtStdPerMonth);

        nextDayRemainingText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtNDRL);
        nextDayPerDayText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtNDPerDay);
        nextDayPerMonthText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtNDPerMonth);

        instantRemainingText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtInsRL);
        instantPerDayText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtInsPerDay);
        instantPerMonthText = (PridaliaCustomTextview) rootView
                .findViewById(R.id.txtInsPerMonth);
        // This must come after all the view lookups, because the bind methods set text on these
        // fields.
        populateLimits(financialAccount);
    }

    /**
     * Method to populate Limits for respective payment types.
     *
     * @param financialAccountsValue
     *            Object of FinancialAccountsValue
     */
    private void populateLimits(FinancialAccountsValue financialAccountsValue) {
        try {

            // An AppRuntimeException2 stops population partway; texts already set remain, and the
            // rest keep their layout defaults.
            applyP2PLimits(financialAccountsValue);

        } catch (AppRuntimeException2 e) {
        }
    }

    /**
     * Method to populate values for Remaining, Per Day and Per Month Limits for
     * standard delivery
     *
     * @param limitsValues
     *            Limit values
     */
    private void bindStandardLimits(Limits[] limitsValues) {
        // Each entry is tested against all three marker strings independently. An entry whose type
        // contains several markers fills several texts, and a later matching entry overwrites an
        // earlier one.
        for (Limits limits : limitsValues) {
            if (limits.getLimitType().contains(
                    R$1.toString("", -31))) {
                standardRemainingText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
            }
            if (limits.getLimitType().contains(
                    R$1.toString("", 4))) {
                standardPerDayText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
            }
            if (limits.getLimitType().contains(
                    R$1.toString("", -99))) {
                standardPerMonthText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
            }

        }
    }

    /**
     * Method to apply the p2p limits for Standard Delivery, Rush Next day and
     * Instant Payments, based on the service type of each limit entry.
     *
     * @param financialAccountsValue
     *            account holding the p2p limits
     */
    private void applyP2PLimits(FinancialAccountsValue financialAccountsValue) {
        // With a null account nothing is revealed or filled.
        if (financialAccountsValue != null) {
            // Entries are tested against the three service markers independently, so one entry can
            // reveal more than one section. When several entries match the same section, the last
            // one's values are left on screen.
            for (P2PLimits p2pLimits : financialAccountsValue.getP2PLimits()) {
                /**
                 * Show the Standard Delivery container
                 */
                if (p2pLimits
                        .getServiceType()
                        .contains(
                                R$1.toString(
                                        "", 1927))) {
                    // Visibility is set before binding, so the section shows even if the entry has
                    // no matching limit types.
                    standardDeliveryLayout.setVisibility(View.VISIBLE);
                    bindStandardLimits(p2pLimits.getLimits());
                }

                if (p2pLimits.getServiceType().contains(
                        XorStrings.getChars(147, ""))) {
                    rushNextDayLayout.setVisibility(View.VISIBLE);
                    bindNextDayLimits(p2pLimits.getLimits());
                }
                if (p2pLimits.getServiceType().contains(
                        R$1.toString("", 6))) {
                    instantLayout.setVisibility(View.VISIBLE);
                    bindInstantLimits(p2pLimits.getLimits());
                }
            }
        }
    }

    /**
     * Method to populate values for Remaining, Per Day and Per Month limits for
     * Next Day Delivery
     *
     * @param limitsValue
     *            limit values
     */
    private void bindNextDayLimits(Limits[] limitsValue) {
        for (Limits limits : limitsValue) {

            // This if has no braces, so only the single setText statement is conditional.
            if (limits.getLimitType().contains(
                    R$1.toString("", 403)))
                nextDayRemainingText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
            if (limits.getLimitType().contains(
                    XorStrings.getChars(3, ""))) {
                nextDayPerDayText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
            }
            if (limits.getLimitType().contains(
                    XorStrings.getChars(64, ""))) {
                nextDayPerMonthText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
            }
        }
    }

    /**
     * Method to populate values for Remaining, Per Day and Per Month limits for
     * Instant Payments
     *
     * @param limitsValue
     *            limit values
     */
    private void bindInstantLimits(Limits[] limitsValue) {
        for (Limits limits : limitsValue) {

            if (limits.getLimitType().contains(
                    XorStrings.getChars(30, ""))) {
                instantRemainingText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
            }
            // The argument 0 + 37 + 0 + (0 + 36) evaluates to 73.
            if (limits.getLimitType().contains(
                    R$1.toString("", (0 + 37 + 0 + (0 + 36))))) {
                instantPerDayText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
            }
            // This if also has no braces, so it governs only the following setText.
            if (limits.getLimitType().contains(
                    R$1.toString("", 6)))
                instantPerMonthText.setText(AmountFormatter
                        .formatAmount(sendSessionBroadcast(limits
                                .getLimitAmount())));
        }
    }

    /**
     * Converts a raw amount string. Null, or a value equal ignoring case to the string from
     * R$1.toString("", 3), is returned unchanged. Anything else is parsed as a double, formatted
     * by CurrencyFormatter, then by AmountFormatter. The bind methods pass the result through
     * AmountFormatter once more.
     */
    private final String sendSessionBroadcast(String string) {
        try {
            if (string == null || string.equalsIgnoreCase(R$1.toString(
                    "", 3))) {
                return string;
            } else {
                // Double.parseDouble throws NumberFormatException for non-numeric text, and that
                // exception is not the caught AppRuntimeException2.
                String formattedAmount = CurrencyFormatter.formatDouble(Double
                        .parseDouble(string));
                return AmountFormatter.formatAmount(formattedAmount);
            }
        } catch (AppRuntimeException2 e) {
            // Null is returned so the caller still sets the text, now to the formatter's output
            // for null.
            return null;
        }
    }

    @Override
    public void onBackPress() {
        try {
            // The back stack is popped before the superclass handler runs, and an
            // AppRuntimeException2 from either step is swallowed.
            TouchBankingFragment.currentActivity.getSupportFragmentManager()
                    .popBackStack();
            super.onBackPress();
        } catch (AppRuntimeException2 e) {
        }
    }
}
