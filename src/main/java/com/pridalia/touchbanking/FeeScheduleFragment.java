/*
 * Shows a fee schedule screen that lists delivery-speed fees for a payee. onCreateView inflates
 * the layout once and calls getAffiliationDisclosure. That method wires the buttons, reads the
 * payee from the arguments and the accounts from preferences, keeps the first P2P-enabled account
 * matching the payee, and then fills the list through applyTabletLayout. buildFeeItems groups that
 * account's P2P fees into at most three rows, and each row's tier text comes from formatFeeTiers
 * and formatFeeLine. buildFeeItems reads p2pFees, so it must run after getAffiliationDisclosure
 * has set that field.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpayFeeTier;
import com.pridalia.common.dto.BillpayP2PFee;
import com.pridalia.common.dto.FinancialAccountsValue;
import com.pridalia.common.dto.Payee;
import com.pridalia.fsvframework.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class is used for Fee Schedule Screen
 */
public class FeeScheduleFragment extends BaseFragment2 {
    /**
     * Fee entries of the selected account; getAffiliationDisclosure assigns them and buildFeeItems
     * iterates over them.
     */
    private List<BillpayP2PFee> p2pFees;
    /**
     * The first account, among those filtered for the payee, whose P2P flag is set.
     */
    private FinancialAccountsValue selectedAccount;
    private PridaliaCustomListView feeList;
    /**
     * Inflated once and kept, so a later onCreateView returns the same view and skips setup.
     */
    private View rootView;
    private PridaliaCustomButton leftButton;
    private Payee payee;
    private PridaliaCustomButton rightButton;

    // Builds one tier line; a tier without a usable end amount uses a separate format
    private String formatFeeLine(String start, String end, String fee) {
        StringBuilder line = new StringBuilder();
        // A null end, or an end equal to the constant that also joins start and end, selects the
        // single-value format below.
        if (end != null && !end.equalsIgnoreCase(R$1.toString("", 3))) {
            line.append("").append(start).append(R$1.toString("", 3)).append(end)
                    .append(StringDecoder.getChars(16, ""))
                    .append(fee);
            // Only the ranged format ends with a newline, which puts consecutive ranged tiers on
            // separate lines.
            return line.append("\n").toString();
        }
        line.append(R$1.toString("", 897)).append(start)
                .append(R$1.toString("", 38)).append(fee);
        return line.append("").toString();
    }

    /**
     * Returns one text block with one formatted line per tier in sorted order; an empty list gives
     * an empty string.
     */
    private String formatFeeTiers(List<BillpayFeeTier> tiers) {
        // Sorts the caller's list in place by the natural ordering of BillpayFeeTier.
        Collections.sort(tiers);

        StringBuilder feeText = new StringBuilder();
        for (final BillpayFeeTier tier : tiers) {

            String start = AmountFormatter.formatAmount(CurrencyFormatter.formatDouble(tier.getStartAmount()));
            // The end amount is kept as a plain string unless it differs from a marker constant;
            // in that case it is reformatted as currency.
            String end = String.valueOf(tier.getEndAmount());
            if (!end.equalsIgnoreCase(R$1.toString("", 51)))
                end = AmountFormatter.formatAmount(CurrencyFormatter.formatDouble(tier.getEndAmount()));
            String fee = AmountFormatter.formatAmount(CurrencyFormatter.formatDouble(tier.getFixedFeeAmount()));
            feeText.append(formatFeeLine(start, end, fee));
        }
        return feeText.toString();
    }

    /**
     * Sets up the list footer, the buttons and the fee data, then fills the list.
     */
    private void getAffiliationDisclosure() {

        feeList = (PridaliaCustomListView) rootView.findViewById(R.id.feeScheduleList);

        LayoutInflater inflater = (LayoutInflater) appContext
                .getSystemService(R$1.toString("", 1209));
        // The footer is added before any adapter is set on the list.
        View footer = inflater.inflate(R.layout.actionbox_button, null);
        feeList.addFooterView(footer);

        leftButton = (PridaliaCustomButton) rootView
                .findViewById(R.id.leftBtn);
        leftButton.setText(getString(R.string.BP_Common_Back));

        rightButton = (PridaliaCustomButton) rootView
                .findViewById(R.id.rightBtn);
        // The right button is disabled, reset and hidden, so only the back button is usable.
        rightButton.setEnabled(false);

        ViewHelper.resetButton(rightButton);
        ViewHelper.clearButton(leftButton);

        rightButton.setVisibility(View.INVISIBLE);

        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // Back is passed to the host activity, and a UiActionException it throws is
                    // swallowed.
                    ActivityProvider.getInstance().getActivity().onBackPressed();
                } catch (UiActionException ignored) {
                }
            }
        });

        // The payee stays null when no arguments were passed, and it is still handed to the
        // account filter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            payee = (Payee) bundle.getSerializable(R$1.toString("", 33));
        }

        /* Get accounts from Preferences */
        String accountsList = prefs
                .getValue(R$1.toString("", 36));
        // The stored JSON is parsed into a composite, and its financial accounts are the
        // candidates for filtering.
        BillpayComposite composite = JsonHelper2.fromJson6(accountsList,
                BillpayComposite.class);

        List<FinancialAccountsValue> recurringAccountsList = composite
                .getFinancialAccounts();
        // filter accounts for selected payee
        List<FinancialAccountsValue> filteredAccounts = ValidationUtils
                .filterAccountsForPayee(recurringAccountsList, payee,
                        prefs.getValue(StringDecoder.getChars(2091, "")));
        // The break keeps only the first P2P-enabled account, so any later ones are ignored.
        if (filteredAccounts != null && filteredAccounts.size() > 0) {
            for (int i = 0; i < filteredAccounts.size(); i++) {
                if (filteredAccounts.get(i).isIsP2PPay()) {
                    selectedAccount = filteredAccounts.get(i);
                    break;
                }
            }

            p2pFees = selectedAccount.getP2PFees();
        }

        applyTabletLayout();
    }

    /**
     * Builds the fee rows and sets the adapter; if a UiActionException is thrown, the list is left
     * without an adapter.
     */
    private void applyTabletLayout() {
        try {
            FeeScheduleAdapter adapter = new FeeScheduleAdapter(getActivity(),
                    R.layout.bp_list_item_fee_schedule, buildFeeItems());
            feeList.setAdapter(adapter);
        } catch (UiActionException ignored) {
        }
    }

    /**
     * Returns at most one row per group, in the fixed order standard, next-day, other. A row
     * appears only if at least one fee mapped to its group.
     */
    private List<SixFieldBean> buildFeeItems() {

        List<SixFieldBean> feesList = new CopyOnWriteArrayList<SixFieldBean>();
        // build standard delivery fee
        SixFieldBean stdDeliveryItem = null;
        // build next day delivery
        SixFieldBean nextDayItem = null;
        // build rush(instant)
        SixFieldBean rushItem = null;

        for (final BillpayP2PFee fee : p2pFees) {
            String serviceType = KeyValueTables.settingValues.get(fee
                    .getServiceType());
            final String[] parts = KeyValueTables.splitParts(serviceType);
            // Service types that are unmapped, or that split into fewer than two parts, are
            // skipped.
            if (parts == null || parts.length <= 1)
                continue;
            // The first part picks the row. The second part picks the field pair that receives the
            // tier text: third and fifth, or second and fourth.
            if (R$1.toString("", 6).equalsIgnoreCase(parts[0])) {

                // The row is created on the first matching fee and then reused, so several fees
                // merge into one row. A later fee with the same second part overwrites the earlier
                // text.
                if (ValidationUtils.isNull(stdDeliveryItem)) {
                    stdDeliveryItem = new SixFieldBean();
                }

                stdDeliveryItem.setFirst(getResources().getString(
                        R.string.sm_standard_del));
                stdDeliveryItem.setSixth(getResources().getString(
                        R.string.sm_standard_del_title));

                if (!ValidationUtils.isBlank(parts[1])
                        && StringDecoder.getChars(145, "").equalsIgnoreCase(parts[1])) {
                    stdDeliveryItem.setThird(parts[1]);
                    stdDeliveryItem.setFifth(formatFeeTiers(fee
                            .getFeeTiers()));
                }

                if (!ValidationUtils.isBlank(parts[1])
                        && R$1.toString("", 101).equalsIgnoreCase(parts[1])) {
                    stdDeliveryItem.setSecond(parts[1]);
                    stdDeliveryItem
                            .setFourth(formatFeeTiers(fee.getFeeTiers()));
                }

            } else if (StringDecoder.getChars(-47, "").equalsIgnoreCase(parts[0])) {

                if (ValidationUtils.isNull(nextDayItem)) {
                    nextDayItem = new SixFieldBean();
                }

                nextDayItem.setFirst(getResources().getString(
                        R.string.sm_rush_next_day));
                nextDayItem.setSixth(getResources().getString(
                        R.string.sm_nextDayDelivery));

                if (!ValidationUtils.isBlank(parts[1])
                        && R$1.toString("", -22).equalsIgnoreCase(parts[1])) {
                    nextDayItem.setThird(parts[1]);
                    nextDayItem
                            .setFifth(formatFeeTiers(fee.getFeeTiers()));
                }

                if (!ValidationUtils.isBlank(parts[1])
                        && StringDecoder.getChars(118, "").equalsIgnoreCase(parts[1])) {
                    nextDayItem.setSecond(parts[1]);
                    nextDayItem.setFourth(formatFeeTiers(fee
                            .getFeeTiers()));
                }

            } else {
                if (ValidationUtils.isNull(rushItem)) {
                    rushItem = new SixFieldBean();
                }
                rushItem.setFirst(getResources().getString(
                        R.string.sm_instantLimits));
                rushItem.setSixth("");

                if (!ValidationUtils.isBlank(parts[1])
                        && StringDecoder.getChars(273, "").equalsIgnoreCase(parts[1])) {
                    rushItem.setThird(parts[1]);
                    rushItem.setFifth(formatFeeTiers(fee.getFeeTiers()));
                }

                if (!ValidationUtils.isBlank(parts[1])
                        && R$1.toString("", 4).equalsIgnoreCase(parts[1])) {
                    rushItem.setSecond(parts[1]);
                    rushItem.setFourth(formatFeeTiers(fee.getFeeTiers()));
                }
            }

        }

        if (!ValidationUtils.isNull(stdDeliveryItem))
            feesList.add(stdDeliveryItem);
        if (!ValidationUtils.isNull(nextDayItem))
            feesList.add(nextDayItem);
        if (!ValidationUtils.isNull(rushItem))
            feesList.add(rushItem);
        return feesList;
    }

    @Override
    public void onBackPress() {
        try {
            // Pops this fragment before the base handling; if the pop throws UiActionException,
            // super.onBackPress is skipped.
            BaseFragment2.currentActivity.getSupportFragmentManager()
                    .popBackStack();
            super.onBackPress();
        } catch (UiActionException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_send_money_fee_schedule,
                    container, false);
            // Registers this fragment and its activity with ScreenManager before setup runs.
            ScreenManager.getInstance(getActivity()).setCurrentFragment(this);
            ScreenManager.getInstance(getActivity()).setCurrentActivity(
                    getActivity());
            getAffiliationDisclosure();
        }
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set on every resume, not only when the view is first created.
        setupToolbar(rootView,
                getResources().getString(R.string.BP_Common_FeeSchedule));
    }
}
