/*
 * Contract for a host that shows fragments, with an optional back stack and animation, sets the
 * title and bar visibility, pops or clears the back stack, and exposes its container.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

public interface NavigationHost {
  void navigateTo(Fragment fragment, String tag, boolean addToBackStack, boolean animate);
  
  void setTitle(String title);
  
  void setToolbarVisible(boolean visible);
  
  void setBarsVisible(boolean showToolbar, boolean showTabs, boolean showNavigation);
  
  void popBackStack();
  
  void popBackStackTo(String tag);
  
  void clearBackStack();
  
  void resetNavigation();
  
  void finishHost();
  
  ViewGroup getContainer();
}
