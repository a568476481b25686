package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.sso.R;
import com.pridalia.sso.models.DisplayAreas;
import com.pridalia.sso.models.LoadTypes;
import com.pridalia.sso.models.Type;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for dealing with SSO activities when links are being opened.  Handles adding menu items,
 * opening them and handling the returning requests
 */
public class SsoLinkListPresenter {

  @Inject private PageLauncher pageLauncher;
  @Inject private SsoService apiService;
  @Inject private AreaRegistry linkRepository;
  @Inject private DialogService dialogHelper;

  private PageResultCallback callback;
  private FragmentActivity activity;
  private ServiceItem selectedItem;

  /**
   * Adds views for items that should appear on the front page.
   * @param view view to add views to
   * @param activity the parent activity
   * @param pageIds a map of logo keys to image resource IDs
   * @param callback callback that is executed once a page is returned
   */
  public void populateLandingPage(final ViewGroup view,
                                  final FragmentActivity activity,
                                  final Map<String, Integer> pageIds,
                                  final PageResultCallback callback) {
    if (!hasItems()) return;

    this.callback = callback;
    pageLauncher.setPageIds(pageIds);

    int i = 1;
    for (ServiceItem item : linkRepository.getItems()) {
      if (!item.getDisplayAreas().contains(DisplayAreas.LandingPage) || !isLaunchable(item))
        continue;

      item.setPosition(i);
      addItemView(view, item, activity);
      i++;
    }
  }

  private boolean isLaunchable(final ServiceItem item) {
    return item.getLoadType() != LoadTypes.BillPayPlugin && item.getType() != Type.EDD;
  }


  /**
   * Check whether there are any items to be displayed
   */
  public boolean hasItems() {
    try {
      return linkRepository.getItems().size() > 0;
    } catch (SsoStateException ignored) {
      // ignore
    }

    return false;
  }

  /**
   * Navigate to an item at a given location
   * @param location the view id the item was registered under
   * @param activity parent activity
   * @return true if item was launched, false otherwise
   */
  public boolean openItemAt(int location, final FragmentActivity activity) {
    try {
      final ServiceItem item = pageLauncher.getItem(location);
      if (item == null) return false;
      trackAndOpen(item, activity);
      return true;
    } catch (SsoStateException ignored) {
      // ignore
    }

    return false;
  }

  /**
   * Checks if there are any items designated for the More Menu
   * @return boolean representing whether they exist or not.
   */
  public boolean hasMoreMenuItems() {
    try {
      if (!hasItems()) return false;

      for (ServiceItem item : linkRepository.getItems()) {
        if (!item.getDisplayAreas().contains(DisplayAreas.MoreMenu)) continue;
        else if (item.getLoadType().equals(LoadTypes.BillPayPlugin)) continue;
        else return true;
      }
    } catch (SsoStateException ignored) {
      // ignore
    }

    return false;
  }
  /**
   * Entry point for the more menu fragment to register links that should be associated to menu items.
   * @param adapter adapter for menu items
   * @param activity parent activity for the menu
   * @param pageIds a map of logo keys to image resource IDs
   * @param callback callback for items that open within the application
   */
  public void populateMoreMenu(
      final BaseMenuListFragment.MenuAdapter adapter,
      final FragmentActivity activity,
      final Map<String, Integer> pageIds,
      final PageResultCallback callback) {
    if (!hasItems()) return;

    this.callback = callback;
    pageLauncher.setPageIds(pageIds);
    pageLauncher.clearItems();

    int i = 1;
    for (ServiceItem item : linkRepository.getItems()) {
      if (!item.getDisplayAreas().contains(DisplayAreas.MoreMenu) || !isLaunchable(item))
        continue;
      else {
        item.setPosition(i);
        adapter.add(pageLauncher.registerItem(item));
        i++;
      }
    }
  }

  @SuppressWarnings("unused")
  public final void onItemClicked(final ServiceItem item, final FragmentActivity activity, final View view) {
    try {
      trackAndOpen(item, activity);
    } catch (SsoStateException ignored) {
      // ignored
    }
  }

  public void setCallback(final PageResultCallback callback) {
    this.callback = callback;
  }

  private final void trackAndOpen(final ServiceItem item, final FragmentActivity context) {
    String action;

    try {
      action = context.getString(R.string.analytics_action_ssoframework);
      EventTracker.trackAsync(new TrackingEvent(action, buildAnalyticsParams(item)));
      openLink(item, context);
    } catch (SsoStateException ignored) {
      // ignore
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onLaunchRequest(final LaunchRequest request) {
    try {
      unregisterBus();
      openWebView(request.item, request.activity);
    } catch (SsoStateException ignored) {
      // ignore
    }
  }


  @SuppressWarnings("unused")
  @Subscribe
  public void onStopEvent(final StopEvent event) {
    unregisterBus();
  }

  public void openLink(final ServiceItem item, final FragmentActivity activity) {
    if (item.getLoadType() == LoadTypes.WebView) openWebView(item, activity);
    else promptUser(item, activity);
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void onResult(SsoErrorsLoader response) {
    unregisterBus();
    LoadingViewHelper.hide(activity);

    if (!response.isSuccessful()) {
      response.notifyResult();
      return;
    }

    final SsoPage page = response.getResult();

    if (TextUtils.isEmpty(page.getUrl()) || page.getType() == null || page.getParameters().isEmpty()) {
      response.notifyResult();
    } else {
      if (this.selectedItem.getLoadType() == LoadTypes.WebView) {
        this.callback.onResultReceived(page, this.selectedItem.getDisplayName());
      } else {
        pageLauncher.openPage(page, this.activity, this.callback.getRequestCode());
      }
    }
  }

  private final Map<String, Object> buildAnalyticsParams(ServiceItem item) {
    Map<String, Object> retVal;

    try {
      String key;

      retVal = new HashMap<>();
      key = R$1.toString("", 5);
      retVal.put(key, item.getPosition());
    } catch (SsoStateException ignored) {
      // ignore
      retVal = null;
    }

    return retVal;
  }

  private final void openWebView(final ServiceItem item, final FragmentActivity activity) {
    this.selectedItem = item;
    this.activity = activity;
    LoadingViewHelper.show(activity);
    registerBus();
    apiService.requestSso(item.getUrl());
  }

  private final void promptUser(final ServiceItem item, final FragmentActivity activity) {
    registerBus();

    final StopEvent cancelExtra = new StopEvent();

    final ClickToCallDialogFragment.Builder builder =
        new ClickToCallDialogFragment.Builder(
            activity.getString(R.string.shared_confirmOpenCustomLink),
            activity.getString(R.string.shared_btnOk))
            .setExtra(new LaunchRequest(item, activity))
            .setTitle(activity.getString(R.string.shared_btnCancel))
                // this will be displayed as a "cancel" button to the user
            .setSecondaryExtra(cancelExtra)
            .setTertiaryExtra(cancelExtra)
            .setTag(activity.getString(R.string.shared_dialog_confirm_title));

    dialogHelper.show(builder.build());
  }

  private final void unregisterBus() {
    ServiceLocator.getInstance(EventBusManager.class).unregister(this);
    ServiceLocator.getInstance(SsoResponseHandler.class).unregister(this);
  }

  private final void registerBus() {
    try {
      ServiceLocator.getInstance(EventBusManager.class).register(this);
      ServiceLocator.getInstance(SsoResponseHandler.class).register(this);
    } catch (SsoStateException ignored) {
      // ignore
    }
  }

  private final void addItemView(final ViewGroup parentView, final ServiceItem item, final FragmentActivity activity) {
    final View view;
    final TextView tv;
    final View img;
    final LayoutInflater inflater;

    inflater = LayoutInflater.from(activity);
    view = inflater.inflate(R.layout.listitem_sso, parentView, false);
    tv = (TextView) view.findViewById(R.id.sso_displayName);
    tv.setText(item.getDisplayName());
    img = view.findViewById(R.id.sso_logo);

    img.setBackgroundResource(pageLauncher.idForKey(String.valueOf(item.getLogoId())));
    view.setOnClickListener(new ItemClickListener(this, item, activity));

    if (parentView instanceof ListView) {
      ((ListView) parentView).addFooterView(view);
    } else {
      parentView.addView(view);
    }
  }

  public static final class LaunchRequest implements Serializable {
    public ServiceItem item;
    public FragmentActivity activity;

    public LaunchRequest(final ServiceItem item, final FragmentActivity activity) {
      this.item = item;
      this.activity = activity;
    }
  }

  public static final class StopEvent implements Serializable {
  }
}
