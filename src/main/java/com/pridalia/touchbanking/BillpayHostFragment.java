/*
 * Hosts the bill-pay flow: it inflates a frame container, registers that container with the
 * injected session controller, and on first creation pushes the affiliation-disclosure fragment
 * with extra arguments. Later screens are swapped in through replaceWithBackStack, which
 * FragmentTransactionAction applies to a transaction. onCreateView must run before onViewCreated,
 * because setupContainer reads the container field that onCreateView assigns.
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

public class BillpayHostFragment extends BaseFragment6
{
    private FrameLayout container;
    @Inject
    private SessionController presenter;

    /**
     * Replaces the view with the id from ActivityProvider's getLayoutMode, using the fragment's
     * class name as both tag and back-stack name so Back returns to the prior screen; returns the
     * same transaction, or null if a HostFragmentFailure escapes.
     */
    public static final FragmentTransaction replaceWithBackStack(BillpayFragment2 fragment,
                                                                 FragmentTransaction transaction)
    {
        try
        {
            transaction.replace(ActivityProvider.getInstance().getLayoutMode(), fragment, fragment.getClass().getName());
            transaction.addToBackStack(fragment.getClass().getName());
            return transaction;
        }
        catch (HostFragmentFailure ignored)
        {
            return null;
        }
    }

    public static BillpayHostFragment newInstance(Bundle bundle)
    {
        try
        {
            BillpayHostFragment fragment = new BillpayHostFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        catch (HostFragmentFailure ignored)
        {
            return null;
        }
    }

    private final void setupContainer()
    {
        presenter.subscribeToSession(getActivity());
        presenter.applyLayout(container.getId(), container.getId());
    }

    private final void showFirstFragment()
    {
        BillpayFragment2 hostFragment = BillpayFragment2.getAffiliationDisclosure();
        // Reuses the host's own arguments when present so caller extras reach the first screen;
        // otherwise starts from an empty bundle.
        Bundle bundle = getArguments();
        if(bundle == null)
        {
            bundle = new Bundle();
        }

        // Adds the host's package and class names, a false flag and the presenter's adapter
        // setting, each under a key computed at runtime.
        bundle.putString(R$1.toString("", 5), getClass().getPackage().getName());
        bundle.putString(R$1.toString("", -119), getClass().getName());
        bundle.putBoolean(StringDecoder.getChars(6, ""), false);
        bundle.putString(R$1.toString("", 167), presenter.getAdapterSetting());
        hostFragment.setArguments(bundle);
        FragmentTransactionKt.commitTransaction(getActivity().getSupportFragmentManager(),
                new FragmentTransactionAction(hostFragment));
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities)
    {
        try
        {
            super.onVisibilitiesChanged(visibilities);
            // Runs after super, so the container entry is appended to the list the base class
            // built and marks the container visible.
            visibilities.add(new Pair<Integer, Boolean>(R.id.BillpayContainer, true));
        }
        catch (HostFragmentFailure ignored)
        {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
    {
        View view = inflater.inflate(R.layout.fragment_payments_plugin, container, false);
        this.container = (FrameLayout) view.findViewById(R.id.BillpayContainer);
        setupBasicToolbar(view, true);
        setTitleText("");
        return view;
    }

    @Override
    public void onViewCreated(View container, Bundle state)
    {
        super.onViewCreated(container, state);
        setupContainer();

        // A null state means first creation; on recreation the fragment manager restores fragments
        // it already held, so pushing again would add a duplicate.
        if (state == null)
        {
            showFirstFragment();
        }
    }
}
