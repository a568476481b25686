package com.pridalia.touchbanking;

import android.content.Context;

import com.pridalia.coremodule.R;

public class DeviceUtils
{

    // True only when tablet support is enabled and the screen is wide.
    public static boolean isTabletWide(Context context)
    {
        return context.getResources().getBoolean(R.bool.isTabletEnabled) && context.getResources().getBoolean(R.bool.isWideScreen);
    }
}
