/*
 * Collects display, settings, product and battery facts about the device and records each one as a
 * named entry in the given CheckReport. check is the only entry point: it adds its entries in a
 * fixed order and calls getSecureSetting and isCharging as helpers. One of two settings lookups is
 * chosen by SDK level. No state is kept between calls.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.R$1;

public class DisplayInfo implements SecurityCheck {

    @Override
    public String getName() {
        return R$1.toString("", 663);
    }

    @Override
    public void check(Context context, CheckReport report) {
        
        // getSecureSetting never throws and returns null on failure, so this entry is always
        // added, possibly with a null value.
        report.addResult(XorStrings.getChars(-26, ""), getSecureSetting(context));
 
        // API levels 17 through 19 read from Settings.Global. The next condition is its exact
        // complement, so exactly one of these two entries is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
          report.addResult(XorStrings.getChars(44, ""), Settings.Global.getString(context.getContentResolver(), R$1.toString("", 4)));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            report.addResult(XorStrings.getChars(3, ""), Settings.Secure.getString(context.getContentResolver(), R$1.toString("", 145)));
        }

        String productMatch="";
        if (Build.PRODUCT.contains(R$1.toString("", 91))) {
            productMatch = "";
        }
        
        report.addResult(R$1.toString("", 2475), productMatch);
        
        Object windowManagerObject = context.getSystemService(R$1.toString("", 61));
        // Parsing "0" gives zero, so the display always comes from the WindowManager returned by
        // getSystemService.
        Display display = Integer.parseInt("0") != 0 ? null : ((WindowManager)windowManagerObject).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Width and height are joined with no separator, so a 1080 by 1920 display is stored as
        // the string 10801920.
        report.addResult(R$1.toString("", 78), width + "" + height);
   
        boolean isCharging = isCharging(context);
        report.addResult(XorStrings.getChars(31, ""), isCharging ? "" : "");
    }

    private static String getSecureSetting(Context context) {
        String value = null;
        
        // Any Throwable from the lookup is swallowed, so failure leaves null as the result.
        try {

            value = Settings.Secure.getString(context.getContentResolver(),
                    Integer.parseInt("0") != 0 ? R$1.toString(null, 0) : R$1.toString("", 98 + 117));

        } catch (Throwable t) {}
        return value;
    }
    
    public static boolean isCharging(Context context) {
	
    	// A null receiver makes registerReceiver return the latest sticky broadcast that matches
    	// the filter, without registering anything.
    	Intent batteryStatus = context.registerReceiver(null, new IntentFilter(R$1.toString("", 1435)));
    	boolean isCharging = false;
    	int status = Integer.parseInt("0") != 0 ? 1 : batteryStatus.getIntExtra(XorStrings.getChars(1 - 41, ""), -1);
    	
	    // Status 1 or 2 yields true. Any other value, including the default -1 when the extra is
	    // missing, yields false.
	    switch (status) {

		    case 1:
		    	isCharging = true;
		    	break;
		    case 2:
		    	isCharging = true;
		    	break;

	    }
    	return isCharging;
    }
    
}
