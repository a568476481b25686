/*
 * Wraps Android SharedPreferences and app resources: a named private preferences file holds values
 * written by setPreference, optionally passed through the injected BankingHelper, while
 * getPreference reads the default preferences. The resource and preference handles are static and
 * are assigned in initDeviceInfo, which needs the Context stored by init. Callers must therefore
 * call init (or setCtx) and then initDeviceInfo (or initializeSharedPreferences) before any read
 * or write. The wrapper methods route to the same core methods and turn AppSettingsException into
 * false or null, and the block at the end maps adapter-facing names onto them one to one.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.lorvario.toolkit.core.Helper;

/**
 * implementation of local persistence.
 */
public class AppSettings {
    public static final String blankKey1 = "";
    public static final String blankKey2 = "";
    public static final String blankKey3 = "";
    public static final String blankKey4 = "";
    public static final String blankKey5 = "";
    public static final String blankKey6 = "";
    public static final String blankKey7 = "";
    public static final String blankKey8 = "";
    public static final String blankKey9 = "";
    public static final String blankKey10 = "";
    public static final String blankKey11 = "";
    public static final String blankKey12 = "";
    public static final String blankKey13 = "";
    public static final String blankKey14 = "";

    /**
     * Static, so every AppSettings instance shares these handles; they stay null until
     * initDeviceInfo runs, and any read or write before that dereferences null.
     */
    private static Resources resources;
    private static SharedPreferences prefs;
    private static SharedPreferences defaultPrefs;

    /**
     * Snapshot of the default preferences taken the first time getValueType needs it and never
     * refreshed, so a key added later is treated as absent.
     */
    private Map<String, ?> allPrefs;

    private BankingHelper cipher;
    private Context context;
    @Inject
    public AppSettings(BankingHelper helper){this.cipher = helper;}

    /**
     * Replaces the handle for every instance; a later initDeviceInfo call overwrites it again.
     */
    public static void setPrefs(SharedPreferences newPrefs) {

        prefs = newPrefs;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Picks how getPreference reads a key from the runtime class of the stored value; a key absent
     * from the snapshot yields Boolean.class, so an unknown key is read with getBoolean. Null
     * comes back only when AppSettingsException is thrown, and getPreference then takes the string
     * path.
     */
    private final Class<?> getValueType(String key) {
        try {
        if (allPrefs == null) {
            allPrefs = defaultPrefs.getAll();
        }
	    Object o = allPrefs.get(key);
	    return o == null? Boolean.class : o.getClass();
        } catch (AppSettingsException e) {}
        return null;
    }

    public Context getContext() {
        return context;
    }

    // gets the string value of the key from the default preferences
    public String getPreference(String key) {
        // This one fixed key is always read as a boolean, skipping the type lookup.
        if (key.equals(R$1.toString("", 81))) {
            return defaultPrefs.getBoolean(key, false) ? "" : "";
        } else {
            Class<?> type = getValueType(key);
            if (type != Boolean.class) {
                return defaultPrefs.getString(key, null);
            } else {
	            Boolean ret = defaultPrefs.getBoolean(key, false);
                return ret == null? "" : (ret? "" : "");
            }
        }
    }

    /**
     * Reads from the named preferences file; a null or empty key and a missing value both give
     * null. With localized set, the stored text goes through cipher.lookup before it is returned.
     */
    public String getPreferenceValue(String key, boolean localized) {
        if (key != null && !key.equals("")) {
            String val = prefs.getString(key, null);
            if (val == null) {
                return null;
            }
            if (localized) {
                val = cipher.lookup(val);
            }
            return val;
        }
        return null;
    }

    /**
     * Stores the raw string without the cipher, returning false on AppSettingsException or when
     * the commit fails; savePreferenceSafe below does exactly the same.
     */
    public boolean savePreference(String key, String val) {
        try {
            return setPreference(key, val, false);
        } catch(AppSettingsException e) {
        }
        return false;
    }

    public boolean savePreferenceSafe(String key, String val) {
        try {
            return setPreference(key, val, false);
        } catch(AppSettingsException e) {
        }
        return false;
    }

    // stores the value (passed through the cipher when localize is set), or removes the key when the value is empty
    public boolean setPreference(String key, String val, boolean localize) {
        SharedPreferences.Editor editor = prefs.edit();
        // With a null or empty key the editor is discarded without commit and the method returns
        // false.
        if (key != null && !key.isEmpty()) {
            if (val != null && !val.isEmpty()) {
                editor.putString(key, localize ? cipher.localize(val) : val);
            } else {
                editor.remove(key);
            }
            // commit writes synchronously and its result is returned; a null or empty value
            // removes the key instead, which removePreference relies on by passing "".
            return editor.commit();
        }
        return false;
    }

    /**
     * Collects one entry per key in the same order, with missing keys as null entries, then hands
     * the whole array to cipher.localizeAll. An empty keys array returns an empty array without
     * touching the cipher, and AppSettingsException gives null.
     */
    public String[] getRawPreferenceValues(String[] keys) {
        try {
            if (keys.length == 0) {
                return new String[0];
            }
            String[] vals = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                String val = prefs.getString(keys[i], null);
                vals[i] = val;
            }
            return cipher.localizeAll(vals);
        } catch(AppSettingsException e) {
        }
        return null;
    }

    /**
     * Only keys that have a stored value appear in the map, and each key decides through
     * isEnabledFlag whether its value goes through cipher.lookup. For example, keys {a, b} where
     * only a is stored give a one-entry map.
     */
    public HashMap<String, String> getPreferenceValues(String[] keys) {
        HashMap<String, String> vals = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            String val = getPreferenceValue(key, isEnabledFlag(key));
            if (val != null) {
                vals.put(key, val);
            }
        }
        return vals;
    }

    // looks the name up as a string, then a boolean, then an integer resource
    public Object getResourceValue(String resourceName) {
        // Tries the resource types in a fixed order and returns the first match, so a name defined
        // as both a string and a boolean comes back as a String. A zero id from getIdentifier
        // means not found; null is returned when no type matches.
        try {
        int i = getStringResourceId(resourceName);
        if (i != 0) {
            return resources.getString(i);
        }
        i = getBooleanResourceId(resourceName);
        if (i != 0) {
            return resources.getBoolean(i);
        }
        i = getIntegerResourceId(resourceName);
        if (i != 0) {
            return resources.getInteger(i);
        }
        } catch (AppSettingsException e) {}
        return null;
    }

    public String getStringResource(String resourceName) {
        int i = getStringResourceId(resourceName);
        // Missing resources fall back to null for strings, false for booleans and -1 for integers,
        // so a real -1 integer cannot be told apart from a missing one.
        if (i == 0) {
            return null;
        }
        return resources.getString(i);
    }

    public boolean getBooleanResource(String resourceName) {
        int i = getBooleanResourceId(resourceName);
        if (i == 0) {
            return false;
        }
        return resources.getBoolean(i);
    }

    public int getIntegerResource(String resourceName) {
        int i = getIntegerResourceId(resourceName);
        if (i == 0) {
            return -1;
        }
        return resources.getInteger(i);
    }

    /**
     * Same as getPreferenceValue, except that isEnabledFlag, not the caller, decides whether the
     * cipher is applied.
     */
    public String getPreferenceSafe(String key) {
        try {
            return getPreferenceValue(key, isEnabledFlag(key));
        } catch(AppSettingsException e) {
        }
        return null;
    }

    public boolean removePreference(String key) {
        try {
            return setPreference(key, "", false);
        } catch(AppSettingsException e) {
        }
        return false;
    }

    public boolean setBooleanSafe(String key, boolean val) {
        try {
            return saveBoolean(key, val);
        } catch(AppSettingsException e) {
        }
        return false;
    }

    /**
     * Unlike setPreference, this commits even for an empty key, writing nothing and still
     * returning the commit result.
     */
    private final boolean saveBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        if (key != null && !key.equals("")) {
            editor.putBoolean(key, val);
        }
        return editor.commit();
    }

    /**
     * Each of these id helpers passes a different resource type to getResourceId and maps
     * AppSettingsException to 0, the same value as not found.
     */
    private final int getIntegerResourceId(String resourceName) {
        try {
            return getResourceId(resourceName, R$1.toString("", -25));
        } catch (AppSettingsException e) {}
        return 0;
    }

    private final int getBooleanResourceId(String resourceName) {
        try {
            return getResourceId(resourceName, R$1.toString("", 17));
        } catch (AppSettingsException e) {}
        return 0;
    }

    /**
     * Stores the Context used by every resource, package and system-service lookup and initializes
     * the cipher with it. An AppSettingsException from initialize is swallowed, leaving the
     * context set.
     */
    public void init(Context context) {
        try {
            this.context = context;
            cipher.initialize(context);
        }
        catch(AppSettingsException e) {
        }
    }

    // true for the keys whose stored values go through the cipher
    private final boolean isEnabledFlag(String key) {
        try {
            // A null key gives false; only the two fixed keys compared here give true.
            if (key != null) {
                if (key.equals(R$1.toString("", 1271)) || key.equals(R$1.toString("", 693))) {
                    return true;
                }
            }
        } catch(AppSettingsException e) {
        }
	    return false;
    }

    // loads resources and preferences and stores the device and app information
    public void initDeviceInfo(String lastLoginUser, String lastLoginUserPassword) {
        // The three static handles are assigned first, because every savePreference call below
        // writes through prefs.
        resources = context.getResources();
        prefs = context.getSharedPreferences(R$1.toString("", 6), Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String version = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            // If getPackageInfo throws, version stays null, and the savePreference call for it
            // then removes that key instead of storing a value.
            version = version.replaceAll(StringUtil.getChars(649, ""), "");
        } catch (PackageManager.NameNotFoundException ex) {
            // the version stays null
        }
        String build = context.getString(nz.co.lorvario.toolkit.R.string.build_number);
        // All of these values, including the login user and password arguments, are stored raw,
        // because savePreference never applies the cipher.
        savePreference(R$1.toString("", 6), R$1.toString("", 5));
        savePreference(StringUtil.getChars(6, ""), Helper.extractAndroidVersionNumber(Build.VERSION.RELEASE));
        savePreference(R$1.toString("", 5), version);
        savePreference(R$1.toString("", 24), build);
        savePreference(R$1.toString("", -27), lastLoginUser);
        savePreference(R$1.toString("", -20), lastLoginUserPassword);
        // The rooted flag decides which key is written; the input-method check below works the
        // same way.
        savePreference(Helper.rooted ? StringUtil.getChars(-9, "") : StringUtil.getChars(52, ""), "");
        savePreference(StringUtil.getChars(-46, ""), getAndroidId());
        savePreference(isInputMethodSystemApp() ? R$1.toString("", 1369) : StringUtil.getChars(136, ""), "");
    }

    private final String getAndroidId() {
        // Settings.Secure.getString returns null when the setting is absent, and savePreference
        // then removes the key.
        return Settings.Secure.getString(context.getContentResolver(), StringUtil.getChars(6, ""));
    }

    // true when the default input method does not belong to a system app
    private final boolean isInputMethodSystemApp() {
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(StringUtil.getChars(116, ""));
        List<InputMethodInfo> mInputMethodProperties = inputMethodManager.getEnabledInputMethodList();
        int N = mInputMethodProperties.size();
        // Each enabled input method's id is compared with the default-keyboard setting read here.
        String defaultKeyboardName = Settings.Secure.getString(context.getContentResolver(), StringUtil.getChars(2805, ""));
        for (int i = 0; i < N; ++i) {
            InputMethodInfo imi = mInputMethodProperties.get(i);
            if (imi.getId().equals(defaultKeyboardName)) {
                // A clear FLAG_SYSTEM bit on the owning application gives true; if no enabled
                // method matches the default id, the loop ends and false is returned.
                return (imi.getServiceInfo().applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
            }
        }
        return false;
    }

    private final int getStringResourceId(String resourceName) {
        try {
            return getResourceId(resourceName, StringUtil.getChars(99, ""));
        } catch (AppSettingsException e) {}
        return 0;
    }

    private final int getResourceId(String resourceName, String type) {
        try {
            // Looks the name up in the app's own package, where getIdentifier returns 0 for no
            // match.
            return resources.getIdentifier(resourceName, type, context.getPackageName());
        } catch (AppSettingsException e) {}
        return 0;
    }

    // ---- the names the data adapter calls ----

    public Context getCtx() {
        // Each adapter method below delegates straight to a core method, so the behaviour and
        // failure values are those of the target.
        return getContext();
    }

    public void setCtx(Context ctx) {
        init(ctx);
    }

    /**
     * The two arguments are passed on as lastLoginUser and lastLoginUserPassword.
     */
    public void initializeSharedPreferences(String prefNameAndKeyAlias, String keyStoragePref) {
        initDeviceInfo(prefNameAndKeyAlias, keyStoragePref);
    }

    public String get(String key, boolean prefIsSecure) {
        // prefIsSecure becomes the localized flag, so true runs the stored value through
        // cipher.lookup.
        return getPreferenceValue(key, prefIsSecure);
    }

    public String getForKey(String key) {
        return getPreferenceSafe(key);
    }

    public HashMap<String, String> getMultiple(String[] prefKeys) {
        return getPreferenceValues(prefKeys);
    }

    public String[] getMultipleEncryptedStrings(String[] prefKeys) {
        // Values come back through cipher.localizeAll, not cipher.lookup.
        return getRawPreferenceValues(prefKeys);
    }

    public Object getSetting(String key) {
        return getResourceValue(key);
    }

    public String getStringSetting(String key) {
        return getStringResource(key);
    }

    public boolean getBooleanSetting(String key) {
        return getBooleanResource(key);
    }

    public int getIntSetting(String key) {
        return getIntegerResource(key);
    }

    public void set(String key, String value) {
        // The boolean from savePreference is dropped, so callers of this overload cannot see a
        // failed write.
        savePreference(key, value);
    }

    public boolean set(String key, String value, boolean prefIsSecure) {
        return setPreference(key, value, prefIsSecure);
    }

    public boolean setStringPreference(String key, String value) {
        return savePreferenceSafe(key, value);
    }

    public boolean setBooleanPreference(String key, boolean value) {
        return setBooleanSafe(key, value);
    }

    public boolean removeForKey(String key) {
        return removePreference(key);
    }
}
