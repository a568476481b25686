/*
 * Contract for turning a fragment class and its argument bundle into an Intent.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface FragmentIntentFactory {
  Intent createIntent(Class<? extends Fragment> fragmentClass, Bundle arguments);
}
