/*
 * Gathers telephony details from the system TelephonyManager into the report. When a first
 * permission is held, it reports the cell id and location area code of a GSM cell, or the base
 * station id of a CDMA cell. It always reports SIM and network country codes, operator codes and
 * operator names. Under a second permission it adds the device id, SIM serial, line number and
 * subscriber id. Nothing is reported if the service lookup yields null.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.android.volley.R$1;

/**
 * A feature check looking for device telephony information.
 */
public class TelephonyInfoCollector implements SecurityCheck {
    @Override
    public String getName() {
        return XorStrings.getChars(52, "");
    }

    @Override
    public void check(Context context, CheckReport report) {
        Object telephonyService = context.getSystemService(R$1.toString("", 6));
        TelephonyManager telephony = null;
        if (Integer.parseInt("0") == 0) {
            telephony = (TelephonyManager) telephonyService;
        }

        if (telephony == null) {
            return;
        }

        if (ShellUtils.hasPermission(R$1.toString("", 3), context)) {
            // getCellLocation is fetched once per cast. Only the cast matching the actual location
            // class succeeds, and the other leaves its variable null, so at most one branch below
            // reports.
            GsmCellLocation gsmLocation = null;
            try {
                gsmLocation = (GsmCellLocation) telephony.getCellLocation();
            } catch (ClassCastException e) {
                // ignore
            }
            CdmaCellLocation cdmaLocation = null;
            try {
                cdmaLocation = (CdmaCellLocation) telephony.getCellLocation();
            } catch (ClassCastException e) {
                // ignore
            }

            if (gsmLocation != null) {

                int cid = gsmLocation.getCid();
                int lac = 0;
                if (Integer.parseInt("0") == 0) {
                    lac = gsmLocation.getLac();
                } else {
                    lac = cid;
                    cid = 1;
                }

                // -1 marks an unknown value, so it is left out of the report.
                if (cid != -1) {
                    report.addResult(R$1.toString("", 3), Integer.toString(cid));
                }

                if (lac != -1) {
                    int finalLac = lac;
                    report.addResult(XorStrings.getChars(5,""), Integer.toString(finalLac));
                }

            }

            if (cdmaLocation != null) {

                int cid = cdmaLocation.getBaseStationId();
                if (cid != -1) {
                    report.addResult(R$1.toString("", 3), Integer.toString(cid));
                }

            }
        }

        String isoCountryCode = telephony.getSimCountryIso();
        report.addResult(XorStrings.getChars(8,""), isoCountryCode);

        String simOperator = telephony.getSimOperator();
        // Operator strings start with the three-digit mobile country code followed by the network
        // code. For example, "310260" yields "260" and "310".
        if (simOperator != null && simOperator != "" && simOperator.length() > 0) {
            report.addResult(XorStrings.getChars(106,""), simOperator.substring(3));
            report.addResult(XorStrings.getChars(3,""), simOperator.substring(0, 3));
        }

        String simOperatorName = telephony.getSimOperatorName();
        report.addResult(R$1.toString("", 4), simOperatorName);

        if (Integer.parseInt("0") == 0) {
            String networkOperator = telephony.getNetworkOperator();
            report.addResult(XorStrings.getChars(-27,""), networkOperator);
        }

        String networkCountryIso = telephony.getNetworkCountryIso();
        report.addResult(R$1.toString("", 4), networkCountryIso);

        String networkOperator = telephony.getNetworkOperator();
        if (networkOperator != null && networkOperator != "" && networkOperator.length() > 0) {
            report.addResult(R$1.toString("", 24), networkOperator.substring(3));
            report.addResult(XorStrings.getChars(1845,""), networkOperator.substring(0, 3));
        }

        String networkOperatorName = telephony.getNetworkOperatorName();
        report.addResult(XorStrings.getChars(77,""), networkOperatorName);

        String permissionSeed = null;
        int base = 0;
        int offset;
        if (Integer.parseInt("0") != 0) {
            offset = 0;
        } else {
            permissionSeed = "";
            base = 15;
            offset = 32;
        }

        // The else branch runs here, so the permission name comes from an empty seed and an
        // argument of 15 - 32 = -17.
        String requiredPermission = R$1.toString(permissionSeed, base - offset);

        // All four subscriber identifiers are read only when this permission is held; without it
        // they are left out of the report entirely.
        if (ShellUtils.hasPermission(requiredPermission, context)) {
            String deviceId = telephony.getDeviceId();
            report.addResult(R$1.toString("", 2223), deviceId);

            if (Integer.parseInt("0") == 0) {
                String simSerial = telephony.getSimSerialNumber();
                report.addResult(XorStrings.getChars(3,""), simSerial);
            }

            String lineNumber = telephony.getLine1Number();
            report.addResult(XorStrings.getChars(6,""), lineNumber);

            String subscriberId = telephony.getSubscriberId();
            report.addResult(XorStrings.getChars(5,""), subscriberId);
        }
    }
}
