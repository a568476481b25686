/*
 * Describes one tab: an id, the fragment class to create, optional arguments, and title and icon
 * resource ids. Constructors without a Bundle pass null, and those given one resource id use it
 * for both title and icon. createFragment makes a fresh instance on each call and does not attach
 * the arguments, which callers read separately.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabInfo {
  private int id;
  
  private Class<? extends Fragment> fragmentClass;
  
  /**
   * Null when a constructor without a Bundle is used; setArguments can replace it later.
   */
  private Bundle arguments;
  
  private int titleResId;
  
  private int iconResId;
  
  /**
   * For example, resId 7 gives both titleResId and iconResId the value 7.
   */
  public TabInfo(int id, Class<? extends Fragment> fragmentClass, int resId) {
    this(id, fragmentClass, null, resId, resId);
  }
  
  public TabInfo(int id, Class<? extends Fragment> fragmentClass, int titleResId, int iconResId) {
    this(id, fragmentClass, null, titleResId, iconResId);
  }
  
  public TabInfo(int id, Class<? extends Fragment> fragmentClass, Bundle arguments, int resId) {
    this(id, fragmentClass, arguments, resId, resId);
  }
  
  public TabInfo(int id, Class<? extends Fragment> fragmentClass, Bundle arguments, int titleResId, int iconResId) {
    this.id = id;
    this.fragmentClass = fragmentClass;
    this.arguments = arguments;
    this.titleResId = titleResId;
    this.iconResId = iconResId;
  }
  
  /**
   * Needs an accessible no-argument constructor; a missing or inaccessible one is rethrown as an
   * unchecked RuntimeException wrapping the cause.
   */
  public Fragment createFragment() {
    try {
      return this.fragmentClass.newInstance();
    } catch (InstantiationException|IllegalAccessException instantiationException) {
      throw new RuntimeException(instantiationException);
    } 
  }
  
  public Bundle getArguments() {
    return this.arguments;
  }
  
  public Class<? extends Fragment> getFragmentClass() {
    return this.fragmentClass;
  }
  
  public int getIconResId() {
    return this.iconResId;
  }
  
  public int getId() {
    return this.id;
  }
  
  public int getTitleResId() {
    return this.titleResId;
  }
  
  public void setArguments(Bundle arguments) {
    try {
      this.arguments = arguments;
    } catch (TabArgumentsException tabArgumentsException) {
      return;
    } 
  }
}
