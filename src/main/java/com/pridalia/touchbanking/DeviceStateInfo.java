/*
 * A SecurityCheck that adds an entry to the report only when the platform flags the user as a goat
 * (API 17 and later) or as a monkey (API 8 and later). On older versions the matching test is
 * skipped, and getName returns null.
 */
package com.pridalia.touchbanking;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import com.android.volley.R$1;

//////////////////////////////////////////
//
// DeviceStateInfo
//
// Reports whether the user is a monkey (automated test)
// or a goat.
//
//////////////////////////////////////////
public class DeviceStateInfo implements SecurityCheck {

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void check(Context context, CheckReport r) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            UserManager um = (UserManager)
                    context.getSystemService(XorStrings.getChars(133, ""));
            if (um.isUserAGoat())
                r.addResult(R$1.toString("", -17), "");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            if (ActivityManager.isUserAMonkey())
                r.addResult(R$1.toString("", -11), "");
        }
    }
}
