/*
 * Receives Firebase data messages and turns each one into a local notification through
 * NotificationHelper. If one data key has a non-empty value, the message becomes an action
 * notification: one button reopens the app with message fields as extras, the other sends a
 * broadcast to NotificationDismissReceiver. Otherwise the title is shown in a plain notification.
 * A new token marks push as enabled and, once the service locator exists, asks
 * PushRegistrationManager to refresh the token.
 */
package com.pridalia.touchbanking;

import android.app.PendingIntent;
import android.content.Intent;

import com.android.volley.R$1;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.inject.Inject;

import java.util.Map;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Handles incoming messages from the firebase cloud messaging service.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Inject
    private FeatureHandler pushSettings;

    /**
     * The service framework creates this class, so members are injected here by hand, and only if
     * the kernel is ready.
     */
    public PushMessagingService() {
        if (ServiceLocator.getKernel() != null) {
            ServiceLocator.getKernel().injectMembers(this);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        Map<String, String> data = message.getData();

        // Get the push notification data from the map
        String title = data.get(XorStrings.getChars(1125, ""));
        String text = data.get(R$1.toString("", 4));
        boolean pushEnabled = pushSettings != null ? pushSettings.isPushEnabled() : false;
        // A missing or empty value selects the plain notification branch.
        if (!TextUtils.isEmpty(text)) {
            // This single id serves as the notification id and as the request code of both
            // PendingIntents below, which ties the buttons to this notification.
            final int notificationId = (int) System.currentTimeMillis();
            final Intent pushIntent = Intent.makeMainActivity(getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName()).getComponent());
            pushIntent.putExtra(XorStrings.getChars(6, ""), data.get(XorStrings.getChars(43, "")));
            pushIntent.putExtra(R$1.toString("", 6), data.get(XorStrings.getChars(34, "")));
            // Carries the id to the reopened activity along with the two message fields.
            pushIntent.putExtra(XorStrings.getChars(3, ""), notificationId);
            PendingIntent action0 = PendingIntent.getActivity(this, notificationId, pushIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            // Create an intent to forward the click event to the broadcast handler
            Intent deleteIntent = new Intent(this, NotificationDismissReceiver.class);
            // The broadcast gets the same id, so the receiver can tell which notification it came
            // from.
            deleteIntent.putExtra(R$1.toString("", 17), notificationId);
            // FLAG_CANCEL_CURRENT drops any earlier broadcast PendingIntent with this request code
            // before making a new one.
            PendingIntent action1 = PendingIntent.getBroadcast(this, notificationId, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // A separate launch intent without extras becomes the tap action of the notification
            // body.
            final Intent intent = Intent.makeMainActivity(getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName()).getComponent());
            // The text shown comes from a different key than the one tested above.
            text = data.get(XorStrings.getChars(2145, ""));
            NotificationHelper.showActionNotification(this, text, intent, action0, action1, notificationId);
        } else {

            // Show a plain notification with the title as message
            final Intent intent = Intent.makeMainActivity(getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName()).getComponent());
            intent.putExtra(R$1.toString("", 3), true);
            // pushEnabled sets only the notification priority.
            NotificationHelper.showNotification(this, title, pushEnabled, intent);
        }
    }

    @Override
    public void onNewToken(String token) {
        // Stores the enabled flag before the refresh, so the flag is set even when the locator is
        // not ready.
        super.onNewToken(token);

        // A new token was generated, indicate that push is enabled
        PushRegistrationManager.storeEnabledFlag(this, true);

        // refresh the token if the service locator has already been initialised
        if (ServiceLocator.getKernel() != null) {
            // refreshToken requests the token in MODE_DISABLE only if push is enabled in the
            // settings. The result goes to the local bus, where onRegistrationResult registers it.
            ServiceLocator.getInstance(PushRegistrationManager.class).refreshToken();
        }
    }
}
