/*
 * Shows a list of search results handed over in the fragment arguments, listing them through
 * PayeeListAdapter2 in a custom list view. The view and its adapter are built once and reused
 * while the fragment instance lives, and the toolbar title is set on each resume.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bill-pay merchant search results screen: opened by BillpaySearchHandler with the search string and the
 * results (merchants and contacts) in its arguments, listed by PayeeListAdapter2.
 */
public class SearchResultsFragment extends BaseFragment2 {

    /**
     * Cached root view; kept across onCreateView calls so a return to this screen reuses the same
     * list and adapter.
     */
    private View rootView;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and adapter setup happen only on the first call; later calls return the cached
        // view unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_payee_list, container, false);
            PridaliaCustomListView listView = (PridaliaCustomListView) rootView.findViewById(R.id.payeeList);
            List<Object> results = new ArrayList<>();
            // Without arguments or without the results entry, the adapter gets an empty list, and
            // the screen shows no rows.
            if (getArguments() != null && getArguments().getSerializable(REQUEST.getChars(94, "")) != null) {
                results = (List<Object>) getArguments().getSerializable(REQUEST.getChars(94, ""));
            }
            listView.setAdapter(new PayeeListAdapter2(getActivity(), R.layout.bp_merge_contact_list_item, results, listView));
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the view exists, so the title is restored when the screen
        // comes back to the front.
        setupToolbar(rootView, getString(R.string.BP_Common_AddContacts));
    }
}
