/*
 * Shows sent money requests as text rows and lets them be cancelled. onCreateView loads either a
 * group list or a single invoice from the arguments, builds the list and cancel button in code,
 * and renders the rows through showInvoices. cancelRequests sends the ids of the deletable
 * invoices to CancelRequestAsyncHelper with this fragment as listener, and updateInvoiceDetails
 * replaces the shown invoices with whatever the helper returns.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.dto.InvoiceData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.CancelRequestAsyncHelper;
import com.pridalia.touchbanking.InvoiceDetailsListener;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Details of a sent money request (one invoice, or the invoices of a group request): who it went
 * to and its state, with the button that cancels the deletable ones. Refreshed after the cancel.
 */
public class InvoiceHistoryDetails extends TouchBankingFragment implements InvoiceDetailsListener {

    /**
     * Source for the rows and for the ids to cancel; only cleared and refilled, never reassigned.
     */
    private final List<InvoiceData> invoices = new ArrayList<InvoiceData>();
    private ArrayAdapter<String> adapter;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        invoices.clear();
        Bundle args = getArguments();
        if (args != null) {
            // A positive long under this key selects the group path; a missing key reads as 0,
            // which falls through to the single-invoice path.
            if (args.getLong(XorStrings.getChars(-14, "")) > 0) {
                List<InvoiceData> group = (List<InvoiceData>) args.getSerializable(XorStrings.getChars(18, ""));
                if (group != null) {
                    invoices.addAll(group);
                }
            } else if (args.getSerializable(XorStrings.getChars(99, "")) != null) {
                invoices.add((InvoiceData) args.getSerializable(XorStrings.getChars(99, "")));
            }
        }
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        PridaliaCustomListView list = new PridaliaCustomListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // A height of 0 with weight 1 lets the list take all the free space, keeping the button at
        // the bottom.
        rootView.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        PridaliaCustomButton cancelButton = new PridaliaCustomButton(getActivity());
        cancelButton.setText(R.string.activity_cancel_payment_title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRequests();
            }
        });
        rootView.addView(cancelButton);
        showInvoices();
        return rootView;
    }

    private void showInvoices() {
        adapter.clear();
        for (InvoiceData invoice : invoices) {
            // Each row reads receiver name, total and status separated by spaces; with no
            // receiver, the row starts with a space.
            String receiver = invoice.getInvReceiver() == null ? ""
                    : invoice.getInvReceiver().getFirstName() + " " + invoice.getInvReceiver().getLastName();
            adapter.add(receiver + " " + invoice.getInvTotal() + " " + invoice.getInvStatus());
        }
        adapter.notifyDataSetChanged();
    }

    /** Cancels every deletable invoice shown; the task calls back updateInvoiceDetails. */
    @SuppressWarnings("unchecked")
    private void cancelRequests() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        for (InvoiceData invoice : invoices) {
            // parseBoolean is true only for "true" in any case, so a null or other flag counts as
            // not deletable.
            if (Boolean.parseBoolean(invoice.getIsDeletable()) && invoice.getInvId() != null) {
                // Each invoice adds its own pair, all under the same parameter name.
                params.add(new BasicNameValuePair(R$1.toString("", 405), invoice.getInvId().toString()));
            }
        }
        // With nothing deletable, no task is started and the screen stays as it is.
        if (!params.isEmpty()) {
            new CancelRequestAsyncHelper(getActivity(), true, this).execute(new ArrayList[] {params});
        }
    }

    @Override
    public void updateInvoiceDetails(List<InvoiceData> invoices) {
        // A null result leaves the current rows untouched.
        if (invoices == null) {
            return;
        }
        this.invoices.clear();
        this.invoices.addAll(invoices);
        // The adapter exists only after onCreateView, so an early callback stores the data without
        // trying to render it.
        if (adapter != null) {
            showInvoices();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getView(), getString(R.string.pop_activity));
    }

    @Override
    public void onBackPress() {
        // While the session is active, back is ignored and the screen stays open.
        if (!SessionState2.getInstance().isActive()) {
            getActivity().getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }
}
