package com.pridalia.touchbanking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.volley.R$1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WhatsNewPrefs {
    public static boolean hasUnseen(SharedPreferences sp, List<WhatsNewItem> allItems) {
        try {
            return getUnseenItems(sp, allItems).size() > 0;
        } catch (PreferenceException e) {
            return false;
        }
    }


    private static boolean isDisabled(SharedPreferences sp) {
        try {
            return sp.getBoolean(XorStrings.getChars(575, ""), false);
        } catch (PreferenceException e) {
            return false;
        }
    }

    public static int getAppVersionCode(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        String name = ctx.getPackageName();
        try {
            return manager.getPackageInfo(name, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static final String PREF_DISABLED = "";
    public static final String TAG_EMBEDDED = "";
    public static final String TAG_DIALOG = "";
    public static final String PREF_SEEN_TITLES = "";

    private static boolean isShowing(FragmentManager manager, boolean isEmbedded) {
        try {
            return manager.findFragmentByTag(isEmbedded ? XorStrings.getChars(4, "") : R$1.toString("", 165)) != null;
        } catch (PreferenceException e) {
            return false;
        }
    }

    private static boolean getFlag(SharedPreferences sp, String name) {
        try {
            return sp.getBoolean(name, false);
        } catch (PreferenceException e) {
            return false;
        }
    }

    public static boolean hasSeenCurrentVersion(Context ctx) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            return sp.getInt(XorStrings.getChars(1479, ""), 0) >= getAppVersionCode(ctx);
        } catch (PreferenceException e) {
            return false;
        }
    }

    public static List<WhatsNewItem> getUnseenItems(SharedPreferences sp, List<WhatsNewItem> allItems) {
        List<WhatsNewItem> itemsToShow = new ArrayList<>();
        Set<String> seenNames = new HashSet<>(sp.getStringSet(XorStrings.getChars(2961, ""), new HashSet<String>()));
        // Nothing stored yet: seed the set from highlighted items already flagged as seen.
        if (seenNames == null || seenNames.size() <= 0) {
            for (WhatsNewItem item : allItems) {
                if (item.isHighlighted() && getFlag(sp, item.getTitle()))
                    seenNames.add(item.getTitle());
            }
        }
        for (WhatsNewItem item : allItems) {
            if (!isDisabled(sp)) {
                if (item.isHighlighted() && !getFlag(sp, item.getTitle())) {
                    itemsToShow.add(item);
                    seenNames.add(item.getTitle());
                }
            } else itemsToShow.add(item);
        }
        sp.edit().putStringSet(R$1.toString("", 42), seenNames).apply();
        return itemsToShow;
    }


    public static void markAllSeen(SharedPreferences sp, List<WhatsNewItem> allItems) {
        for (WhatsNewItem item : allItems) {
            sp.edit().putBoolean(item.getTitle(), true).apply();
        }
    }

    public static void show(int containerViewID,
                            FragmentManager fm,
                            ArrayList<WhatsNewItem> items,
                            int contentMargin,
                            int iconResId,
                            boolean unhideForSkin) {
        if (!isShowing(fm, false)) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(
                    containerViewID,
                    WhatsNewDialogFragment.newInstance(items, contentMargin, iconResId, unhideForSkin),
                    R$1.toString("", -2)
            ).commit();
        }
    }
    public static ArrayList<WhatsNewItem> getSeenItems(SharedPreferences sp, List<WhatsNewItem> allItems) {

        ArrayList<WhatsNewItem> itemsToShow = new ArrayList<>();
        Set<String> seenNames = sp.getStringSet(XorStrings.getChars(5, ""), new HashSet<String>());
        if (seenNames != null) {
            if (!seenNames.isEmpty()) {
                for (WhatsNewItem item : allItems) {

                    if (!seenNames.contains(item.getTitle()) || !item.isHighlighted()) continue;

                    itemsToShow.add(item);
                }
            }
        }
        return itemsToShow;
    }
}
