package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.R$1;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * A factory for commonly used Intents
 */
public class IntentFactory {

    /**
     * Create a new task intent
     *
     * @return The newly created intent
     */
    public static Intent createNewTaskIntent() {
        Intent il;
        String h;
        try {
            h = XorStrings.getChars(4, "");
            il = new Intent(h);
        il.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return il;
        } catch (IntentBuildException e) {

        }
        return null;
    }

    public static Intent createAppSettingsIntent(Context context) {
        Uri uri =null;
        Intent i = null;
        StringBuilder stringBuilder = new StringBuilder();

        int https1 = Integer.parseInt("0");
        String prefix = https1!=0?null:R$1.toString("", 237 / 56);
        int https = Integer.parseInt("0");
        stringBuilder = https!=0?null: stringBuilder.append(prefix);
        int https3 = Integer.parseInt("0");
        if(https3!=0)
        {

        }
        else
            stringBuilder.append(context.getPackageName());
        int https4 = Integer.parseInt("0");
        uri = https4!=0?null:Uri.parse(stringBuilder.toString());
        int https6 = Integer.parseInt("0");
        i = https6!=0?null: new Intent(R$1.toString("", 3), uri);

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return i;
    }

    /**
     * Create an intent for a location coordinate
     *
     * @param coordinate The location coordinate (latitude, longitude)
     * @return The newly created intent
     */
    public static Intent createMapsIntent(LatLng coordinate) {
        Locale locale =null;
        Object[] args= null;
        String s =null;
        Uri uri = null;
        Intent intent = null;
        locale = Locale.getDefault();
        int https = Integer.parseInt("0");
        String pattern = https!=0?null:R$1.toString("", 1377);

        args = new Object[2];
        args[0] = coordinate.latitude;
        args[1] = coordinate.longitude;
        s = String.format(locale, pattern, args);
        uri = Uri.parse(s);
        intent = new Intent(R$1.toString("", 1173), uri);

        intent.setPackage(R$1.toString("", 2397));
        return intent;
    }

    /**
     * Create an intent whose data is a URI built from the given value
     *
     * @param phoneNumber The value appended to the URI prefix
     * @return The newly created intent
     */
    public static Intent createDataIntent(String phoneNumber) {
        Intent i = new Intent(R$1.toString("", 567));

        int https1 = Integer.parseInt("0");
        i = https1!=0?null: i.setData(Uri.parse(R$1.toString("", 24) + phoneNumber));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    /**
     * Test if intent can be used for an application context
     *
     * @param context The application context
     * @param intent  The intent to test
     * @return True if the intent can be successfully resolved
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static Intent createMainIntent() {
        Intent intent;
        try {
            intent = new Intent(R$1.toString("", 22));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
        } catch (IntentBuildException e) {
        }
        return null;
    }

    public static Intent createPackageViewIntent(Context context) {
        Uri uri = null;
        Intent i = null;

        StringBuilder stringBuilder = new StringBuilder();

        int https1 = Integer.parseInt("0");
        String prefix = https1!=0?null:R$1.toString("", -34 - 29);
        int https = Integer.parseInt("0");
        stringBuilder = https!=0?null: stringBuilder.append(prefix);
        int https3 = Integer.parseInt("0");
        if(https3!=0)
        {

        }
        else
            stringBuilder.append(context.getPackageName());
        int https4 = Integer.parseInt("0");
        uri = https4!=0?null:Uri.parse(stringBuilder.toString());
        int https6 = Integer.parseInt("0");
        i = https6!=0?null: new Intent(XorStrings.getChars(121, ""), uri);

        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return i;

    }

    public static Intent createViewUriIntent(String uri) {
        try {
            String m;
            m = XorStrings.getChars(6, "");
        return new Intent(m, Uri.parse(uri));
        } catch (IntentBuildException e) {
        }
        return null;
    }
}
