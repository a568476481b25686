/*
 * Abstract Android service. A start action takes a partial wake lock and runs a HandlerTimer for
 * getTimeoutMillis. When the timer fires, the service calls onTimeout, leaves the foreground and
 * stops itself. A stop action releases the lock, cancels the timer and stops at once. Subclasses
 * supply the timeout and the timeout work, and onBind returns null, so the service cannot be
 * bound.
 */
package com.pridalia.touchbanking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.android.volley.R$1;

public abstract class TimedForegroundService extends Service {

    public static final String ACTION_START = "";
    public static final String ACTION_STOP = "";

    private PowerManager.WakeLock wakeLock = null;
    private boolean running;
    /**
     * Null while no session runs. cancelTimer resets it, so scheduleTimeout does nothing until
     * startSession creates a new timer.
     */
    private HandlerTimer timer;

    public abstract long getTimeoutMillis();

    public void scheduleTimeout(Runnable task) {
        if (timer != null) timer.schedule(task);
    }

    public abstract void onTimeout();

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            createForegroundNotification();
        } catch (ForegroundServiceException e) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            releaseWakeLock();
            cancelTimer();
            super.onDestroy();
        } catch (ForegroundServiceException e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Any other action, including a null one, falls through and only returns START_NOT_STICKY.
        if (StringDecoder.getChars(567, "").equals(intent.getAction())) {
            startSession();

        } else if (StringDecoder.getChars(20, "").equals(intent.getAction())) {
            stopSession();
        }

        //if the system kills the service as a result of low memory do not recreate it.
        return START_NOT_STICKY;
    }

    private void createForegroundNotification() {
        // From Android O on, run in the foreground with a low-importance notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = StringDecoder.getChars(4, "");
            // Uses the label resource when one is set, and otherwise ApplicationInfo.toString(),
            // for both the channel name and the title.
            String CHANNEL_NAME = getApplicationInfo().labelRes == 0
                    ? getApplicationInfo().toString()
                    : getString(getApplicationInfo().labelRes);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(StringDecoder.getChars(5, ""));
            NotificationChannel notificationChannel = new
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notification = new NotificationCompat
                    .Builder(this, CHANNEL_ID)
                    .setContentTitle(CHANNEL_NAME)
                    .setContentText(CHANNEL_NAME + R$1.toString("", -94));

            startForeground(1, notification.build());
        }
    }

    private void startSession() {
        // A repeated start does not take a second lock, and acquireWakeLock also skips when a lock
        // is already held.
        if (!this.running) acquireWakeLock();
        cancelTimer();
        this.timer = new HandlerTimer(getTimeoutMillis());
        // Cancelling the old timer first means a repeated start counts from the full timeout
        // again. The lock is released by onDestroy after stopSelf rather than in this task.
        scheduleTimeout(new Runnable() {
            @Override
            public void run() {
                onTimeout();
                stopForeground(true);
                stopSelf();
            }
        });
        this.running = true;
    }

    private void stopSession() {
        releaseWakeLock();
        cancelTimer();
        stopForeground(true);
        stopSelf();
        this.running = false;
    }

    /**
     * Acquire a partial wakelock; a new instance of WakeLock is created only when needed.
     */
    private void acquireWakeLock() {
        // A held lock is left alone, so one release in releaseWakeLock balances the single
        // acquire.
        if (this.wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(StringDecoder.getChars(589, ""));
            this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, R$1.toString("", 1961));
            this.wakeLock.acquire();
        }
    }

    /**
     * Release wake lock and nullify it.
     */
    private void releaseWakeLock() {
        // Clearing the field lets a later start acquire a new lock and makes a repeated release do
        // nothing.
        if (this.wakeLock != null) {
            this.wakeLock.release();
            this.wakeLock = null;
        }
    }

}
