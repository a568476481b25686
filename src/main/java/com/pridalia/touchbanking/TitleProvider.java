/*
 * Callback that returns a title string computed from a given FragmentActivity.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;

public interface TitleProvider {
    String provideTitle(final FragmentActivity activity);
}
