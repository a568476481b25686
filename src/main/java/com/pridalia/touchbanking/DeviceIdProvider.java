/*
 * Keeps one device id in two places, a private app file and shared preferences, and reports what
 * each holds. At check time both stores are read. If only one holds an id, that id goes into the
 * deviceId field and is copied to the other store. If neither does, a new id is generated and
 * written to both. The writers persist whatever deviceId currently holds, so check always sets the
 * field before calling them. The two values are then added to the report.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.R$1;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A check that reads, stores and reports a device id.
 */
public class DeviceIdProvider implements SecurityCheck {
    /**
     * Shared by every instance; generateId initialises its cipher in encrypt mode with this key.
     */
    private static final SecretKey secretKey;

    static {
        // If building the spec throws ReportException, the field is left null.
        SecretKey storedKey = null;
        try {
            storedKey = new SecretKeySpec(new byte[]{},
                    XorStrings.getChars(89, ""));
        } catch (ReportException e) {
        }
        secretKey = storedKey;
    }

    /**
     * Each instance starts with a freshly generated id; check replaces it before any write, and
     * leaves it unused when both stores already hold an id.
     */
    private String deviceId = generateId();

    /**
     * Builds a new id by encrypting the uppercased text of a random UUID. The cipher's IV is put
     * in front of the ciphertext and the whole is Base64-encoded with NO_WRAP, giving a single
     * line. Any failure, including cipher lookup or init, yields "".
     */
    private final String generateId() {
        try {
            String cipherType = null;
            if (Integer.parseInt("0") == 0) {
                cipherType = XorStrings.getChars(209, "");
            }
            Cipher cipher = Cipher.getInstance(cipherType);
            int mode = Cipher.ENCRYPT_MODE;
            cipher.init(mode, secretKey);
            String uuidDashSign = "";
            String uuid = UUID.randomUUID().toString().replace(uuidDashSign, "");
            Locale locale = Locale.getDefault();
            String uuidUpperCase = uuid.toUpperCase(locale);
            byte[] uuidBytes = uuidUpperCase.getBytes();
            // The IV is read before doFinal because it must be stored with the ciphertext to be of
            // any use later.
            byte[] iv = cipher.getIV();
            byte[] cipherText = cipher.doFinal(uuidBytes);
            // For a 16-byte IV and 48-byte ciphertext the array is 64 bytes: the IV fills indexes
            // 0–15 and the ciphertext starts at index 16.
            int capacity = iv.length + cipherText.length;
            byte[] cipherArray = new byte[capacity];
            System.arraycopy(iv, 0, cipherArray, 0, iv.length);
            System.arraycopy(cipherText, 0, cipherArray, iv.length, cipherText.length);
            return Base64.encodeToString(cipherArray, Base64.NO_WRAP);
        } catch (Exception e) {
            // do nothing
        }

        return "";
    }

    /**
     * Concatenates every line of the file with no separators between them. A missing or unreadable
     * file gives "", which check treats as no id.
     */
    private final String readIdFromFile(Context context) {
        StringBuilder data = new StringBuilder();
        try {
            FileInputStream in =
                    context.openFileInput(R$1.toString("", 11));

            if (Integer.parseInt("0") == 0) {
                InputStreamReader reader =
                        new InputStreamReader(in, XorStrings.getChars(-122, ""));
                BufferedReader bufferedReader = new BufferedReader(reader);
                String input;
                while ((input = bufferedReader.readLine()) != null) {
                    data.append(input);
                }
            }
        } catch (IOException ioe) {
            return "";
        } catch (Exception e) {
            return "";
        }

        return data.toString();
    }

    /**
     * Opening in MODE_PRIVATE replaces any earlier file contents. Returns the id written, or "" on
     * any failure, so the report shows an empty file value when the write fails.
     */
    private final String writeIdToFile(Context context) {
        try {
            FileOutputStream out = context.openFileOutput(R$1.toString("", 6), Context.MODE_PRIVATE);
            if (Integer.parseInt("0") == 0) {
                out.write(deviceId.getBytes());
            } else {
                out = null;
            }
            out.close();
            return deviceId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the stored string, or "" when the key is absent. It returns null only when
     * ReportException is thrown.
     */
    private final String readIdFromPrefs(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    R$1.toString("", 123), Context.MODE_PRIVATE);
            if (prefs.contains(XorStrings.getChars(-57, ""))) {
                return prefs.getString(XorStrings.getChars(273, ""), "");
            } else {
                return "";
            }
        } catch (ReportException e) {
        }

        return null;
    }

    /**
     * commit writes synchronously. The result is ignored, so deviceId is returned even if the
     * commit fails, and exceptions here propagate to check.
     */
    private final String saveIdToPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                R$1.toString("", 1677), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (Integer.parseInt("0") == 0) {
            editor = prefs.edit();
            editor.putString(R$1.toString("", -65), deviceId);
        }
        editor.commit();
        return deviceId;
    }

    @Override
    public String getName() {
        return XorStrings.getChars(90, "");
    }

    @Override
    public void check(Context context, CheckReport report) {
        try {
            String fileId = readIdFromFile(context);
            String prefsId = readIdFromPrefs(context);
            if ((fileId == null || fileId == "") && (prefsId != null && prefsId != "")) {
                deviceId = prefsId;
                fileId = writeIdToFile(context);
            } else if ((fileId != null && fileId != "") && (prefsId == null || prefsId == "")) {
                deviceId = fileId;
                prefsId = saveIdToPrefs(context);
            } else if ((fileId == null || fileId == "") && (prefsId == null || prefsId == "")) {
                if (Integer.parseInt("0") == 0) {
                    deviceId = generateId();
                    fileId = writeIdToFile(context);
                } else {
                    fileId = null;
                }
                prefsId = saveIdToPrefs(context);
            }

            // Reports the value now held by each store: the id read, the id just written, or "" if
            // the write failed.
            report.addResult(R$1.toString("", 6), fileId);
            report.addResult(R$1.toString("", -63), prefsId);
        } catch (ReportException re) {
        }
    }
}
