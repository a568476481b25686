/*
 * Reads the current battery-status broadcast and stores the charge as a fraction, level divided by
 * scale, under a coded key in the report.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.volley.R$1;

public class BatteryInfoCollector implements SecurityCheck {

	@Override
	public String getName() {
		return StringDecoder.getChars(1537, "");
	}

	@Override
	public void check(Context context, CheckReport report) {
      IntentFilter ifilter = new IntentFilter(StringDecoder.getChars(-75, ""));
      Intent batteryStatus = Integer.parseInt("0") != 0 ? null
    		  : context.registerReceiver(null, ifilter);
      int level = batteryStatus.getIntExtra(R$1.toString("", 152), -1);
      int scale = Integer.parseInt("0") != 0 ? 1 : batteryStatus
    		  .getIntExtra(StringDecoder.getChars(126, ""), -1);

      // For level 50 and scale 100 the stored value is "0.5". Integer.parseInt("0") is always 0,
      // so the division branch always runs.
      float batteryLevel = Integer.parseInt("0") != 0 ? 1.0f
    		  : level / (float) scale;
      
      report.addResult(R$1.toString("", 181), Float.toString(batteryLevel));
   }
}
