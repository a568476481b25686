package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SearchView;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.ui.views.FISearchView;

/**
 * Account screen that hosts TransactionsHistoryFragment as its child and pages the statement in.
 */
public class PagingHost extends BaseFragment2 {
    public static final String TAG = PagingHost.class.getSimpleName();

    @Inject
    private AccountTransactionsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /** The search box: its text filters the transactions shown (presenter.reloadTransactions). */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        FISearchView searchView = new FISearchView(getContext());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.reloadTransactions(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.reloadTransactions(newText);
                return true;
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new ViewCheckFocusListener(this, menu));
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go);
        item.setIcon(android.R.drawable.ic_menu_search);
        item.setActionView(searchView);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(android.R.id.widget_frame);
        TransactionsHistoryFragment history = new TransactionsHistoryFragment();
        history.setArguments(getArguments());
        getChildFragmentManager().beginTransaction().replace(content.getId(), history).commit();
        return content;
    }

    /** The list was scrolled back to its top. */
    public void refreshTop() {
        refresh();
    }

    /** Fetches the next statement page, if there is one. */
    public void refresh() {
        if (presenter.hasTransactionsLink()) {
            presenter.loadStatement();
        }
    }

    /** No transactions: the menu (search) has nothing to act on. */
    public void showEmpty() {
        setHasOptionsMenu(false);
    }

    /** While a menu action view has focus, the other menu items are hidden. */
    public void onMenuFocusChange(Menu menu, View view, boolean focused) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getActionView() != view) {
                item.setVisible(!focused);
            }
        }
    }
}
