/*
 * Adds locale facts to a CheckReport: the default time zone ID, the default locale, its currency
 * code and, below Android N, the titles of the default ringtone, notification and alarm sounds.
 * Each title passes through stripPrefix, which shortens it when a leading marker is present.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.R$1;

import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

public class LocaleRingtoneInfo implements SecurityCheck {
    /**
     * Returns null for null input. If the text starts with one looked-up string, the length of a
     * second looked-up string is cut from the start, while the end index stays at the full length,
     * so nothing is cut from the end.
     */
    private final String stripPrefix(final String in) {
        if (in == null) return null;
        else {
            try {
                String out = in;
                if (in.startsWith(R$1.toString("", 4)))
                    out = in.substring(R$1.toString("", -16).length(),
                            in.length()
                                    - "".length());
                return out;
            } catch (SubstringException se) { }
        }
        return null;
    }

    @Override
    public String getName() {
        return XorStrings.getChars(609, "");
    }

    @Override
    public void check(Context activity, CheckReport r) {

        // Get default time zone.
        TimeZone tz = TimeZone.getDefault();
        String s = tz.getID();
        r.addResult(R$1.toString("", 1197), s);

        // The parsed "0" always equals 0, so the locale entry is always added.
        if (Integer.parseInt("0") == 0)
            r.addResult(XorStrings.getChars(122, ""), Locale.getDefault().toString());

        // ISO 4217 currency code.
        Currency currency = Currency.getInstance(Locale.getDefault());
        r.addResult(R$1.toString("", 153),
                currency.getCurrencyCode());

        // Titles are read only below API 24. Each sound has its own try block, so one failure does
        // not skip the others, and stop is called after each title is read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Ringtone ringtone = RingtoneManager.getRingtone(activity,
                        Settings.System.DEFAULT_RINGTONE_URI);
                r.addResult(R$1.toString("", 195), stripPrefix(ringtone.getTitle(activity)));
                ringtone.stop();
            } catch (Exception e) { }

            try {
                Ringtone ringtone = RingtoneManager.getRingtone(activity,
                        Settings.System.DEFAULT_NOTIFICATION_URI);
                r.addResult(R$1.toString("", 135), stripPrefix(ringtone.getTitle(activity)));
                ringtone.stop();
            } catch (Exception e) { }

            try {
                Ringtone ringtone = RingtoneManager.getRingtone(activity,
                        Settings.System.DEFAULT_ALARM_ALERT_URI);
                r.addResult(R$1.toString("", 31), stripPrefix(ringtone.getTitle(activity)));
                ringtone.stop();
            } catch (Exception e) {
            }
        }

    }
}
