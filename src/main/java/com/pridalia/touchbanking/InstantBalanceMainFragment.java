/*
 * Shows the balances of the chosen accounts in a list. Each start registers with the
 * InstantBalanceModule bus, shows progress and asks InstantBalanceService for balances; the reply
 * arrives as an event in onBalances, which hides progress and either fills the list or lets the
 * response report its error.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Shown once the instant balance settings are saved: the balances of the chosen accounts.
 */
public class InstantBalanceMainFragment extends BaseToolbarFragment {
    private ListView balanceList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_instant_balance_list, container, false);
        setupBasicToolbar(view, true);
        setTitleText(getString(R.string.instantbalance_title));
        // Set here and used by onBalances, which only runs between onStart and onStop, after the
        // view exists.
        balanceList = view.findViewById(R.id.InstantBalanceList);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering before the request is sent means the reply can't arrive before anyone
        // listens.
        ServiceLocator.getInstance(InstantBalanceModule.class).register(this);
        ActivityHelper.show(getActivity());
        ServiceLocator.getInstance(InstantBalanceService.class).getInstantBalances();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart, so a stopped screen gets no balance events.
        ServiceLocator.getInstance(InstantBalanceModule.class).unregister(this);
    }

    @Subscribe
    public void onBalances(InstantBalanceErrorsResponse<ArrayList<AccountDisplayInfo>> result) {
        ActivityHelper.hide(getActivity());
        if (result.isSuccessful()) {
            List<AccountDisplayInfo> balances = result.getResult();
            // A null result becomes an empty list, so the adapter always receives a list.
            balanceList.setAdapter(new AccountListAdapter3(getContext(), balances == null ? new ArrayList<AccountDisplayInfo>() : balances));
        } else {
            // On failure the list keeps its previous adapter; reporting the error is left to the
            // response.
            result.notifyResult();
        }
    }
}
