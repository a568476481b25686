// Stand-in for Firebase Cloud Messaging, which no registry serves in a form that loads with this
// app: the service base class that PushMessagingService extends, with the two callbacks it
// overrides. No push service can be reached here; a message is delivered when the service is
// started with an Intent, whose string extras become the message's data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class FirebaseMessagingService extends Service {

    /** Called for each message received. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when a new messaging token has been made. */
    public void onNewToken(String token) {
    }

    @Override
    @SuppressWarnings("deprecation") // Bundle.get: the extras may hold values of any type
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    data.put(key, (String) value);
                }
            }
            onMessageReceived(new RemoteMessage(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
