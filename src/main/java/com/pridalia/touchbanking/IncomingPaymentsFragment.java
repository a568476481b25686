/*
 * Shows the user's incoming payments in a RecyclerView and leaves loading, empty-state decisions
 * and selection to an injected presenter, which calls back through the view methods here.
 * onCreateView builds the views and the adapter. onViewCreated attaches the presenter and resolves
 * the navigation host. onStart and onStop start and stop the presenter and register and unregister
 * this fragment on the event bus. Tapping a row passes the matching payment to the presenter, and
 * the presenter's callbacks fill the list, toggle the empty layout or open a details screen.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class IncomingPaymentsFragment extends BaseFragment4 implements ReceiveMoneyContract.ConfirmationView {

    public static final String TAG = IncomingPaymentsFragment.class.getSimpleName();

    private              ReceiveMoneyAdapter     adapter;
    @Inject
    private ReceiveMoneyContract.ReviewPresenter presenter;
    private              HostActivity           navigator;
    private              RecyclerView           recyclerView;
    /**
     * Resolved from the ServiceLocator when the fragment is constructed rather than injected. It
     * is registered only between onStart and onStop, so onRefresh can fire only while the fragment
     * is started.
     */
    private final        EventBusManager        eventBus  = ServiceLocator.getInstance(EventBusManager.class);
    private              View                   emptyLayout;
    /**
     * The position indexes the adapter's current payment list, so it is only meaningful for the
     * list most recently passed to showPayments.
     */
    private ReceiveMoneyAdapter.ItemClickListener itemClickListener = new ReceiveMoneyAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            presenter.selectPayment(adapter.getPayments().get(position));
        }
    };

    /**
     * Takes no arguments, so the fragment carries no bundle and gets its payments only through the
     * presenter.
     */
    public static IncomingPaymentsFragment newInstance () {
        try {
            return new IncomingPaymentsFragment();
        } catch(GuardException2 guardException) {

        }
        return null;
    }

    @Override
    public String getPrimaryText() {
        try {
            return this.getString(com.pridalia.popmoney.R.string.popmoney_titleMoneyToDeposit);
        } catch(GuardException2 guardException) {

        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int fragment_receive_money = com.pridalia.popmoney.R.layout.fragment_receive_money;
        boolean attachToRoot = false;
        View rootView = inflater.inflate(fragment_receive_money, container, attachToRoot);
        View foundView = rootView.findViewById(com.pridalia.popmoney.R.id.empty_list_tv);
        TextView emptyText = (TextView) foundView;
        View emptyLayoutView = rootView.findViewById(com.pridalia.popmoney.R.id.empty_list_rl);
        this.emptyLayout = emptyLayoutView;
        foundView = rootView.findViewById(com.pridalia.popmoney.R.id.list);
        this.recyclerView = (RecyclerView) foundView;
        // The empty layout and the list both start hidden, and neither shows until the presenter
        // calls showEmptyView or hideEmptyView.
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(this.getString(com.pridalia.popmoney.R.string.popmoney_errNoIncomingPayments));
        // Not fixed, because the number of rows changes with every list the presenter supplies.
        this.recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        this.recyclerView.setLayoutManager(layoutManager);
        // The adapter is created here but not attached; showPayments attaches it on the first call
        // that delivers data.
        ReceiveMoneyAdapter paymeAdapter = new ReceiveMoneyAdapter(this.getContext(), itemClickListener);
        this.adapter = paymeAdapter;
        return rootView;
    }

    @Override
    public void showPayments(List<PaymentSummary> transfers) {

       // Attaching only when no adapter is set keeps later refreshes from replacing the adapter
       // and resetting the list.
       if(recyclerView.getAdapter() == null){
           recyclerView.setAdapter(adapter);
       }

        // The whole list is replaced and fully redrawn on every call, with no per-item change
        // notifications.
        adapter.setPayments(transfers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        try {
            ActivityHelper.showLoading(this.getActivity());
        } catch(GuardException2 guardException) {

        }
    }

    @Override
    public void hideLoading() {
        try {
            ActivityHelper.hideLoading(this.getActivity());
        } catch(GuardException2 guardException) {

        }
    }

    @Override
    public void showEmptyView() {
        try {
            // showEmptyView and hideEmptyView flip the same two views in opposite directions, so
            // at most one of the list or the empty layout is visible.
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } catch(GuardException2 guardException) {

        }
    }

    @Override
    public void showPaymentDetails(PaymentSummary deposit) {
        // navigator is only assigned in onViewCreated, so this must not run before the view has
        // been created.
        this.navigator.showFragment(DepositDetailsFragment.newInstance(deposit), DepositDetailsFragment.TAG, true, true);
    }

    @Override
    public void openPaymentFlow (ItemInfo itemInfo) {
        // The RefreshEvent handed to the dialog is the type onRefresh subscribes to, so delivering
        // it while the fragment is registered reloads the list.
        ServiceLocator.getInstance(DialogController.class).showPayloadDialog(this.getContext(), itemInfo.getLabel(), itemInfo.getDescription(), new IncomingPaymentsFragment.RefreshEvent(), false);
    }

    @Override
    public void hideEmptyView() {
        try {
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } catch(GuardException2 guardException) {

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here, before onStart calls presenter.start(), gives the presenter a view
        // before it starts; onRefresh reuses attachView to reload.
        presenter.attachView(this);
        this.navigator = FragmentHost.resolveHost(this);
        this.navigator.configureToolbar(false, false, true);
        this.navigator.refreshToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.start();
        // Registration is paired with the unregister in onStop, so bus events are not handled
        // while the fragment is stopped.
        this.eventBus.register2(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.stop();
        this.eventBus.unregister2(this);
    }

    @Subscribe
    public void onRefresh(IncomingPaymentsFragment.RefreshEvent event) {
        try {
            // attaching again loads the list again
            this.presenter.attachView(this);
        } catch(GuardException2 guardException) {

        }
    }

    /**
     * Has no fields; only its type matters, because that type is what routes it to onRefresh.
     */
    private class RefreshEvent implements Serializable {
    }
}
