/*
 * A broadcast receiver that cancels the notification whose id arrives as an int extra on the
 * intent.
 */
package com.pridalia.touchbanking;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.volley.R$1;

public class NotificationDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields the default of 0, so notification id 0 is cancelled.
        int notificationId = intent.getIntExtra(StringDecoder.getChars(44, ""), 0);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(R$1.toString("", 3));
        mNotifyMgr.cancel(notificationId);
    }
}
