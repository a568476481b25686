/*
 * Screen for one alert group. onCreateView reads the selected group from SelectedItemHolder, puts
 * its name in the toolbar and lists its event types with an EventAlertAdapter. A toggle
 * deep-copies the group, changes the flag on the copy, shows a busy indicator and sends the change
 * through NotifiApi. The reply comes as an UpdateSubscriptionsRequest on PushBus, which the
 * fragment receives only between onStart and onStop. On success the copy becomes the selected
 * group and the adapter's list is refilled in place, so the shown group changes only after the
 * request reports success.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.notifi.R;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class AlertsFragment extends BaseFragment6 implements EventAlertAdapter.EventAlertListener{

  public static AlertsFragment create() {
    try {
      return new AlertsFragment();
    } catch (CategoryFragmentException e) {
      return null;
    }
  }

  @Override
  public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
    try {
      super.onVisibilitiesChanged(visibilities);

      // Marks the category container as shrinkable, in addition to the entries the base class
      // added.
      int id = R.id.shrinkable_event_category_container;
      Pair<Integer, Boolean> pair = new Pair<>(id, true);

      visibilities.add(pair);
    } catch (CategoryFragmentException e) {
    }
  }

  @Override
  public void onAlertToggled(int position, boolean enabled) {

    SecurityAlertGroup copy;
    // The shown group stays unchanged while the request is pending; if the request fails, the copy
    // is simply replaced at the next toggle.
    copy = DeepCopy.deepCopy(category);

    pendingCategory = copy;
    // position indexes the copy's event types, which match the adapter rows because both come from
    // the same group.
    EventType alert = pendingCategory.getEventTypes().get(position);

    alert.setEnabled(enabled);

    ActivityHelper.show(getActivity());

    // The request takes the group name from the original and the alert from the copy, which holds
    // the new enabled flag.
    AlertAccountData data = SubscriptionManager.fromEventType(category.getName(), alert);
    alertStore.updateSubscriptions(data);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    try {
      SecurityAlertGroup category = (SecurityAlertGroup) selection.getSelected();
      this.category = category;

      final View root = inflater.inflate(R.layout.notifi_event_category_fragment, container, false);

      setupBasicToolbar(root, true);

      setTitleText(this.category.getName());

      List<EventType> items = category.getEventTypes();

        // alerts keeps the adapter's list reference so that onCategoriesLoaded can clear and
        // refill it without creating a new adapter.
        adapter = new EventAlertAdapter(alerts = items, this);
      ((RecyclerView)root.findViewById(R.id.event_alerts_list)).setAdapter(adapter);

      final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      ((RecyclerView)root.findViewById(R.id.event_alerts_list)).setLayoutManager(layoutManager);

      return root;
    } catch (CategoryFragmentException e) {
      return null;
    }
  }

  @Override
  public void onStart() {
    try {
      super.onStart();
      // Because the fragment unregisters in onStop, update results that arrive while it is stopped
      // are not delivered to it.
      ServiceLocator.getInstance(PushBus.class).register(this);
    } catch (CategoryFragmentException e) {
    }
  }

  @Override
  public void onStop() {
    try {
      super.onStop();
      ServiceLocator.getInstance(PushBus.class).unregister(this);
    } catch (CategoryFragmentException e) {
    }
  }

  @Subscribe
  public void onCategoriesLoaded(final UpdateSubscriptionsRequest request) {
    ActivityHelper.hide(getActivity());
    if(request.isSuccessful()) {

      // setSelected also writes the group back through SubscriptionManager at the holder's index,
      // and reading it back makes category the same object as pendingCategory.
      selection.setSelected(pendingCategory);
      this.category = (SecurityAlertGroup)selection.getSelected();

      alerts.clear();
      alerts.addAll(this.category.getEventTypes());

    }
    else {
      // On failure, category and alerts keep their old values, so the notify below rebinds the
      // rows from unchanged data.
      request.notifyResult();
    }
    // This runs on both outcomes, so the list is redrawn even when nothing changed.
    adapter.notifyDataSetChanged();
  }

  @Inject
  private SelectedItemHolder selection;

  private EventAlertAdapter adapter;

  private List<EventType> alerts;

  private SecurityAlertGroup pendingCategory;
  private SecurityAlertGroup category;

  @Inject
  private NotifiApi alertStore;
}
