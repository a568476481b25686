// Stand-in for the root-detection check of the iovation device-fingerprint SDK, which no registry
// serves. SecurityCheckRunner adds it to its list of the app's SecurityCheck collectors, so it
// implements that interface: it looks for su binaries on the usual paths and for a build signed
// with test keys, and adds what it found to the report.
package com.iovation.mobile.android.details;

import android.content.Context;
import android.os.Build;

import com.pridalia.touchbanking.CheckReport;
import com.pridalia.touchbanking.SecurityCheck;

import java.io.File;

public class RootProvider implements SecurityCheck {
    private static final String[] SU_PATHS = {
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
            "/vendor/bin/su",
    };

    @Override
    public String getName() {
        return "RootProvider";
    }

    @Override
    public void check(Context context, CheckReport report) {
        StringBuilder found = new StringBuilder();
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                if (found.length() > 0) {
                    found.append(',');
                }
                found.append(path);
            }
        }
        boolean testKeys = Build.TAGS != null && Build.TAGS.contains("test-keys");
        boolean rooted = found.length() > 0 || testKeys;

        report.addResult("ROOT_DETECTED", rooted ? "true" : "false");
        if (found.length() > 0) {
            report.addResult("ROOT_SU_PATHS", found.toString());
        }
        if (testKeys) {
            report.addResult("ROOT_TEST_KEYS", "true");
        }
    }
}
