/*
 * Hosts a payment plugin screen. It inflates a container under a basic toolbar with an empty title
 * and asks the injected controller to show loading and progress in that container. On a fresh
 * start it adds a TnSsoFragment into the container. The child's arguments are this fragment's
 * arguments plus a controller setting, this class's package and class names, and a false flag. The
 * add runs through AddFragmentAction, which calls back into addFragmentToTransaction.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.List;

public class PaymentsPluginFragment extends BaseToolbarFragment {

    @Inject
    private PaymentPluginController billPayController;

    private FrameLayout billPayContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payments_plugin, container, false);
        //noinspection ConstantConditions
        billPayContainer = (FrameLayout) view.findViewById(R.id.BillpayContainer);
        setupBasicToolbar(view, true);
        setTitleText("");
        return view;
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
        super.onVisibilitiesChanged(visibilities);
        // Appends the container's id, paired with true, after whatever entries the base class put
        // in the list.
        visibilities.add(new Pair<>(R.id.BillpayContainer, true));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses billPayContainer, so it must run after onCreateView has assigned it.
        setupPresenter();

        // Only on a fresh creation. After recreation the fragment manager restores the child, and
        // adding it again would place a second copy in the container.
        if (savedInstanceState == null) {
            showPluginFragment();
        }
    }

    public static PaymentsPluginFragment newInstance(Bundle arguments) {
        final PaymentsPluginFragment payService = new PaymentsPluginFragment();
        payService.setArguments(arguments);
        return payService;
    }

    private void showPluginFragment() {
        final TnSsoFragment pluginFragment = new TnSsoFragment();
        Bundle arguments = getArguments();
        // Null when the fragment was created without newInstance. Otherwise the same bundle is
        // modified in place and also becomes the child's arguments.
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString(StringDecoder.getChars(4, ""), this.billPayController.getSetting());
        arguments.putString(R$1.toString("", 5), this.getClass().getPackage().getName());
        arguments.putString(StringDecoder.getChars(34, ""), this.getClass().getName());
        arguments.putBoolean(StringDecoder.getChars(108, ""), false);
        pluginFragment.setArguments(arguments);

        FragmentTransactionKt.commitTransaction(getActivity().getSupportFragmentManager(), new AddFragmentAction(this, pluginFragment));
    }

    private void setupPresenter() {
        billPayController.showLoading(getActivity());
        billPayController.showProgress(billPayContainer.getId());
    }

    public final FragmentTransaction addFragmentToTransaction(TnSsoFragment fragment, FragmentTransaction transaction) {
        // Both the tag and the back stack entry use the child's class name, so popping that entry
        // removes the child from the container.
        transaction.add(billPayContainer.getId(), fragment, fragment.getClass().getName());
        transaction.addToBackStack(fragment.getClass().getName());
        return transaction;
    }
}
