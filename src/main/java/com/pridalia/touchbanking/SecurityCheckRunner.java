/*
 * Runs a fixed list of device checks, then the asynchronous collectors, all against one shared
 * CheckReport, and returns its result map. The static initializer fills both lists before any
 * method runs. runAllChecks turns any Throwable into the check's name plus the exception's simple
 * class name, appended to an error string, so one failure does not stop the run. The error string
 * and the elapsed seconds are added as results. runCleanup later lets each listener report into
 * the same report.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;
import com.iovation.mobile.android.details.RootProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityCheckRunner {

    public static List<SecurityCheck> checks;
    public static List<AsyncInfoCollector> listeners;

    /**
     * Static and never reset, so keys from earlier runs stay in the map until the same key is
     * written again.
     */
    public static CheckReport report;

    static {
        try {
            checks = new ArrayList<>();
            listeners = new ArrayList<>();
            report = new CheckReport();
            // runAllChecks calls the checks in the order they are added here.
            checks.add(new DateTimeInfoCollector());
            checks.add(new BuildInfoCollector());
            checks.add(new SystemInfoReader());
            checks.add(new LocaleRingtoneInfo());
            checks.add(new TelephonyInfoCollector());
            checks.add(new AppInfoProvider());
            checks.add(new BatteryInfoCollector());
            checks.add(new SensorInfo());
            checks.add(new StorageInfoCollector());
            checks.add(new DisplayInfo());
            checks.add(new NetworkDeviceInfo());
            checks.add(new AccountDataCollector());
            checks.add(new RootProvider());
            checks.add(new DeviceIdProvider());
            checks.add(new DeviceStateInfo());
            checks.add(new CameraInfoCollector());
            checks.add(new DisplayOrientationProvider());
            checks.add(new PhoneStateInfo());

            listeners.add(new LocationReporter());
        } catch (CheckRunException e) {
            // ignored
        }
    }

    public static Map<String, String> runAllChecks(Context context) {
        new HashMap<>();
        String errors = "";


        long startTime = System.currentTimeMillis();
        for (SecurityCheck check : SecurityCheckRunner.checks) {
            try {
                check.check(context, SecurityCheckRunner.report);
            } catch (Throwable e) {
                errors = new StringBuilder().append(errors).append(check.getName()).append("").append(e.getClass().getSimpleName()).append("").toString();
            }
        }

        for (AsyncInfoCollector listener : listeners) {
            try {
                listener.check(context, SecurityCheckRunner.report);
            } catch (Throwable e) {
                errors = new StringBuilder().append(errors).append(listener.getName()).append("").append(e.getClass().getSimpleName()).append("").toString();
            }
        }

        // The error result is added only when something failed, so a clean run leaves any earlier
        // error entry in place.
        if (!errors.equals("")) {
            SecurityCheckRunner.report.addResult(R$1.toString("", -64), errors);
        }

        // Elapsed time in seconds: a run of 1500 ms is stored as "1.5".
        SecurityCheckRunner.report.addResult(R$1.toString("", 4), Double.toString((double) (System.currentTimeMillis() - startTime) / 1000.0));

        return SecurityCheckRunner.report.getResults();
    }

    public static void runCleanup(Context context) {
        try {
            // The catch is outside the loop, so a CheckRunException skips every remaining
            // listener, while other exceptions propagate to the caller.
            for (AsyncInfoCollector listener : listeners) {
                listener.reportTo(context, report);
            }
        } catch (CheckRunException e) {
            // ignored
        }
    }

}
