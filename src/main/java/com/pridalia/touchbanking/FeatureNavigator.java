package com.pridalia.touchbanking;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Shows the "what's new" features of this version and opens one of them.
 */
public class FeatureNavigator {

    /** The features of this version; the tree names none yet, so nothing is shown until added. */
    private final ArrayList<WhatsNewItem> features = new ArrayList<>();

    /**
     * The preference key of a feature's seen flag: WhatsNewPrefs.markAllSeen stores the flag under
     * the item's title, and a feature's title is its id.
     */
    public static String getFeatureKey(Context context, String featureId) {
        return featureId;
    }

    /** Whether there are features this version that the user hasn't seen. */
    public boolean isAvailable(Context context) {
        return !WhatsNewPrefs.hasSeenCurrentVersion(context)
                && WhatsNewPrefs.hasUnseen(PreferenceManager.getDefaultSharedPreferences(context), features);
    }

    public void show(FragmentActivity activity, int containerId) {
        WhatsNewPrefs.show(containerId, activity.getSupportFragmentManager(), features, 0, 0, false);
    }

    /** Opens the feature at the given position of the list. */
    public void a(FragmentActivity activity, int containerId, ArrayList<WhatsNewItem> items, int position) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, WhatsNewFragment.newInstance(items.get(position), 0))
                .addToBackStack(null)
                .commit();
    }
}
