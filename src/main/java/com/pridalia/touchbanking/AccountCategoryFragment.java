/*
 * Shows the accounts of the selected category and sends a tap to the next screen. onCreateView
 * builds an AccountListAdapter from the subscription data and the selected item's name, with this
 * fragment as its click listener. onAccountSelected then stores the tapped index in the shared
 * CurrentItemHolder and replaces the main content with a settings or alerts fragment.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.notifi.R;
import com.google.inject.Inject;

import java.util.List;

public class AccountCategoryFragment extends BaseToolbarFragment implements AccountListAdapter.ItemClickListener {

    @Inject
    private SubscriptionManager alertHelper;

    @Inject
    private SelectedItemHolder accountStore;

    @Inject
    private CurrentItemHolder accountSelector;

    public static AccountCategoryFragment newInstance() {
        try {
            return new AccountCategoryFragment();
        } catch (CategoryException e) {
            return null;
        }
    }

    @Override
    public void onAccountSelected(int index) {
        // The index is stored before the screen changes, so it is already set when the next
        // fragment is created.
        accountSelector.setIndex(index);
        FragmentManager fragmentManager;
        BaseToolbarFragment fragment;
        // Alert groups open their own settings screen
        if (accountStore.getSelected() instanceof AccountAlertGroup) {
            fragmentManager = getFragmentManager();
            fragment = AlertSettingsFragment.newInstance();
        } else {
            fragmentManager = getFragmentManager();
            fragment = AccountAlertsFragment.Companion.newInstance();
        }
        // Both branches use notifi_main_content, so the new fragment takes this one's place.
        FragmentNavigator.replaceFragment(fragmentManager, fragment, R.id.notifi_main_content);
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> mode) {

        try {
            // The base class adds its entries first, then this screen marks its own shrinkable
            // container as true.
            super.onVisibilitiesChanged(mode);
            mode.add(new Pair<Integer, Boolean>(R.id.shrinkable_account_category_container, true));
        } catch (CategoryException e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.notifi_account_category_fragment, container, false);
        setupBasicToolbar(view, true);
        // Title and adapter both read the item in SelectedItemHolder, which must be set before
        // this view is created.
        setTitleText(accountStore.getSelected().getName());
        // The adapter gets this fragment as its ItemClickListener, so row taps come back to
        // onAccountSelected.
        AccountListAdapter adapter = new AccountListAdapter(getContext(), alertHelper.getSubscriptions(),
                accountStore.getSelected().getName(), this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.accounts_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

}
