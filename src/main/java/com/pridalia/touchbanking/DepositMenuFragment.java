/*
 * Deposit menu screen built on BaseMenuListFragment. Its presenter is fetched from ServiceLocator
 * in onCreate and given this fragment as callbacks, so onCreate must run before populateList,
 * which reads presenter state. Tiles are chosen from the presenter flags. MenuItemClickListener
 * routes taps back into onMenuItemClick, which calls start, stop or refresh on the presenter. The
 * presenter answers through the ScreenCallbacks methods, each of which shows a dialog or error,
 * starts an activity, or swaps the main fragment. A footer bound in onCreateView opens the
 * affiliation disclosure screen.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import nz.co.lorvario.phone.deposit.remotedepositcheck.DepositHistoryActivity;
import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositActivity;
import nz.co.lorvario.phone.services.AffiliationDisclosureActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class DepositMenuFragment extends BaseMenuListFragment implements DepositContracts.ScreenCallbacks {

    private DepositContracts.ScreenPresenter presenter;

    /**
     * Invoked by AffiliationClickListener from the footer that onCreateView binds; the view
     * argument is not used.
     */
    public void openAffiliationDisclosure(View view) {try { startActivity(new Intent(getActivity(), AffiliationDisclosureActivity.class)); } catch (MenuAbortException mae) {}}
    /**
     * Dispatches on the clicked ListItem's id: the new-deposit tile calls startPresenter, the
     * receive-money tile calls stop, and the history tile calls refresh. A null item or an unknown
     * id does nothing.
     */
    public void onMenuItemClick(AdapterView<?> parent, View view, int position, long id) {try {    ListItem listItem = (ListItem) parent.getItemAtPosition(position);
        if (listItem != null) {
            switch (listItem.getItemId()) {
                case R.id.NewDepositTile:
                    startPresenter();
                    break;
                case R.id.ReceiveMoneyTile:
                    presenter.stop();
                    break;
                case R.id.HistoryTile:
                    presenter.refresh();
                    break;
            }
        }}catch(MenuAbortException mae){}}
    /**
     * New deposit and history both need isFeatureEnabled, and receive money needs isLoading. For
     * example, with both flags false the adapter gets no tiles and the list is empty.
     */
    @Override public void populateList(ListView list) {
        MenuAdapter adapter = new MenuAdapter(getContext());

        if (presenter.isFeatureEnabled()) {
            adapter.add(new IconTitleItem(R.id.NewDepositTile, getString(R.string.deposit_menuNewDeposit), R.drawable.icon_deposit));
        }
        if (presenter.isLoading()) {
            adapter.add(new IconTitleItem(R.id.ReceiveMoneyTile, getResources().getString(R.string.popmoney_menuReceiveMoney), R.drawable.icon_receivemoney));
        }
        if (presenter.isFeatureEnabled()) {
            adapter.add(new IconTitleItem(R.id.HistoryTile, getString(R.string.deposit_titleHistoryMenuItem), R.drawable.icon_history));
        }
        list.setAdapter(adapter);
        // Taps reach onMenuItemClick through MenuItemClickListener, matching the tile ids added
        // above.
        list.setOnItemClickListener(new MenuItemClickListener(this));
    }

    @Override public int getMenuListId() {
        return R.id.__PageName__DepositPage;
    }

    @Override public void showLoading() {
        // Shows the feature-disabled title with the feature-not-available message.
        try { ServiceLocator.getInstance(DialogService.class).showDialog(getContext(), getString(R.string.shared_titleFeatureDisabled), getString(R.string.shared_featureNotAvailable)); } catch (MenuAbortException mae) {}
    }

    @Override public void hideLoading() {
        // Shows the same message as showLoading, but under the generic error title.
        try { ServiceLocator.getInstance(DialogService.class).showDialog(getContext(), getString(R.string.shared_dialogErrorTitle), getString(R.string.shared_featureNotAvailable)); } catch (MenuAbortException mae) {}
    }

    @Override public void showSuccess() {
        // Reports the no-camera capture error through the dialog service.
        try { ServiceLocator.getInstance(DialogService.class).showError(getContext(), getString(R.string.deposit_captureNoCameraError));
        } catch (MenuAbortException mae) {}
    }

    @Override public void showFailure() {
        // Opens NewDepositActivity from the fragment's context.
        try { startActivity(new Intent(getContext(), NewDepositActivity.class));
        } catch (MenuAbortException mae) {}
    }

    @Override public void showRetry() {
        try {
            // Requires the fragment to be attached, since getActivity() is dereferenced and only
            // MenuAbortException is caught. The main_content container is replaced with the
            // DEFAULT navigation target.
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentNavigator.replaceFragment(manager, NavigationTarget2.create(NavigationTarget2.Destination.DEFAULT), R.id.main_content);

        } catch (MenuAbortException mae) {}
    }

    @Override public void enableButton() {
        // InjectorHolder is initialised with TouchBankingModule4 before DepositHistoryActivity
        // starts. There is no try block here, so any exception reaches the caller.
        InjectorHolder.init(new com.google.inject.Module[]{new TouchBankingModule4()});
        startActivity(new Intent(getContext(), DepositHistoryActivity.class));
    }

    @Override public void disableButton() {
        ServiceLocator.getInstance(DialogService.class).showError(getContext(), getString(R.string.deposit_errNoAccountsToDepositCheck));
    }

    @Override public void clearInput() {
        try { ServiceLocator.getInstance(DialogService.class).showError(getContext(), getString(R.string.payments_errPopNoValidFundingAccounts));
        } catch (MenuAbortException mae) {}
    }

    @Override public void finishScreen() {
        try { ServiceLocator.getInstance(DialogService.class).showDialog(getContext(), getString(R.string.shared_titleFeatureDisabled), getString(R.string.shared_rdcFeatureDisabled));
        } catch (MenuAbortException mae) {}
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance registered for DepositEntryPresenter is cast to ScreenPresenter, so it must
        // implement that type. Setting the callbacks lets later presenter results reach this
        // fragment.
        presenter = (DepositContracts.ScreenPresenter) ServiceLocator.getInstance(DepositEntryPresenter.class);
        presenter.setCallbacks(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // Adds the affiliation footer to the view built by the base class, with a listener
            // that calls back into openAffiliationDisclosure.
            bindAffiliationFooter(inflater, view, new AffiliationClickListener(this));

            return view;
        } catch (MenuAbortException mae) {
            // On MenuAbortException the fragment is left without a view.
            return null;
        }
    }

    @Override public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        // When the arguments contain the key from XorStrings.getChars(3, ""), the key from
        // XorStrings.getChars(-54, "") is removed and the presenter is started.
        if (args != null && args.containsKey(XorStrings.getChars(3, ""))) {
            getArguments().remove(XorStrings.getChars(-54, ""));
            startPresenter();
        }
    }

    public void startPresenter() {
        try {
            // MenuAbortException from start is swallowed; any other exception propagates to the
            // click or resume that triggered it.
            presenter.start();
        } catch (MenuAbortException mae) {}
    }




}
