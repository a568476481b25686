/*
 * Shows the user's alert history as a list that grows page by page as the user scrolls.
 * onViewCreated and the endless scroll listener both call fetchPage, which asks NotifiApi for a
 * page. The answer comes back as a NotificationResponseEvent on PushBus, which this fragment hears
 * only between onStart and onStop. The handler stores the next page token, appends alerts or shows
 * the empty view, and clears the loading flag so the next fetch may go out.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.coremodule.ui.components.recyclerview.EndlessScrollListener;
import com.pridalia.notifi.R;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FITextView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment displaying (and lazy-loading) user's alert history.
 *
 */

public class AlertHistoryFragment extends BaseToolbarFragment implements AlertHistoryAdapter.AlertHistoryListener {

    @Inject
    private NotifiApi alertService;

    private RecyclerView recyclerView;

    private View emptyView;

    private FITextView subtitle;

    private AlertHistoryAdapter historyAdapter;

    /**
     * Set while a request is out, so repeated scroll callbacks send only one request at a time.
     */
    private boolean loading;

    /**
     * Page token: -1 before the first request, 0 once nothing more is to be loaded or a load
     * failed, otherwise the token the server sent.
     */
    private int nextPage = -1;

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
        super.onVisibilitiesChanged(visibilities);
        visibilities.add(new Pair<Integer, Boolean>(R.id.shrinkable_alert_history_container, Boolean.TRUE));
    }

    @Override
    public boolean isLoading() {
        // Answers from the token alone, not from the loading flag: true at -1 and after any
        // nonzero token, false at 0.
        return nextPage != 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.notifi_alerts_history_fragment, container, false);
        setupBasicToolbar(rootView, true);
        setTitleText(getString(R.string.notifi_history));

        emptyView = rootView.findViewById(R.id.no_alerts_history);
        subtitle = (FITextView) rootView.findViewById(R.id.subtitle);

        historyAdapter = new AlertHistoryAdapter(new ArrayList<>(), this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.alerts_history_list);
        recyclerView.setAdapter(historyAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager, historyAdapter) {
            @Override
            public void onLoadMore() {
                fetchPage();
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.getInstance(PushBus.class).register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceLocator.getInstance(PushBus.class).unregister(this);
    }

    public static AlertHistoryFragment newInstance() {
        return new AlertHistoryFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first fetch waits until the views exist, since the reply handler touches emptyView,
        // recyclerView and subtitle.
        fetchPage();
    }

    // A page token of 0 means there is nothing more to load; a negative one means the first page
    private final void fetchPage() {
        if (nextPage != 0 && !loading) {
            loading = true;
            // The -1 start value is sent as page 0; for example -1 requests page 0, a reply token
            // of 5 makes the next call request 5, and a reply token of 0 ends paging.
            alertService.getAlerts(nextPage < 0 ? 0 : nextPage);
        }
    }

    @Subscribe
    public void onHistoryLoaded(NotificationResponseEvent event) {
        loading = false;

        if (event.isSuccessful()) {
            nextPage = event.getResult().getPagingToken();
            // Any reply with no alerts, not only the first, hides the list and subtitle and shows
            // the empty view.
            if (event.getResult().getAlerts().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                subtitle.setVisibility(View.GONE);
            } else {
                historyAdapter.appendAlerts(event.getResult().getAlerts());
            }
        } else {
            // Setting the token to 0 stops all further fetches for this fragment instance.
            nextPage = 0;
            historyAdapter.notifyDataSetChanged();
            event.notifyResult();
        }

    }


}
