/*
 * Carries stored app data forward when the installed version changes, reading and writing through
 * two MobilitiDataAdapter instances. checkAppVersion reads the package versionCode and passes it
 * to migrateIfNeeded, using the remote adapter when forceUpdate is set and the local one
 * otherwise. In the remote case it then calls runMigration if the local adapter has no value under
 * a marker key. migrateIfNeeded either seeds a fresh adapter through storeVersion or reformats
 * stored dates through migrateEntries and records a marker and the version. runMigration copies
 * encrypted values from the remote adapter into the local one.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.android.volley.R$1;
import com.pridalia.fingerprint.FingerprintApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankDataMigrator {
    private static final String TAG = BankDataMigrator.class.getSimpleName();

    private Context context;
    private Resources resources;
    /**
     * Target of every runMigration copy and the adapter isFirstLaunch inspects; it is migrated
     * only when forceUpdate is false.
     */
    private MobilitiDataAdapter localAdapter;
    /**
     * Source of runMigration's copies, and the adapter migrated when forceUpdate is true.
     */
    private MobilitiDataAdapter remoteAdapter;
    /**
     * Decides which adapter checkAppVersion migrates and whether runMigration can run at all.
     */
    private boolean forceUpdate;

    public BankDataMigrator(Context context, MobilitiDataAdapter localAdapter, MobilitiDataAdapter remoteAdapter, boolean forceUpdate) {
        this.context = context;
        // Cached once so migrateEntries and saveBankIdentifier can read
        // R.string.bankInternalIdentifier.
        this.resources = this.context.getResources();
        this.localAdapter = localAdapter;
        this.remoteAdapter = remoteAdapter;
        this.forceUpdate = forceUpdate;
    }

    //    <editor-fold desc="APP VERSION CONTROL">
    public void checkAppVersion() {
        int appVersion;
        try {
            // If the package lookup fails, the method returns and no migration of either adapter
            // happens.
            appVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // this really should not happen
            return;
        }


        if (forceUpdate) {
            migrateIfNeeded(appVersion, remoteAdapter);

            // Checked after the remote adapter has been migrated, so runMigration copies values
            // that are already in the current format.
            if (isFirstLaunch()) {
                runMigration();
            }
        } else {
            migrateIfNeeded(appVersion, localAdapter);
        }
    }

    //    </editor-fold>


    //    <editor-fold desc="MIGRATION LOGIC">
    private boolean isFirstLaunch() {
        return localAdapter.getForKey(R$1.toString("", -125)) == null;
    }

    /**
     * With no value under the first key the adapter is treated as fresh and storeVersion seeds it,
     * skipping migration. Otherwise migrateEntries runs only when the second key has no value. A
     * SyncException anywhere in the body is swallowed, and any writes made before it stay in
     * place.
     */
    public final void migrateIfNeeded(int currentVersion, MobilitiDataAdapter adapter) {
        try {
            if (adapter.getForKey(R$1.toString("", 1767)) == null) {
                storeVersion(currentVersion, adapter);
                return;
            }


            if (adapter.getForKey(StringDecoder.getChars(1519, "")) == null) {
                migrateEntries(adapter);
                // Both values are written only after migrateEntries returns; the version goes in
                // through the three-argument set with false, the other value through the
                // two-argument set.
                adapter.set(R$1.toString("", 357), StringDecoder.getChars(3, ""));
                adapter.set(R$1.toString("", -23), String.valueOf(currentVersion), false);
            }
        } catch (SyncException ex) {
            // ignored
        }
    }

    /**
     * The first local write happens before any remote read. The data and password values are then
     * copied under different keys on each adapter, followed by either the entries listed in the
     * remote bank identifier or, if there is none, a single bank-settings value.
     */
    public final void runMigration() {
        localAdapter.set(StringDecoder.getChars(20, ""), StringDecoder.getChars(901, ""));

        String encryptedMobdata = remoteAdapter.get(R$1.toString("", 3021), true);
        localAdapter.set(R$1.toString("", 1081), encryptedMobdata, true);

        String encryptedPassword = remoteAdapter.get(R$1.toString("", 1519), true);
        localAdapter.set(R$1.toString("", 53), encryptedPassword, true);

        String bankIdentifier = remoteAdapter.get(R$1.toString("", 5), true);

        // A stored identifier list is also saved locally and drives per-key copies; without one
        // only the bank-settings value is copied.
        if (bankIdentifier != null) {
            localAdapter.set(StringDecoder.getChars(6, ""), bankIdentifier, true);

            applyIdentifiers(bankIdentifier);
        } else {
            copyBankSettings();
        }
    }

    private final void copyBankSettings() {
        copyRemoteValue(StringDecoder.getChars(51, ""));
    }

    /**
     * The same key is used on both adapters; a null remote value leaves the local value untouched
     * instead of clearing it.
     */
    private final void copyRemoteValue(String encryptedKey) {
        // copies a value from the remote adapter into the local one
        String value = remoteAdapter.get(encryptedKey, true);
        if (value != null) {
            localAdapter.set(encryptedKey, value, true);
        }
    }

    /**
     * The identifier string is parsed as a JSON array of objects, and each object's key field,
     * passed through FingerprintApi.appendBankIdentifierIfTB, names one value to copy. A malformed
     * array or an element missing that field ends the loop, and copies already made are kept.
     */
    private final void applyIdentifiers(String bankIdentifier) {

        try {
            JSONArray keyList = new JSONArray(bankIdentifier);
            for (int i = 0; i < keyList.length(); i++) {
                JSONObject keyObj = keyList.getJSONObject(i);
                String encryptedKey = keyObj.getString(StringDecoder.getChars(1377, ""));
                //first, let's just pull the data we need to the local adapter

                encryptedKey = FingerprintApi.appendBankIdentifierIfTB(encryptedKey, StringDecoder.getChars(1121, ""));
                copyRemoteValue(encryptedKey);
            }
        } catch (JSONException e) {
            // ignored
        }
    }

    //    </editor-fold>

    //    <editor-fold desc="DATA INITIALIZATION">
    private final void storeVersion(int currentVersion, MobilitiDataAdapter adapter) {
        // A raw value found under the first key is split into pairs by encryptAndStore; without
        // one, the bundled bank identifier's saved value is registered by saveBankIdentifier. The
        // current version is then written unencrypted. A SyncException skips that version write.
        try {

            String value = adapter.get(StringDecoder.getChars(96, ""), false);
            if (value != null) {
                encryptAndStore(value, adapter);
            } else {
                saveBankIdentifier(adapter);
            }

            adapter.set(StringDecoder.getChars(225, ""), String.valueOf(currentVersion), false);
        } catch (SyncException ex) {
            // ignored
        }
    }
    //    </editor-fold>

    //    <editor-fold desc="ACTUAL MIGRATION METHODS">

    /**
     * <p>Reformats the stored date of every saved entry, or of the default bank identifier when no entries are stored.</p>
     */
    private void migrateEntries(MobilitiDataAdapter adapter) {
        // Read with the encrypted flag true; each array element's name field is passed to
        // reformatDate.
        String storedEntries = adapter.get(StringDecoder.getChars(2223, ""), true);

        if (storedEntries != null) {
            try {
                JSONArray savedBankLocations = new JSONArray(storedEntries);

                for (int i = 0; i < savedBankLocations.length(); i++) {
                    JSONObject jItem = savedBankLocations.getJSONObject(i);
                    String bankName = jItem.getString(StringDecoder.getChars(59, ""));
                    reformatDate(bankName, adapter);
                }
            } catch (JSONException e) {
                // A JSON error ends the loop, so entries after the failing one keep their old date
                // format.
                e.printStackTrace();
            }

        } else {
            // With no stored list, only the bundled bank identifier's date is reformatted.
            reformatDate(resources.getString(R.string.bankInternalIdentifier), adapter);
        }
    }


    /**
     * Forms a key from the bundled bank identifier plus a suffix. If an encrypted value exists
     * there, it is registered with the stored username as an AuthToken2 in the SavedLocationStore
     * from ServiceLocator. A null or empty value stores nothing.
     */
    private final void saveBankIdentifier(MobilitiDataAdapter adapter) {
        String bankIdentifier = resources.getString(R.string.bankInternalIdentifier);
        String key = new StringBuilder()
                .append(bankIdentifier)
                .append("")
                .append(R$1.toString("", 129)).toString();
        String encryptedValue = adapter.get(key, true);
        if (encryptedValue != null) {
            if (encryptedValue.isEmpty()) {
                return;
            }
            String username = adapter.get(StringDecoder.getChars(4, ""), false);

            AuthToken2 item = new AuthToken2(bankIdentifier, username, encryptedValue);
            SavedLocationStore savedLocationStore = ServiceLocator.getInstance(SavedLocationStore.class);
            savedLocationStore.storeEntry(item);
        }
    }

    /**
     * Builds a JSON array of key/value objects from the raw value, adds to each object the
     * matching result of getMultipleEncryptedStrings, and stores the array encrypted. Pieces are
     * read in pairs, key at an even index and value at the following odd one, so an empty or
     * odd-length split returns before anything is written.
     */
    private final void encryptAndStore(String rawValue, MobilitiDataAdapter adapter) {
        JSONArray array = new JSONArray();
        String[] splitValue = rawValue.split("");
        if (splitValue.length == 0
                || splitValue.length % 2 != 0) {
            return;
        }

        // One key per pair: with 4 pieces, i=0 fills keys[0] and i=2 fills keys[1].
        String[] keys = new String[splitValue.length / 2];

        for (int i = 0; i < splitValue.length; i += 2) {
            String key = splitValue[i];
            String keyValue = splitValue[i + 1];
            String name = new StringBuilder()
                    .append(key)
                    .append("")
                    .append(StringDecoder.getChars(29, "")).toString();
            keys[i == 0 ? 0 : i / 2] = name;
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.getChars(6, ""), keyValue);
                object.put(R$1.toString("", 3), key);
                array.put(object);
            } catch (JSONException e) {
                // ignored
            }
        }

        // Results are paired with array objects by index, so this depends on every object above
        // having been added in order.
        String[] encrypted = adapter.getMultipleEncryptedStrings(keys);

        for (int i = 0; i < keys.length; i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                object.put(R$1.toString("", 6), encrypted[i]);
            } catch (JSONException e) {
                // ignored
            }
        }

        String encrypedString = array.toString();
        adapter.set(R$1.toString("", 87),
                encrypedString, true);

        SavedLocationStore locationStore = ServiceLocator.getInstance(SavedLocationStore.class);
        List<AuthToken2> savedEntries = locationStore.getItems();

        // A single saved entry is saved again; with zero or several entries nothing more happens.
        if (savedEntries.size() == 1) {
            AuthToken2 firstEntry = savedEntries.get(0);
            locationStore.save(firstEntry);
        }
    }
    //  </editor-fold>


    private void reformatDate(String bankName, MobilitiDataAdapter adapter) {

        // The date is read unencrypted under bankName plus a suffix, parsed with one pattern, and
        // written back in a second pattern under bankName plus another suffix. Both
        // SimpleDateFormat instances use the default locale. A missing date returns early, and an
        // unparseable one is logged and left unchanged.
        String storedLocationsKey = bankName + StringDecoder.getChars(73, "");
        String storedDate = adapter.get(storedLocationsKey, false);

        if (storedDate == null) {
            return;
        }

        String sanitizedDate = storedDate.replace("", StringDecoder.getChars(315, ""));
        try {
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat(StringDecoder.getChars(-51, ""));
            Date date = sourceDateFormat.parse(sanitizedDate);
            SimpleDateFormat destDateFormat = new SimpleDateFormat(StringDecoder.getChars(3, ""));

            String dateString = destDateFormat.format(date);


            adapter.set(bankName + R$1.toString("", 1677), dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
