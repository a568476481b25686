/*
 * Lists the incoming payments kept in the session data from the SSO exchange, one row per payment
 * showing the sender's name. Tapping a row stores that payment's id, name and the whole list in
 * the session and opens ReceivePayment. Because the payments field and the adapter's rows are
 * filled in the same loop, a row's position is also that payment's index in the field.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.dto.Payment;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * The P2P to-do list: the incoming payments waiting to be accepted. A row opens the
 * receive-payment screen; the help button opens the to-do help page.
 */
public class Overview extends TouchBankingFragment {

    private final List<Payment> payments = new ArrayList<Payment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);

        PopSsoData ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", 2679));
        // The view is built again each time the fragment comes back from the back stack, so the
        // list is emptied first; without this, every rebuild would append the same payments again
        // and rows would stop matching indexes.
        payments.clear();
        List<String> rows = new ArrayList<String>();
        // A missing session object, a missing reply or an empty payment array all leave both lists
        // empty, so the screen shows an empty list rather than failing.
        if (ssoData != null && ssoData.getGetPaymentsWSRs() != null
                && !BankingUtils.isEmptyArray(ssoData.getGetPaymentsWSRs().getPayment())) {
            for (Payment payment : ssoData.getGetPaymentsWSRs().getPayment()) {
                payments.add(payment);
                rows.add(payment.getPersonName());
            }
        }
        PridaliaCustomListView list = new PridaliaCustomListView(getActivity());
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the payments field directly. For example, the third row
                // (position 2) opens payments.get(2), the payment whose name was added third.
                openPayment(payments.get(position));
            }
        });
        rootView.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        PridaliaCustomButton helpButton = new PridaliaCustomButton(getActivity());
        helpButton.setText(R.string.pop_todo_help_button);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(new TodoHelp(), getSessionId(), true);
            }
        });
        rootView.addView(helpButton);
        return rootView;
    }

    /** Keeps the chosen payment in the session for the receive-payment screens and opens them. */
    private void openPayment(Payment payment) {
        SessionState2 session = SessionState2.getInstance();
        session.setAttribute(XorStrings.getChars(-43, ""), payment.getTransactionId());
        session.setAttribute(XorStrings.getChars(5, ""), payment.getPersonName());
        // The whole list goes into the session as well as the chosen payment, so the receive
        // screens can see the other pending payments.
        session.setAttribute(XorStrings.getChars(104, ""), payments);
        replaceFragment(new ReceivePayment(), getSessionId(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getView(), getString(R.string.pop_todo));
    }

    @Override
    public void onBackPress() {
        // Back navigation is ignored while the session reports itself active, so the user cannot
        // leave in the middle of a request.
        if (!SessionState2.getInstance().isActive()) {
            getActivity().getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }
}
