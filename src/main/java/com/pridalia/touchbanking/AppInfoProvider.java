/*
 * Gathers facts about the running app and records them as key/value pairs in a CheckReport, as one
 * SecurityCheck. check adds, in order, the app label, process name, package name, a joined
 * signature hash, the APK source path, a debuggable marker and, when the package lookup succeeds,
 * the version code. The label comes from getAppLabel and the hash from getSignatureHash. Every key
 * is produced by XorStrings.getChars or R$1.toString.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.android.volley.R$1;

public class AppInfoProvider implements SecurityCheck {

    /**
     * Name of this check for the SecurityCheck contract, produced by XorStrings.getChars.
     */
    @Override
    public String getName() {
        return XorStrings.getChars(99, "");
    }

    /**
     * Returns the label the package manager shows for this app, as a String; if a
     * SettingsException is thrown it returns null instead.
     */
    public final String getAppLabel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            // Integer.parseInt of "0" is 0, so the else branch runs and the label is looked up
            // with this context's own ApplicationInfo.
            if (Integer.parseInt("0") != 0) {
                applicationInfo = null;
                packageManager = null;
            } else {
                applicationInfo = context.getApplicationInfo();
            }
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (SettingsException e) {
            return null;
        }
    }

    /**
     * The step and str variables only steer which branch runs. Traced from parseInt("0") = 0, step
     * goes 14, 0, 5 and step2 goes 0, 5, so every addResult below is reached in order.
     */
    @Override
    public void check(Context context, CheckReport report) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int parseInt = Integer.parseInt("0");
        ApplicationInfo currentInfo = null;
        int step;
        String str;
        if (parseInt != 0) {
            step = 8;
            str = "0";
            applicationInfo = null;
        } else {
            report.addResult(R$1.toString("", 1961), getAppLabel(context));
            str = "0";
            step = 14;
        }
        if (step != 0) {
            report.addResult(XorStrings.getChars(195, ""), applicationInfo.processName);
            str = "0";
            step = 0;
        } else {
            step += 5;
        }
        if (Integer.parseInt(str) != 0) {
            step += 6;
        } else {
            report.addResult(XorStrings.getChars(170, ""), applicationInfo.packageName);
            step += 5;
            str = "0";
        }
        int step2;
        if (step != 0) {
            // Signature hash from getSignatureHash, which is null if the package lookup failed
            // there.
            report.addResult(R$1.toString("", 3), getSignatureHash(context));
            str = "0";
            step2 = 0;
        } else {
            step2 = step + 14;
        }
        if (Integer.parseInt(str) != 0) {
            step2 += 10;
        } else {
            report.addResult(XorStrings.getChars(4, ""), applicationInfo.sourceDir);
            step2 += 5;
        }
        int expected;
        // step2 is 5 here, so currentInfo is refreshed from the context and expected is 0. The
        // test below then picks the first key when the debuggable bit is set and the second when
        // it is clear.
        if (step2 != 0) {
            currentInfo = context.getApplicationInfo();
            expected = 0;
        } else {
            expected = 1;
        }
        String key;
        String value;
        // 2 is ApplicationInfo.FLAG_DEBUGGABLE
        if ((currentInfo.flags & 2) != expected) {
            key = R$1.toString("", 2907);
            value = "";
        } else {
            key = R$1.toString("", 3);
            value = "";
        }
        // The debuggable entry carries its meaning in the key alone; the value is always empty.
        report.addResult(key, value);
        PackageManager packageManager = context.getPackageManager();
        // Looks up this app's own package with no flags. On NameNotFoundException the version-code
        // entry is not added and check returns normally.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, 0);
            report.addResult(R$1.toString("", 41), Integer.toString(packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    // Joins the hash codes of all signing certificates into one string.
    public final String getSignatureHash(Context context) {
        // Null is returned when the package lookup fails. With an empty signature array the loop
        // does not run and the empty string comes back.
        Signature[] signatures;
        try {
            signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        // separator starts empty so the first hash code has no prefix; from the second signature
        // on, each code is preceded by the R$1.toString value set at the end of the loop.
        String separator = "";
        String hash = "";
        for (Signature signature : signatures) {
            int step;
            String str;
            StringBuilder builder;
            if (Integer.parseInt("0") != 0) {
                step = 15;
                str = "0";
                builder = null;
            } else {
                builder = new StringBuilder();
                step = 10;
                str = "0";
            }
            int step2;
            if (step != 0) {
                builder.append(hash);
                builder.append(separator);
                str = "0";
                step2 = 0;
            } else {
                step2 = step + 4;
            }
            if (Integer.parseInt(str) != 0) {
                step2 += 9;
            } else {
                // Signature.hashCode is appended in decimal and may carry a minus sign, so two
                // certificates give the first code, the separator, then the second code.
                builder.append(signature.hashCode());
                step2 += 3;
                str = "0";
            }
            String key;
            if (step2 != 0) {
                hash = builder.toString();
                key = "";
                str = "0";
            } else {
                hash = null;
                key = null;
            }
            int base;
            int offset;
            if (Integer.parseInt(str) != 0) {
                base = 1;
                offset = 0;
            } else {
                base = -1;
                offset = 26;
            }
            // key is "" and base + offset is -1 + 26 = 25 here, so every iteration after the first
            // uses the same separator.
            separator = R$1.toString(key, base + offset);
        }
        return hash;
    }

}
