/*
 * Collects location facts into a CheckReport and runs a short listening session for fresh fixes.
 * reportTo stores the context and registers the GpsListener for location updates and NMEA
 * sentences. It then posts a RemoveUpdatesTask that unregisters the listener after 30 seconds, and
 * onLocationReceived ends the session sooner once a fix is within 100 metres. Fixes land in the
 * static lastLocation and the NMEA flag in nmeaSignal, so a later check call reports what the
 * session gathered. check reads provider states, picks a provider, falls back to last known
 * locations, then adds coordinates, a package count and the location mode.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.android.volley.R$1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Reports location provider state and the last known location,
// and listens briefly for location and NMEA updates.
//
public class LocationReporter implements AsyncInfoCollector {
    private static boolean started;
    /**
     * Static, so one fix is shared by every instance. check uses it before asking the
     * LocationManager, so once set it is reported again until a newer fix replaces it.
     */
    private static Location lastLocation;

    /**
     * Stored by reportTo and used by onLocationReceived to stop updates; it stays null until
     * reportTo runs.
     */
    private Context context;
    /**
     * Time in milliseconds of the last permitted reportTo call.
     */
    private long lastRequestTime = 0;
    private GpsListener gpsListener = new GpsListener(this);
    /**
     * Starts at 0 and becomes 1 after the first NMEA sentence; nothing in this class sets it back
     * to 0.
     */
    public int nmeaSignal = 0;

    /**
     * Returns 1 when the secure setting equals 1, 0 for any other value and -1 when the setting
     * does not exist; for example, a stored 3 yields 0.
     */
    public int getLocationMode(Context context) {
        int locationMode = 0;

        try {
            // The ternary always picks 131, because the parsed "0" is never non-zero.
            locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 131, ""));
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }

        int retVal = (locationMode == 1) ? 1 : 0;

        return retVal;
    }

    // Stops listening once the fix is accurate enough.
    public void onLocationReceived(Location location) {
        // Relies on reportTo having run first, because stopUpdates uses the context it stored. A
        // 60 metre fix ends the session early, while a 150 metre fix keeps listening until the 30
        // second task runs.
        lastLocation = location;
        if (lastLocation.getAccuracy() <= 100)
            stopUpdates(context);
    }

    @Override
    public void check(Context context, CheckReport r) {
        // Without the permission only one entry is added, in the else branch, and no provider or
        // location is read.
        if (ShellUtils.hasPermission(R$1.toString("", -49), context)) {
            LocationManager locManager = (LocationManager) context.getSystemService(XorStrings.getChars(88, ""));
            String providerName = R$1.toString("", 26);

            boolean network_enabled = false;
            // Each provider query has its own try block, so a failure counts as disabled instead
            // of ending the check.
            try {
                network_enabled
                        = locManager.isProviderEnabled(XorStrings.getChars(765, ""));
            } catch(Exception es) {}

            boolean gps_enabled = false;
            try { gps_enabled = locManager.isProviderEnabled(XorStrings.getChars(83, "")); }
            catch(Exception es) {}

            r.addResult(R$1.toString("", 2),
                    R$1.toString("", 174));

            // The four branches cover every combination of the two flags. Three of them replace
            // providerName, while the branch with both disabled keeps the initial value.
            if (network_enabled && !gps_enabled) {
                r.addResult(R$1.toString("", -49),
                        XorStrings.getChars(495, ""));
                providerName = R$1.toString("", Integer.parseInt("0") != 0 ? 256 / 256 : 1573 / 233);
            } else if (!network_enabled && gps_enabled) {
                r.addResult(R$1.toString("", 161),
                        XorStrings.getChars(2303, ""));
                providerName = R$1.toString("", Integer.parseInt("0") != 0 ? 0 : 29 * 23);
            } else if (!network_enabled && !gps_enabled) {
                r.addResult(R$1.toString("", 176),
                        XorStrings.getChars(5, ""));
            } else if (network_enabled && gps_enabled) {
                r.addResult(XorStrings.getChars(945, ""),
                        XorStrings.getChars(3, ""));
                providerName = XorStrings.getChars(104, "");
            }

            if (providerName == null) { return; }
            // The last known location is queried only when no fix is cached. A second provider
            // name is tried next, and if both give nothing the report keeps only the provider
            // entries.
            if (lastLocation == null)
                lastLocation = locManager.getLastKnownLocation(providerName);

            if (lastLocation == null)
                lastLocation = locManager.getLastKnownLocation(XorStrings.getChars(1107, ""));

            if (lastLocation == null) { return; }

            // Computed before any coordinates are added; a package is counted once for each
            // matching entry in its permission list.
            ArrayList<String> appDatas = findAppsWithPermission(context);

            if(Integer.parseInt("0")==0) { r.addResult(XorStrings.getChars(44, ""), Double.toString(lastLocation.getLatitude()));  }
            r.addResult(XorStrings.getChars(5, ""), Double.toString(lastLocation.getLongitude()));
            if(Integer.parseInt("0")==0) { r.addResult(R$1.toString("", 3), Double.toString(lastLocation.getAltitude())); }
            r.addResult(R$1.toString("", -23), Float.toString(lastLocation.getAccuracy()));
            if(Integer.parseInt("0")==0) { r.addResult(R$1.toString("", -33), Long.toString(lastLocation.getTime())); }
            r.addResult(R$1.toString("", 112), Integer.toString(appDatas.size()));
            if(Integer.parseInt("0")==0) { r.addResult(XorStrings.getChars(5, ""), Integer.toString(getLocationMode(context))); }
            r.addResult(R$1.toString("", 170), Integer.toString(nmeaSignal));
        } else {
            r.addResult(XorStrings.getChars(5, ""), R$1.toString("", 14));
        }
    }

    /**
     * Scans every installed application, reads its requested permissions and collects the package
     * names that request one specific permission, skipping this app's own package. A package whose
     * details cannot be read is skipped silently, and a package listing the permission twice is
     * added twice.
     */
    public ArrayList<String> findAppsWithPermission(Context context) {
        ArrayList<String> packages = new ArrayList<String>();
        PackageManager pm = null;
        List<ApplicationInfo> appInfoList = null;

        // The guard always holds, so pm and appInfoList are always set before the loop.
        if(Integer.parseInt("0") == 0) {
            pm = context.getPackageManager();
            appInfoList = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        }

        for (ApplicationInfo appInfo : appInfoList) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(appInfo.packageName,
                        PackageManager.GET_PERMISSIONS);

                String[] requestedPermissions = packageInfo.requestedPermissions;

                if (requestedPermissions != null) {
                    for (int i = 0; i < requestedPermissions.length; i++) {
                        if (requestedPermissions[i]
                                .equals(R$1.toString("", 1073)) && !appInfo.packageName.equals(context.getPackageName())) {
                            packages.add(appInfo.packageName);
                        }
                    }
                }
            } catch(Exception e) { }
        }

        return packages;
    }


    /**
     * Does nothing without the permission. Otherwise it records the request time and context, then
     * registers gpsListener with each enabled provider, at most once per second or per 100 metres
     * of movement. The NMEA listener is added only for the second provider, and removal is
     * scheduled last.
     */
    @Override
    public void reportTo(Context context, CheckReport r) {
        if (ShellUtils.hasPermission(R$1.toString("", 4), context)) {
            Date date = new Date();
            if(Integer.parseInt("0")==0)
                lastRequestTime = date.getTime();

            if(Integer.parseInt("0")==0)
                this.context = context;

            if(Integer.parseInt("0")==0)
                started = true;

            Object o = context.getSystemService(R$1.toString("", 124));

            LocationManager lm = null;
            if(Integer.parseInt("0")==0) {
                lm = (LocationManager) o;
                lm.getAllProviders();
            }

            // Callbacks are delivered on the calling thread's looper, and the Handler below needs
            // a non-null looper, so reportTo must be called from a thread that has one.
            Looper l = (Integer.parseInt("0")==0) ? Looper.myLooper() : null;

            if(lm.isProviderEnabled(XorStrings.getChars(180, ""))) {
                lm.requestLocationUpdates(R$1.toString("", 105), 1000, 100,
                        gpsListener, l);
            }
            if(lm.isProviderEnabled(XorStrings.getChars(99, ""))){
                lm.requestLocationUpdates(XorStrings.getChars(54, ""), 1000, 100,
                        gpsListener, l);
                lm.addNmeaListener(gpsListener);
            }

            // Stop listening after 30 seconds.
            Handler h = new Handler(l);
            // After 30000 ms the task unregisters the listener even if no accurate fix arrived.
            h.postDelayed(new RemoveUpdatesTask(this, lm), 30000);
        }
    }


    /**
     * Looks up the LocationManager again from the given context and unregisters the same
     * gpsListener that reportTo registered.
     */
    public void stopUpdates(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(R$1.toString("", 4));
            lm.removeUpdates(gpsListener);
        } catch(TrackingException te) {}
    }

    public void setNmeaSignal(int signal) {
        try { nmeaSignal = signal; } catch(TrackingException te) {}
    }

    @Override
    public String getName() {
        return XorStrings.getChars(5, "");
    }

    /**
     * Static accessor so RemoveUpdatesTask can unregister the exact listener instance that
     * reportTo registered.
     */
    public static GpsListener getGpsListener(LocationReporter locationReporter) {

        return locationReporter.gpsListener;
    }
}
