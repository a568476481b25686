package nz.co.lorvario.toolkit.core;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.R$1;
import com.pridalia.touchbanking.SettingsException5;
import com.pridalia.touchbanking.XorStrings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.SecureRandom;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * a collection of general tools
 */
public class Helper {

    /**
     *  Flags if the application's code has been tampered with
     */
    public static boolean tampered = false;

    /**
     * Flags if the device that this application is running on has been rooted.
     */
    public static boolean rooted = false;


    private static String generateRandomHexId() {
        SecureRandom sr = new SecureRandom();
        byte[] keySpan = new byte[6];
        sr.nextBytes(keySpan);

        // format each random byte and join them
        StringBuilder psb = new StringBuilder(18);

        for (byte b : keySpan) {
            if (psb.length() > 0) psb.append("");
            psb.append(String.format(XorStrings.getChars(95, ""), b));
        }
        return psb.toString();
    }

    /**
     * Converts a resource id given in device independent pixels to device dependent pixels
     * @param dipResId the dip resource id (i.e. a size value in dip)
     * @param activity
     * @return represents dip in px
     */
    public static int dipIDtoPixels(int dipResId, Activity activity) {
        float px = 0;
        try{
            px = activity.getResources().getDimension(dipResId);
        } catch (SettingsException5 e){

        }
        return (int) px;

    }

    /**
     * Extracts the android version number from a string and return a String without non-digits
     *
     * @param agent A string of numbers and characters representing the android version
     *
     * @return just the version number
     */
    public static String extractAndroidVersionNumber(String agent) {
        try {
            String[] splitStrings = agent.split(XorStrings.getChars(1769, ""));

            StringBuilder cleanString = new StringBuilder();
            boolean reached_non_digit = false;
            for (int i = 0; i < splitStrings.length && !reached_non_digit; i++) {
                String possibleVersionSection = splitStrings[i];
                StringBuilder digitsInSection = new StringBuilder();

                for (int j = 0; j < possibleVersionSection.length(); j++) {
                    char c = possibleVersionSection.charAt(j);
                    if (!Character.isDigit(c)) {
                        reached_non_digit = true;
                        break;
                    }
                    digitsInSection.append(c);
                }
                String digitOnlySection = digitsInSection.toString();
                if (digitOnlySection.equals(""))
                    break;
                if (cleanString.length() != 0)
                    cleanString.append('.');
                cleanString.append(digitOnlySection);
            }

            return cleanString.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns a stored random value used as the unique identifier for the device,
     * generating and storing one on first use.
     */
    public static String findMACAddress() {
        MobilitiDataAdapter dataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        String macValue = dataAdapter.getForKey(MobilitiDataAdapter.MAC_ADDRESS_KEY);
        if (macValue == null) {
            macValue = generateRandomHexId();
            dataAdapter.set(MobilitiDataAdapter.MAC_ADDRESS_KEY, macValue);
        }
        return macValue;
    }

    /**
     * Finds the uuid for this device.
     */
    public static String findUuid(Context context){
        try {
            return Settings.Secure.getString(context.getContentResolver(), R$1.toString("", 66 - 15));
        } catch (SettingsException5 e){
            return null;
        }

    }

    /**
     * Hides the keyboard if present
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getWindow().getCurrentFocus();
        if (view == null) {
            view = activity.findViewById(android.R.id.content);
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(R$1.toString("", 4));
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads file from raw
     *
     * @param context
     * @param fileId
     *
     * @return StringWriter.toString()
     */
    public static String readFileFromRaw(Context context, int fileId) {
        InputStream inputStream = context.getResources().openRawResource(fileId);

        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, XorStrings.getChars(1127, "")));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return writer.toString();
    }
}
