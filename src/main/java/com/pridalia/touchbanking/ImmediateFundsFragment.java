/*
 * Shows the immediate-funds offer for a deposit as a list of fee options, then routes the user's
 * choice and its outcome. onCreateView gets the presenter from ServiceLocator and reads the
 * deposit request and response from the host intent. It builds options from the offer fee and
 * hands the pair to the presenter. The presenter drives the callbacks: showFocusing opens the
 * result screen, showDone the confirm screen, and showError and reset toggle ActivityHelper.
 * onStart and onStop pair event bus registration with presenter start and stop.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositActivity;
import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositConfirmActivity;
import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositResultActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class ImmediateFundsFragment extends BaseToolbarFragment implements DepositContracts.ScanStateListener, DepositOptionAdapter.ItemSelectionListener {


    private View noteText;
    /**
     * Registered in onStart and unregistered in onStop, so onNewDepositRequested receives events
     * only while the fragment is started.
     */
    @Inject
    private EventBusManager eventRegistry;

    public static ImmediateFundsFragment newInstance() {
        try {
            return new ImmediateFundsFragment();
        } catch (ImfFlowException e) {
            return null;
        }
    }
    public static final String POST_DEPOSIT_RESPONSE ="postDepositResponse";
    public static final String DEPOSIT_TYPE = "deposit";



    private RecyclerView itemList;
    @Inject
    private AmountLimitProvider fundsCalculator;
    /**
     * Set in onCreateView, which Android runs before onStart, so onStart and onStop can call it.
     */
    private DepositContracts.DepositSubmitView presenter;
    private List<Fee> items;
    /**
     * Deposit request from the intent extras; passed on to the result and confirm activities.
     */
    private DepositRequest account;
    /**
     * Deposit response from the intent extras; supplies the spending limits and the offer fee.
     */
    private DepositResponse2 request;

    @Override
    public AnalyticsEvent onStart2() {
        try {
            return new AnalyticsEvent(getString(R.string.analytics_state_immediatefunds_offer));
        } catch (ImfFlowException e) {
            return null;
        }
    }

    @Override
    public void onItemSelected(int i) {
        // The selected row index is forwarded unchanged to the presenter.
        try {
            presenter.onSubmitResult(i);
        } catch (ImfFlowException e) {
        }
    }

    @Override
    public void displayFrame(ItemInfo frame) {
        try {
            ServiceLocator.getInstance(DialogController.class).showItemDialog(getContext(), frame);
        } catch (ImfFlowException e) {
        }
    }

    @Subscribe
    public void onNewDepositRequested(DialogService.DepositStartEvent event) {
        try {
            // CLEAR_TOP with SINGLE_TOP reuses an existing NewDepositActivity and drops activities
            // above it instead of stacking a new copy.
            startActivity(new Intent(getContext(), NewDepositActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } catch (ImfFlowException e) {
        }
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> changes) {
        try {
            super.onVisibilitiesChanged(changes);
            // Adds this screen's shrinkable container as visible, after the entries the base class
            // added.
            changes.add(new Pair<>(R.id.shrinkable_imf_container, true));
        } catch (ImfFlowException e) {
        }
    }

    @Override
    public void showFocusing() {
        try {
            NewDepositResultActivity.launch(getActivity(), account);
            // Finishing the host removes this screen from the back stack once the result screen
            // opens.
            getActivity().finish();
        } catch (ImfFlowException e) {
        }
    }

    @Override
    public void showDone() {
        try {
            NewDepositConfirmActivity.launchWithOffer(getActivity(), account, request);
        } catch (ImfFlowException e) {
        }
    }

    @Override
    public void showError() {
        try {
            ActivityHelper.show(getActivity());
        } catch (ImfFlowException e) {
        }
    }

    @Override
    public void reset() {
        try {
            ActivityHelper.hide(getActivity());
        } catch (ImfFlowException e) {
        }
    }

    @Override
    public String getPrimaryText() {
        try {
            return getString(R.string.deposit_immediateFundsTitleLabel);
        } catch (ImfFlowException e) {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_immediate_funds, container, false);
        presenter = ServiceLocator.getInstance(DepositContracts.DepositSubmitView.class);
        presenter.setView(this);
        setupBasicToolbar(view, true);
        setTitleText(getPrimaryText());
        itemList = (RecyclerView) view.findViewById(R.id.ImfList);
        noteText = view.findViewById(R.id.ImfNoteText);
        // Auto-measure with nested scrolling off lets the list take its full content height
        // instead of scrolling on its own.
        itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        itemList.getLayoutManager().setAutoMeasureEnabled(true);
        itemList.setNestedScrollingEnabled(false);
        itemList.setHasFixedSize(false);


        // Reads the host activity's intent extras, not fragment arguments; without extras both
        // fields stay null.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            account = (DepositRequest) bundle.getSerializable(R$1.toString("gauita}", 163));
            request = (DepositResponse2) bundle.getSerializable(TextDecoder.getChars(377, ")5((\u0019;/orkwV`uwggyn"));

            if (request != null) {
                SpendingLimits limits = request.getLimits();
                // The limits section becomes visible only when bindLimits returns true.
                if (limits != null && LimitViewBinder.bindLimits(view, limits)) {
                    view.findViewById(com.firstharrisonbank.mobile.R.id.DepositLimits).setVisibility(View.VISIBLE);
                }
            }
        }

        // The offer's fee amount is the input from which the provider builds the option list.
        double balanceSubtract = request.getImmediateFundOffer().getFee().getAmount();
        items = fundsCalculator.getDepositOptions(balanceSubtract);
        presenter.setDepositAndAccount(account, request);
        showItems(items);
        return view;
    }

    private void showItems(List<Fee> items) {
        // If construction throws ImfFlowException, the list gets no adapter and shows nothing.
        DepositOptionAdapter adapter = null;
        try{
            adapter = new DepositOptionAdapter(items,
                    this);
        itemList.setAdapter(adapter);}
        catch (ImfFlowException e){
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        eventRegistry.register(this);
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        eventRegistry.unregister(this);
        presenter.stop();
    }
}
