package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;

/**
 * A card-controls screen that names the toolbar title to show while it is in the container.
 */
public interface AnalyticsScreen {

    String provideTitle(FragmentActivity activity);
}
