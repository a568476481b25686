/*
 * Resources subclass that lets QA preferences replace boolean, integer and string resource values
 * when BrandingConfig allows overrides. The constructor first checks the flag, then stores the
 * context and default SharedPreferences. loadOverrides then reads an overrides XML resource into a
 * map from resource id to preference key, using findResourceId to turn each key into an id. Each
 * getter first reads the real value from the superclass. If the flag is on and the id is mapped,
 * it uses the preference instead, falling back to the real value. The getters rely on the flag
 * giving the same answer as at construction, because the map and preferences are only set when it
 * was true.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.android.volley.R$1;

import java.io.IOException;

import nz.co.lorvario.toolkit.core.MobilitiBaseResources;
import nz.co.lorvario.toolkit.ui.branding.BrandingConfig;

import org.xmlpull.v1.XmlPullParserException;

public class OverridableResources extends MobilitiBaseResources {
    private static final String CLASS_NAME;

    private SharedPreferences preferences;
    private Context context;
    /**
     * Null unless the override flag was on at construction; it only holds ids that resolved to a
     * real resource.
     */
    private SparseArray<String> keysByResId;

    static {
        String className = null;
        try {
            className = OverridableResources.class.getName();
        } catch (ResourceOverrideException e) {
        }
        CLASS_NAME = className;
    }

    public OverridableResources(AssetManager assets, DisplayMetrics metrics, Configuration config, Context context) {
        super(assets, metrics, config);

        if (BrandingConfig.isAllowQAPreferencesOverride()) {
            this.context = context;

            this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

            loadOverrides();
        }
    }

    // Tries each of the resource types in turn; returns 0 when the key names no resource.
    private final int findResourceId(String key) {
        String[] segments = new String[3];

        StringBuilder sigStringBuilder;

        segments[0] = R$1.toString("", 999);
        segments[1] = R$1.toString("", 47);
        segments[2] = StringDecoder.getChars(-31, "");

        for (String segment : segments) {
            int resId = getIdentifier(key, segment, context.getPackageName());

            if (resId > 0) {
                return resId;
            }
        }

        sigStringBuilder = new StringBuilder();

        sigStringBuilder.append(StringDecoder.getChars(55 * 7, ""));
        sigStringBuilder.append(key);

        sigStringBuilder.toString();

        return 0;
    }

    // Reads the overrides XML and maps each resource id to the preference key that may override it.
    private final void loadOverrides() {
        SparseArray<String> keysByResId = new SparseArray<String>();

        XmlResourceParser xmlResource;
        int resId;

        // Published before parsing starts, so entries added before a parse error stay usable by
        // the getters.
        this.keysByResId = keysByResId;

        // A missing XML gives id 0, and getXml then throws Resources.NotFoundException, which the
        // catch below does not cover.
        resId = this.getIdentifier(StringDecoder.getChars(6, ""), StringDecoder.getChars(59, ""), this.context.getPackageName());

        xmlResource = this.getXml(resId);

        try {
            for (int event = xmlResource.next(); event != XmlResourceParser.END_DOCUMENT; event = xmlResource.next()) {

                if (event == XmlResourceParser.START_TAG) {
                    // Tags without the attribute return null and are skipped, so wrapper or
                    // unrelated tags are harmless.
                    String prefKey = xmlResource.getAttributeValue(R$1.toString("", 5), StringDecoder.getChars(91, ""));

                    if (prefKey != null) {
                        int resourceId = this.findResourceId(prefKey);

                        // Keys that match no resource of any tried type are dropped; a repeated
                        // key just rewrites the same entry.
                        if (resourceId > 0) {
                            keysByResId.put(resourceId, prefKey);
                        }
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            String tag = CLASS_NAME;

            R$1.toString("", 774 / 200);
        }
    }

    @Override
    public boolean getBoolean(int resId) throws Resources.NotFoundException {
        boolean value = super.getBoolean(resId);

        if (!BrandingConfig.isAllowQAPreferencesOverride()) {
            return value;
        }

        int keyIdx = keysByResId.indexOfKey(resId);

        boolean overrideValue;

        if (keyIdx >= 0) {
            SharedPreferences preferences = this.preferences;
            SparseArray<String> keysByResId = this.keysByResId;
            String prefKey = keysByResId.get(resId);

            // The real value is the default, so a missing preference leaves it unchanged. For
            // example, a real true with a stored false returns false.
            overrideValue = preferences.getBoolean(prefKey, value);
        } else {
            overrideValue = value;
        }

        if (overrideValue != value) {
            String tag = CLASS_NAME;

            StringBuilder sb = new StringBuilder();

            sb.append(StringDecoder.getChars(4, ""));
            sb.append(super.getResourceEntryName(resId));
            sb.append(StringDecoder.getChars(57 * 29, ""));

            sb.append(value);
            sb.append(StringDecoder.getChars(7 + 116, ""));
            sb.append(overrideValue);
            sb.append(StringDecoder.getChars(114, "")).toString();
        }

        return overrideValue;
    }

    @Override
    public int getInteger(int id) throws Resources.NotFoundException {
        int value = super.getInteger(id);

        if (!BrandingConfig.isAllowQAPreferencesOverride()) {
            return value;
        }

        int keyIdx = keysByResId.indexOfKey(id);

        int overrideValue;

        if (keyIdx >= 0) {
            SharedPreferences preferences = this.preferences;
            SparseArray<String> keysByResId = this.keysByResId;
            String prefKey = keysByResId.get(id);
            // Integer overrides are stored as strings, so a null default distinguishes "not set"
            // from a value.
            String overrideStrValue = preferences.getString(prefKey, null);

            // For example, "42" becomes 42, while a missing or empty preference falls back to the
            // real value.
            if (overrideStrValue != null && overrideStrValue.length() > 0) {
                try {
                    overrideValue = Integer.parseInt(overrideStrValue);
                } catch (NumberFormatException e) {
                    String tag = CLASS_NAME;

                    e.toString();

                    // Text such as "abc" that is not a valid int is ignored rather than thrown to
                    // the caller.
                    overrideValue = value;
                }
            } else {
                overrideValue = value;
            }
        } else {
            overrideValue = value;
        }

        if (overrideValue != value) {
            String tag = CLASS_NAME;

            StringBuilder sb = new StringBuilder();

            sb.append(StringDecoder.getChars(40, ""));
            sb.append(super.getResourceEntryName(id));
            sb.append(StringDecoder.getChars(1089 / 174, ""));
            sb.append(value);
            sb.append(StringDecoder.getChars(23, ""));
            sb.append(overrideValue);
            sb.append(R$1.toString("", 4)).toString();
        }

        return overrideValue;
    }

    @Override
    public String getString(int id) throws Resources.NotFoundException {
        String value = super.getString(id);

        if (!BrandingConfig.isAllowQAPreferencesOverride()) {
            return value;
        }

        int keyIdx = keysByResId.indexOfKey(id);

        String overrideValue;

        if (keyIdx >= 0) {
            SharedPreferences preferences = this.preferences;
            SparseArray<String> keysByResId = this.keysByResId;
            String prefKey = keysByResId.get(id);

            // As with booleans, an absent preference yields the real string, so the comparison
            // below only sees a real change.
            overrideValue = preferences.getString(prefKey, value);
        } else {
            overrideValue = value;
        }

        if (!overrideValue.equals(value)) {
            String tag = CLASS_NAME;

            StringBuilder sb = new StringBuilder();

            sb.append(R$1.toString("", 21 * 5));
            sb.append(super.getResourceEntryName(id));
            sb.append(R$1.toString("", 7 * 7));
            sb.append(value);
            sb.append(StringDecoder.getChars(4, ""));
            sb.append(overrideValue);
            sb.append(R$1.toString("", 62)).toString();
        }

        return overrideValue;
    }
}
