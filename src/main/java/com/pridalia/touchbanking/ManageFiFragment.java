/*
 * Shows the saved financial institutions in a list, with a tappable header for adding one and a
 * delete icon on each row. Both actions are confirmed through dialogs built here and shown by the
 * injected dialog controller. Each dialog attaches an event object to its Yes button, and the
 * fragment's @Subscribe handlers receive those events while it is registered on the event bus
 * between onStart and onStop. Confirming an add marks the app logged out and enables branding.
 * Confirming a removal clears the fingerprint token, the cached branding and the stored entry,
 * then either logs out, if the entry was first in the list, or refreshes the list.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridalia.fingerprint.FingerprintApi;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * A Fragment that lists the saved financial institutions and lets the user add or remove them
 */
public class ManageFiFragment extends BaseToolbarFragment {

  public static final String TAG9 = ManageFiFragment.class.getSimpleName();

  private ListView bankList;

  @Inject
  private DialogController dialogManager;

  /**
   * Looked up in onCreateView and used by onRemoveFIEvent to delete entries by identifier.
   */
  private SavedLocationStore fiManager;

  /**
   * Created in onCreateView; onRemoveFIEvent calls notifyDataSetChanged on it to redraw the list
   * after a non-current removal.
   */
  private BankListAdapter bankAdapter;

  public static ManageFiFragment newInstance() {
    try {
      return new ManageFiFragment();
    } catch (IgnoredException e) {
      return null;
    }
  }

  /**
   * Asks the user to confirm adding a financial institution
   */
  private void showAddFIDialog() {
    // Yes carries a SessionEvent, which onSessionEvent handles; No has no event attached.
    AlertDialogConfig dialog =
        new AlertDialogConfig.DialogBuilder(getString(R.string.login_lbl_addFI), getString(R.string.shared_btnYes))
            .setPositiveEvent(new SessionEvent()).setNegativeButton(getString(R.string.shared_btnNo)).setTitle(getString(R.string.shared_dialog_confirm_title))
            .build();
    dialogManager.showDialog(dialog);
  }

  /**
   * Positions count the header added in onCreateView, so 0 is the header and 1 is the first bank.
   * Data rows are ignored here because deletion goes through each row's icon.
   */
  public final void onBankItemClick(AdapterView<?> parent, View view, int position, long id) {

    // Position 0 is the header
    if (position == 0) {
      showAddFIDialog();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_manage_fi, container, false);
    // Inflate the layout for this fragment
    setupBasicToolbar(view, true);
    setTitleText(getString(R.string.shared_manageFITitle));

    fiManager = ServiceLocator.getInstance(SavedLocationStore.class);

    bankList = (ListView) view.findViewById(R.id.BankList);

    // Inflated against bankList only for its layout params (attach is false); addHeaderView
    // attaches it.
    View header = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_managefi_header, bankList, false);

    // Added before setAdapter, which older ListView versions require; from here on every click
    // position is offset by one.
    bankList.addHeaderView(header);

    bankList.setOnItemClickListener(new BankItemClickListener(this));

    bankAdapter = new BankListAdapter(getActivity());
    bankList.setAdapter(bankAdapter);
    return view;
  }

  @Override
  public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
    try {
      super.onVisibilitiesChanged(visibilities);
      // Adds BankList as visible after the superclass has filled in its entries; the caller's list
      // is changed in place.
      visibilities.add(new Pair<Integer, Boolean>(R.id.BankList, true));
    } catch (IgnoredException e) {
    }
  }

  /**
   * Gives the inner adapter's confirmRemove access to the injected controller.
   */
  public static DialogController getDialogManager(ManageFiFragment owner) {
    return owner.dialogManager;
  }

  /**
   * Inner, non-static adapter, so it can call getString and reach the fragment's dialog
   * controller; its rows come from the banks list that getCount refreshes.
   */
  class BankListAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Refreshed on each getCount call; getBankItem, getView and confirmRemove all read this copy,
     * so it stays null until getCount first runs.
     */
    private List<AuthToken2> banks;

    public BankListAdapter(Context context) {
      this.context = context;
    }

    public final void onRemoveClick(int position, View view) {
      try {
        confirmRemove(position);
      } catch (IgnoredException e) {
      }
    }

    @Override
    public int getCount() {

      // Nothing to list without a kernel
      if (ServiceLocator.getKernel() == null)
        return 0;

      SavedLocationStore locationStore = ServiceLocator.getInstance(SavedLocationStore.class);
      // ListView calls getCount on layout and after notifyDataSetChanged, so re-reading here picks
      // up removals made by onRemoveFIEvent.
      this.banks = locationStore.getItems();

      return this.banks.size();
    }

    /**
     * Takes an adapter position (0 is the first bank), not the ListView position, which includes
     * the header.
     */
    public AuthToken2 getBankItem(int position) {

      AuthToken2 bud2 = null;
      try {

        bud2 = banks.get(position);
      } catch (IgnoredException e) {
        return null;
      }
      return bud2;
    }

    @Override
    public Object getItem(int position) {
      Object item = null;
      try {
        item = getBankItem(position);
      } catch (IgnoredException e) {
        return null;
      }
      return item;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      View view = convertView;
      // Reuses a recycled row when ListView supplies one and inflates only new rows.
      if (view == null) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.listitem_manage_fi, parent, false);
      }

      TextView fiNameView = (TextView) view.findViewById(R.id.listitem_manage_fi_tv_name);
      fiNameView.setText(getBankItem(position).getName());

      ImageView removeView = (ImageView) view.findViewById(R.id.listitem_manage_fi_img_delete);
      // A new listener capturing this position is attached on every bind, so a recycled row's
      // delete icon refers to the row it now shows.
      new LazyOnClickListener().attach(removeView, new RemoveClickListener(this, position));
      return view;
    }

    /**
     * Example: with banks [A, B], position 0 matches banks.get(0), so currentFI is true and the
     * current-FI wording is used; position 1 (B) gives false.
     */
    public final void confirmRemove(final int position) {

      String identifer = getBankItem(position).getIdentifier();

      // The first stored entry is treated as the current institution; entries are compared by
      // identifier.
      boolean currentFI = identifer.equals(banks.get(0).getIdentifier());
      String title =
          currentFI
              ? getString(R.string.login_lbl_removeCurrentFI)
              : getString(R.string.login_lbl_removeFI);

      // Yes carries a RemoveFIEvent with the identifier and the current flag, which
      // onRemoveFIEvent handles.
      AlertDialogConfig dialog =
          new AlertDialogConfig.DialogBuilder(title, getString(R.string.shared_btnYes))
              .setPositiveEvent(new RemoveFIEvent(getBankItem(position).getIdentifier(), currentFI))
              .setNegativeButton(getString(R.string.shared_btnNo)).setTitle(getString(R.string.shared_dialog_confirm_title)).build();

      // The dialog controller is a field of the fragment, so it is reached through the outer
      // instance.
      ManageFiFragment.getDialogManager(ManageFiFragment.this).showDialog(dialog);
    }
  }

  @Override
  public void onStart() {
    try {
      super.onStart();

      // Register event bus
      EventBusManager eventBusManager = ServiceLocator.getInstance(EventBusManager.class);
      // Registered here and unregistered in onStop, so the handlers below run only while the
      // fragment is started.
      eventBusManager.register2(this);
    } catch (IgnoredException e) {
    }
  }

  @Override
  public void onStop() {
    try {
      super.onStop();
      EventBusManager eventBus = ServiceLocator.getInstance(EventBusManager.class);
      eventBus.unregister2(this);
    } catch (IgnoredException e) {
    }
  }

  /**
   * Event posted when the user confirms adding a financial institution
   */
  private final static class SessionEvent implements Serializable {
  }

  /**
   * Called when the user confirms adding a financial institution
   */
  @Subscribe
  public void onSessionEvent(ManageFiFragment.SessionEvent event) {
    // Logging out and enabling branding is the whole add flow here; this fragment does not
    // navigate.
    MobilitiApplication application = (MobilitiApplication) getActivity().getApplication();
    application.setLoggedIn(false);
    BrandingSettings.enabled = true;
  }

  /**
   * Holds the removed entry's identifier and whether it was the first (current) entry.
   */
  private final static class RemoveFIEvent implements Serializable {

    public RemoveFIEvent(String token, boolean current) {
      this.token = token;
      this.current = current;
    }

    private String token;
    private boolean current;

  }

  /**
   * Called when a FI removed
   */
  @Subscribe
  public void onRemoveFIEvent(RemoveFIEvent event) {
    // Remove finger print, if any
    FingerprintApi.deleteFingerprintToken(event.token);
    // Clear cached branding of the removed FI
    BrandingCacheManager brandingCacheManager = ServiceLocator.getInstance(BrandingCacheManager.class);
    // The fingerprint token and cached branding are cleared before the store entry is removed; all
    // three are keyed by the same identifier.
    brandingCacheManager.clearToken(getContext(), event.token);
    fiManager.removeByKey(event.token);

    // Removing the current institution logs out instead of refreshing; otherwise
    // notifyDataSetChanged triggers getCount, which re-reads the store.
    if (event.current) {
      MobilitiApplication application = (MobilitiApplication) getActivity().getApplication();
      application.setLoggedIn(false);
    }
    // update UI
    else {
      bankAdapter.notifyDataSetChanged();
    }
  }
}
