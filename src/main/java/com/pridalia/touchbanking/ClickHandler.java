package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.R$1;

import nz.co.lorvario.phone.paymentsplugin.PaymentsPluginContainerActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * The Transfers/Payments tab: a menu of the money movement screens (new transfer, pay bills).
 * A tile id passed in the arguments (deep link, accounts landing) opens that screen directly.
 */
public class ClickHandler extends BaseMenuListFragment {

    private static final int[] TILES = {R.id.grid_internal_transfer, R.id.grid_paybills};

    private ListView menuList;

    @Override
    public int getMenuListId() {
        return R.id.MoneyMovementTab;
    }

    @Override
    public void populateList(ListView listView) {
        menuList = listView;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        adapter.add(getString(R.string.transfers_titleNewTransfer));
        adapter.add(getString(R.string.billpay));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickForwarder2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Opens the screen of the tile requested through the arguments, once. */
    public void refresh() {
        Bundle args = getArguments();
        int tileId = args == null ? 0 : args.getInt(R$1.toString("", 145), 0);
        if (tileId != 0) {
            stop();
            open(tileId);
        } else if (menuList != null) {
            populateList(menuList);
        }
    }

    /** Drops any pending tile request. */
    public void stop() {
        if (getArguments() != null) {
            getArguments().remove(R$1.toString("", 145));
        }
    }

    public void handleClick(View view) {
        open(view.getId());
    }

    public void handleItemClick(AdapterView parent, View view, int position, long id) {
        open(TILES[position]);
    }

    private void open(int tileId) {
        Fragment screen = null;
        if (tileId == R.id.grid_internal_transfer) {
            screen = new TransfersContainerFragment();
        } else if (tileId == R.id.grid_paybills) {
            // bill pay runs in the plug-in container, signed in with the BILLPAY ticket that SessionController stored
            SsoTicket ticket = ServiceLocator.getInstance(PayeeCache.class).get(PluginType.BILLPAY);
            if (ticket != null) {
                PaymentsPluginContainerActivity.start(getActivity(), ticket, PluginType.BILLPAY);
            }
        }
        if (screen != null) {
            replaceFragment(screen, getSessionId(), true);
        }
    }
}
