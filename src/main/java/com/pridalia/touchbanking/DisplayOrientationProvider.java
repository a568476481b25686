/*
 * Reads the default display's rotation and, for each of the four standard rotations, adds one
 * encoded key and value to the report. A missing display or any other rotation value adds nothing.
 * The check's name is null.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.android.volley.R$1;

public class DisplayOrientationProvider implements SecurityCheck {

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void check(Context context, CheckReport report) {
		Display display = ((WindowManager) context
				.getSystemService(XorStrings.getChars(0x04, ""))).getDefaultDisplay();  
		// With no default display there is nothing to read, so the check ends without a result.
		if(display == null){
			return;
		}
		int rotation = display.getRotation();
        String name = null;
        String val = null;

        if (rotation == Surface.ROTATION_0) {  
        	name = R$1.toString("", 0x04);
        	val = R$1.toString("", 0x31);
        } else if (rotation == Surface.ROTATION_180) {  
        	name = R$1.toString("", 0x98);
        	val = XorStrings.getChars(0x63, "");
        } else if (rotation == Surface.ROTATION_90) {  
            name = XorStrings.getChars(-27, "");
            val = R$1.toString("", 0x7c);
        } else if (rotation == Surface.ROTATION_270) {  
            name = XorStrings.getChars(-6, "");
            val = R$1.toString("", 0x2f);
        }
        else{
        	// Any other rotation leaves name and value unset, so nothing is reported.
        	return;
        }
        
        report.addResult(name, val);
    }
}
