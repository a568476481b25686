/*
 * One device check that writes its findings into a CheckReport, identified by getName.
 */
package com.pridalia.touchbanking;

import android.content.Context;

public interface SecurityCheck {
    void check(Context context, CheckReport report);

    String getName();
}
