/*
 * Posts two kinds of system notification: a high-priority one with two action buttons, and a plain
 * one that opens an activity when tapped. Each method looks up the NotificationManager and does
 * nothing if it is null. On Android O and later, each method creates its channel before it builds
 * the notification. Both play the default notification sound, expand the message with BigTextStyle
 * and cancel themselves when tapped.
 */
package com.pridalia.touchbanking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.android.volley.R$1;

public class NotificationHelper {

    /**
     * The caller supplies notificationId, so posting again with the same id replaces the earlier
     * notification rather than adding one. The two PendingIntents become the first and second
     * action buttons.
     */
    public static void showActionNotification(
            Context context, String message, Intent pendingIntent, PendingIntent action0, PendingIntent action1, int notificationId) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(R$1.toString("", 3));

        if (mNotificationManager != null) {
            R$1.toString("", 741);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O, so older versions skip this step and rely on
                // the priority set on the builder.
                NotificationChannel channel = new NotificationChannel(XorStrings.getChars(3, ""), R$1.toString("", 40), NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(channel);
            }

            // Prepare a notification with sound
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, XorStrings.getChars(77, ""))
                    .setSmallIcon(com.pridalia.notifi.R.drawable.icon_notification)
                    .setContentTitle(context.getString(com.pridalia.notifi.R.string.app_name))
                    .setContentText(message)
                    .setContentIntent(PendingIntent.getActivity(context, 0, pendingIntent, PendingIntent.FLAG_IMMUTABLE))
                    .addAction(0, XorStrings.getChars(-4, ""), action0)
                    .addAction(0, R$1.toString("", -94), action1)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setColor(ContextCompat.getColor(context, com.pridalia.notifi.R.color.notification_icon_background_tint));

            // Sound, high priority and default sound are set on the builder here, just before
            // build, so they apply to this notification alone.
            mNotificationManager.notify(notificationId, notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setPriority(NotificationCompat.PRIORITY_HIGH).setDefaults(NotificationCompat.DEFAULT_SOUND).setAutoCancel(true).build());
        }
    }

    /**
     * The enableActivityOnNotificationClick flag only picks the priority: high when true, default
     * when false. The intent passed in is always wrapped as the tap action.
     */
    public static void showNotification(Context context, String message, boolean enableActivityOnNotificationClick, Intent intent) {
        try {

            // The cast keeps only the low 32 bits of the millisecond clock, so the id can be
            // negative and repeats after about 49.7 days.
            int notificationId = (int) System.currentTimeMillis();

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(R$1.toString("", 585));

            if (mNotificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName = context.getString(com.pridalia.notifi.R.string.notifi_title);
                    // This channel uses default importance, lower than the high-importance channel
                    // in showActionNotification.
                    mNotificationManager.createNotificationChannel(new NotificationChannel(R$1.toString("", 3), channelName, NotificationManager.IMPORTANCE_DEFAULT));
                }
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, R$1.toString("", 6))
                        .setSmallIcon(com.pridalia.notifi.R.drawable.icon_notification)
                        .setContentTitle(context.getString(com.pridalia.notifi.R.string.app_name))
                        .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE))
                        .setContentText(message)
                        .setTicker(message)
                        .setColor(ContextCompat.getColor(context, com.pridalia.notifi.R.color.notification_icon_background_tint))
                        .setAutoCancel(true);

                mNotificationManager.notify(
                        notificationId, notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setPriority(enableActivityOnNotificationClick ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT).build());
            }
        } catch (NotificationException2 ignored) {

        }
    }
}
