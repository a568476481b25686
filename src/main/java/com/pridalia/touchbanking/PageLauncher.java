/*
 * Registers SSO items under generated view ids and opens their pages. registerItem stores an item
 * and returns a list entry whose icon comes from the logo-key map given to setPageIds, which must
 * run first since idForKey reads that map. openPage, depending on a boolean preference, shows the
 * page in a reflectively created fragment or sends the URL with its parameters to an external
 * activity.
 */
package com.pridalia.touchbanking;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.sso.R;
import com.google.inject.Inject;

import java.util.Map;

public class PageLauncher {

  private final static String TAG = PageLauncher.class.getName();
  @Inject private DialogService alerts;
  /**
   * Static, so every instance reads the map most recently passed to setPageIds.
   */
  private static Map<String, Integer> pageIds;
  private SparseArray<ServiceItem> items = new SparseArray<ServiceItem>();

  public ServiceItem getItem(int location) {
    try {
      return items.get(location);
    } catch (PageLookupException e) {
      // will be null
    }

    return null;
  }

  public ListItem registerItem(final ServiceItem item) {
    // The id keys items and is also given to IconTitleItem, so getItem can find this item from it
    // later.
    final int count = View.generateViewId();

    items.put(count, item);

    final int resId = idForKey(String.valueOf(item.getLogoId()));

    return new IconTitleItem(count, item.getDisplayName(), resId);
  }

  public int idForKey(final String key) {
    // Keys absent from the map give 0, so a logo id of 7 with no "7" entry gets resource 0.
    if (pageIds.containsKey(key)) return pageIds.get(key);
    else return 0;
  }

  public void setPageIds(final Map<String, Integer> newIds) {
    pageIds = newIds;
  }

  public void clearItems() {
    try {
      items.clear();
    } catch (PageLookupException e) {
      // will be null
    }
  }

  public void openPage(final SsoPage page, final FragmentActivity activity, final int requestCode) {
    final boolean allowWebBrowser =
        PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean(R$1.toString("", 3), false);

    // The preference defaults to false, which routes the page to an external activity instead.
    if (allowWebBrowser) {
      final Fragment fragment = createFragment();

      if (fragment != null) {
        final Bundle arguments = new Bundle();
        arguments.putString(XorStrings.getChars(80, ""), page.getUrl());
        fragment.setArguments(arguments);

        FragmentNavigator.replaceFragmentWithTag(
            activity.getSupportFragmentManager(),
            fragment,
            requestCode,
            R$1.toString("", 741));
      } else {
        // Reached when createFragment returned null because the class could not be loaded or
        // instantiated.
        alerts.showMessage(activity, activity.getString(R.string.shared_errSystemGeneral));
      }
    } else {
      try {
        Uri.Builder builder = Uri.parse(page.getUrl()).buildUpon();

        for (Map.Entry<String, String> pair : page.getParameters().entrySet()) {
          // Decoding first stops double encoding: "a%20b" becomes "a b", which
          // appendQueryParameter then encodes back once.
          builder.appendQueryParameter(pair.getKey(), Uri.decode(pair.getValue()));
        }

        final Intent intent = new Intent(XorStrings.getChars(1363, ""), builder.build());
        activity.startActivity(intent);
      } catch (ActivityNotFoundException activityNotFound) {
        alerts.showMessage(
            activity,
            activity.getString(R.string.shared_msgNoBrowserAvailable));
      }
    }
  }

  private Fragment createFragment() {
    Fragment retVal = null;

    try {
      retVal = (Fragment)Class.forName(R$1.toString("", 84)).newInstance();
    } catch (ClassNotFoundException e) {
      XorStrings.getChars(297, "");
    } catch (IllegalAccessException | InstantiationException e) {
      XorStrings.getChars(399, "");
    }

    return retVal;
  }
}
