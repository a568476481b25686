/*
 * Forwards each storage call to the injected AppSettings and turns a TokenException9 into a
 * fallback result: null for object returns, false for boolean, 0 for int, and nothing for void
 * methods. Callers therefore cannot tell a failed call from a stored null, false or zero.
 * Helper.findMACAddress uses getForKey and set with MAC_ADDRESS_KEY to store a generated
 * identifier and read it back.
 */
package nz.co.lorvario.toolkit.core;

import android.content.Context;

import com.pridalia.touchbanking.AppSettings;
import com.pridalia.touchbanking.TokenException9;
import com.pridalia.touchbanking.XorStrings;
import com.google.inject.Inject;

import java.util.HashMap;

/**
 * Provides access to the application's stored settings and preferences.
 */
public class MobilitiDataAdapter {

    /**
     * Not final: assigned in the static block and left null if building the key throws
     * TokenException9, in which case getForKey and set receive a null key.
     */
    public static String MAC_ADDRESS_KEY;

    static {
        try {
            MAC_ADDRESS_KEY = XorStrings.getChars(231, "");
        } catch (TokenException9 e) {
        }
    }

    /**
     * Public and reassignable; every method reads it at call time, so a replacement takes effect
     * on the next call.
     */
    public AppSettings storage;

    /**
     * Guice supplies the AppSettings instance through this constructor.
     */
    @Inject
    public MobilitiDataAdapter(AppSettings storage){
        this.storage = storage;
    }

    /**
     * null here may mean a TokenException9 as well as a null from AppSettings; prefIsSecure is
     * passed through unchanged.
     */
    public String get(String key, boolean prefIsSecure) {
        try {
            return storage.get(key, prefIsSecure);
        } catch (TokenException9 e) {
            return null;
        }
    }

    public boolean getBooleanSetting(String key) {
        try {
            return storage.getBooleanSetting(key);
        } catch (TokenException9 e) {
            return false;
        }
    }

    public Context getCtx() {
        try {
            return storage.getCtx();
        } catch (TokenException9 e) {
            return null;
        }
    }

    public String getForKey(String key) {
        try {
            return storage.getForKey(key);
        } catch (TokenException9 e) {
            return null;
        }
    }

    public int getIntSetting(String key) {
        try {
            return storage.getIntSetting(key);
        } catch (TokenException9 e) {
            // 0 is returned on failure, indistinguishable from a stored zero.
            return 0;
        }
    }

    public HashMap<String, String> getMultiple(String[] prefKeys) {
        try {
            return storage.getMultiple(prefKeys);
        } catch (TokenException9 e) {
            return null;
        }
    }

    public String[] getMultipleEncryptedStrings(String[] prefKeys) {
        try {
            return storage.getMultipleEncryptedStrings(prefKeys);
        } catch (TokenException9 e) {
            return null;
        }
    }

    public String getPreference(String key) {
        try {
            return storage.getPreference(key);
        } catch (TokenException9 e) {
            return null;
        }
    }

    public Object getSetting(String key) {
        try {
            return storage.getSetting(key);
        } catch (TokenException9 e) {
            return null;
        }
    }

    public String getStringSetting(String key) {
        try {
            return storage.getStringSetting(key);
        } catch (TokenException9 e) {
            return null;
        }
    }

    /**
     * A TokenException9 during setup is silently dropped, so callers get no sign that
     * initialisation failed.
     */
    public void initializeSharedPreferences(String prefNameAndKeyAlias, String keyStoragePref) {
        try {
            storage.initializeSharedPreferences(prefNameAndKeyAlias, keyStoragePref);
        } catch (TokenException9 e) {
        }
    }

    public boolean removeForKey(String key) {
        try {
            return storage.removeForKey(key);
        } catch (TokenException9 e) {
            return false;
        }
    }

    /**
     * Unlike the three-argument overload, this form gives no success flag, and failures are
     * dropped.
     */
    public void set(String key, String value) {
        try {
            storage.set(key, value);
        } catch (TokenException9 e) {
        }
    }

    /**
     * false covers both AppSettings reporting false and a TokenException9.
     */
    public boolean set(String key, String value, boolean prefIsSecure) {
        try {
            return storage.set(key, value, prefIsSecure);
        } catch (TokenException9 e) {
            return false;
        }
    }

    public boolean setBooleanPreference(String key, boolean value) {
        try {
            return storage.setBooleanPreference(key, value);
        } catch (TokenException9 e) {
            return false;
        }
    }

    public void setCtx(Context ctx) {
        try {
            storage.setCtx(ctx);
        } catch (TokenException9 e) {
        }
    }

    public boolean setStringPreference(String key, String value) {
        try {
            return storage.setStringPreference(key, value);
        } catch (TokenException9 e) {
            return false;
        }
    }
}
