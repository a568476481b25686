/*
 * Shows the bill-pay payee list. The view is built once per fragment instance, and a payee fetch
 * starts at that point. Each resume reads the stored payee JSON from the encrypted preferences and
 * binds a new adapter, so the list shows whatever the preferences hold at that moment.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.dto.Payee;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The bill-pay payee list screen (opened by BaseFragment2.openScreen and MainContainerActivity, a pop-back target
 * found by tag): PayeeListLoader fetches the payees into the encrypted preferences, PayeeListAdapter3 lists them.
 */
public class AccountsFragment2 extends BaseFragment2 {

    private View rootView;
    private PridaliaCustomListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment comes back from the back stack, rootView is reused, which skips both
        // inflating the layout again and starting another fetch.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_payee_list, container, false);
            listView = (PridaliaCustomListView) rootView.findViewById(R.id.payeeList);
            new PayeeListLoader(prefs, requestQueue).fetchPayees();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Payee[] payees = (Payee[]) JsonHelper2.fromJson5(prefs.getValue(R$1.toString("", 106)), Payee[].class);
        // When the parse gives null, the list starts empty rather than failing.
        ArrayList<Payee> data = payees == null ? new ArrayList<Payee>() : new ArrayList<>(Arrays.asList(payees));
        listView.setAdapter(new PayeeListAdapter3(getActivity(), this, data, R.layout.bp_merge_contact_list_item));
    }
}
