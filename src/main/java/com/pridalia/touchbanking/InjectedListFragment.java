/*
 * ListFragment that has the ServiceLocator kernel inject its members right after the platform
 * onCreate, so injected fields are set from then on.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

public class InjectedListFragment extends ListFragment {
  @Override
  public void onCreate(Bundle bundle) {
    try {
      super.onCreate(bundle);
      nz.co.lorvario.toolkit.core.module.ServiceLocator.getKernel().injectMembers(this);
    } catch (InjectionException4 injectionException4) {
      return;
    } 
  }
}
