/*
 * Builds the More tab menu and routes taps on it. populateList fills a fresh MenuAdapter in a
 * fixed order: statements when MoreMenuPresenter has a More-menu area, the FeatureHandler alerts
 * tile, locations, contact us, fingerprint settings, manage institutions in unbranded apps only,
 * the CustomLinkManager landing links, then logout. onItemClick dispatches on the tapped item's
 * id. onDeferred refills the list on the existing view, and onDelayed consumes a one-shot argument
 * to open the statements.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import nz.co.lorvario.phone.location.LocationActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * The More tab: the statements row, the bank's custom links and sign-off.
 */
public class IntentHandler extends BaseMenuListFragment implements AdapterView.OnItemClickListener, IntentContract.IntentHandler {

    @Override
    public int getMenuListId() {
        return R.id.__PageName__MorePage;
    }

    @Override
    public void populateList(ListView listView) {
        MoreMenuPresenter presenter = ServiceLocator.getInstance(MoreMenuPresenter.class);
        MenuAdapter adapter = new MenuAdapter(getContext());
        if (presenter.hasMoreMenuArea()) {
            adapter.add(new IconTitleItem(R.id.StatementsTile, getString(R.string.statements_moreMenuTitle), R.drawable.icon_mail));
        }
        // onItemClick opens alerts only when this tile's id is R.id.notifi_tile; any other id
        // falls through to the custom-link branch.
        adapter.add(ServiceLocator.getInstance(FeatureHandler.class).createTile(getContext()));
        adapter.add(new IconTitleItem(R.id.LocationsTile, getString(R.string.shell_menuLocations), R.drawable.icon_branch));
        adapter.add(new IconTitleItem(R.id.ContactUsTile, getString(R.string.shell_menuContactUs), R.drawable.icon_callus));
        adapter.add(new IconTitleItem(R.id.FingerprintSettingsTile, getString(R.string.fingerprint_lblFingerprintLogin), R.drawable.icon_fingerprint_login));
        if (!BrandingSettings.isBrandedApp()) {
            adapter.add(new IconTitleItem(R.id.ManageFiTile, getString(R.string.shared_manageFITitle), R.drawable.bank));
        }
        // Custom links sit between the fixed tiles and logout; their ids reach openCustomLink in
        // the final else branch.
        adapter.addAll(ServiceLocator.getInstance(CustomLinkManager.class).getLandingLinks(getResources()));
        adapter.add(new IconTitleItem(R.id.LogoutTile, getString(R.string.shared_btnLogout), R.drawable.icon_history));
        listView.setAdapter(adapter);
        // This fragment handles the taps, so every row goes through onItemClick.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Starting the activity from the fragment needs it to be attached to an activity.
        startActivity(intent);
    }

    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Gives callers outside the list the same dispatch as a real tap.
        onItemClick(parent, view, position, id);
    }

    /** Rebuilds the menu, e.g. once the custom links have arrived. */
    public void onDeferred() {
        View view = getView();
        if (view != null) {
            // A new adapter replaces the old one, so rows are never duplicated; nothing happens
            // before the view exists or after it is gone.
            populateList((ListView) view.findViewById(R.id.OptionsListView));
        }
    }

    /** Acts on a navigation MainTabsFragment left in the arguments: opens the statements once. */
    public void onDelayed() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(StringFog.getChars(147, ""))) {
            // Removing the key before acting makes the statements open once, even if onDelayed
            // runs again with the same arguments.
            args.remove(StringFog.getChars(147, ""));
            ServiceLocator.getInstance(MoreMenuPresenter.class).onMoreMenuClicked(getActivity());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        ListItem item = (ListItem) parent.getItemAtPosition(position);
        // A position with no row item is ignored.
        if (item == null) {
            return;
        }
        int itemId = item.getItemId();
        if (itemId == R.id.StatementsTile) {
            ServiceLocator.getInstance(MoreMenuPresenter.class).onMoreMenuClicked(getActivity());
        } else if (itemId == R.id.notifi_tile) {
            ServiceLocator.getInstance(FeatureHandler.class).openNotifi();
        } else if (itemId == R.id.LocationsTile) {
            LocationActivity.start(getActivity());
        } else if (itemId == R.id.ContactUsTile) {
            new ContactUsDialogFragment().show(getFragmentManager(), ContactUsDialogFragment.class.getSimpleName());
        } else if (itemId == R.id.FingerprintSettingsTile) {
            ((BaseDraggableActivity) getActivity()).openSettings();
        } else if (itemId == R.id.ManageFiTile) {
            FragmentNavigator.replaceFragment(getActivity().getSupportFragmentManager(), ManageFiFragment.newInstance(), R.id.main_content);
        } else if (itemId == R.id.LogoutTile) {
            ServiceLocator.getInstance(DialogService.class).showLogoutConfirmation(getContext());
        } else {
            // Every id not matched above is taken to be a custom link id.
            ServiceLocator.getInstance(CustomLinkManager.class).openCustomLink(itemId, getActivity());
        }
    }
}
