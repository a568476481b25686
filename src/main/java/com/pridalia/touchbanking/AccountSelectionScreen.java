package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;

import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * The accounts list of AccountsPresenter (the sort menu, "manage cards" and the tablet Accounts tab):
 * in sort mode (busy) the rows are dragged by their handle and Done sends the order; otherwise a
 * tap hands the account to the presenter (credit card link or account sync).
 */
public class AccountSelectionScreen extends BaseFragment implements BankingContracts.AccountsView,
        AccountListAdapter2.AccountSelectListener, PageResultCallback {

    public static final String SCREEN_TAG = AccountSelectionScreen.class.getName();
    private static final String ARG_BUSY = "busy";

    private AccountsPresenter presenter;
    private AccountListAdapter2 adapter;
    private View saveButton;
    private View progressBar;

    /** Events the tab host forwards to this screen. */
    public enum Action {
        PAGE_CHANGED,
        BACK_PRESSED
    }

    public static AccountSelectionScreen newInstance(boolean busy) {
        AccountSelectionScreen screen = new AccountSelectionScreen();
        Bundle args = new Bundle();
        args.putBoolean(ARG_BUSY, busy);
        screen.setArguments(args);
        return screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AccountsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account_selection, container, false);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.account_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new AccountListAdapter2(inflater.getContext(), this, presenter.getAccountList(),
                R.layout.listitem_account_sort, R.id.drag_icon, false);
        list.setAdapter(adapter);
        saveButton = root.findViewById(R.id.button_save);
        saveButton.setOnClickListener(new ViewClickListener(this));
        progressBar = root.findViewById(R.id.customProgressBar);
        setProgressVisible(getArguments() != null && getArguments().getBoolean(ARG_BUSY, false));
        return root;
    }

    /** Leaving the tab drops the screens opened in it; back closes the top one. */
    public void handleAction(Action action) {
        FragmentManager fm = getChildFragmentManager();
        if (action == Action.PAGE_CHANGED) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (action == Action.BACK_PRESSED && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    /** Done: the presenter sends the order shown if it has changed. */
    public void onViewClicked(View v) {
        presenter.setAccounts(getSelectedAccounts());
    }

    @Override
    public void onItemSelected(int id) {
        presenter.addAccount(adapter.getAccount(id));
    }

    @Override
    public void showResult(SsoLinkListPresenter result, ServiceItem item) {
        result.setCallback(this);
        result.openLink(item, getActivity());
    }

    @Override
    public void showError(ItemInfo info) {
        ServiceLocator.getInstance(DialogController.class).showPayloadDialog(getContext(), info.getLabel(), info.getDescription(), null, info.isVisible());
    }

    @Override
    public List<Pair<Integer, Account>> getSelectedAccounts() {
        return adapter.getItems();
    }

    /** Sort mode: drag handles and Done shown, taps off. */
    @Override
    public void setProgressVisible(boolean visible) {
        adapter.setLongClickEnabled(visible);
        adapter.notifyDataSetChanged();
        saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The order was saved: the list is read back from the presenter. */
    @Override
    public void showLoading() {
        adapter.setItems(presenter.getAccountList());
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshAccounts() {
        progressBar.setVisibility(View.GONE);
    }

    /** The SSO page opens in the same way as from the landing page. */
    @Override
    public void onResultReceived(SsoPage page, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(CharDecoder.getChars(-15, ""), title);
        bundle.putString(CharDecoder.getChars(-49, ""), page.getUrl().toString());
        bundle.putString(CharDecoder.getChars(5, ""), String.valueOf(page.getType()));
        bundle.putSerializable(R$1.toString("", 165), page.getParameters());
        bundle.putString(CharDecoder.getChars(-61, ""), page.getHtmlContent());
        Intent intent = ServiceLocator.getInstance(FragmentIntentFactory.class).createIntent(DownloadHandler.class, bundle);
        ((MobilitiApplication) getActivity().getApplication()).runWhenForeground(new IntentRunnable(this, intent));
    }

    @Override
    public int getRequestCode() {
        return R.id.main_content;
    }

    public void launchIntent(Intent intent) {
        if (isAdded()) {
            startActivity(intent);
        }
    }
}
