package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.R$1;
import com.pridalia.fsvframework.R;

/**
 * SessionPollTask is a timer task scheduled to check for session time out and broadcast an event if
 * a time out has occurred.
 *
 */
final class SessionPollTask implements Runnable {

    private final Context context;

    public SessionPollTask(final Context context) {
        this.context = context;
    }

    private final void handleExpiry() {

        Logger3.logDebug(SessionTimer3.getLogTag(), R$1.toString("", 5));
        SessionTimer3.sessionInfo.put(R$1.toString("", 39), Boolean.toString(true));
    }

    @Override
    public void run() {
        try {
            long elapsedTime;
            long currentTime;

            if (SessionTimer3.startTime == 0) {
                SessionTimer3.startTime = SystemClock.elapsedRealtime();
            }

            // get the current time in milliseconds
            currentTime = SystemClock.elapsedRealtime();

            elapsedTime = currentTime - SessionTimer3.startTime;
            elapsedTime = elapsedTime / 1000;

            // proceed to update displays:
            ScreenManager.getInstance(context).setTimestamp(SessionTimer3.expiryTime - elapsedTime);

            Logger3.logDebug(SessionTimer3.getLogTag(),
                    XorStrings.getChars(105, "") + elapsedTime + ""
                            + SessionTimer3.expiryTime);

            if (elapsedTime > SessionTimer3.expiryTime - 1) {

                // reset the start time.
                SessionTimer3.startTime = 0;

                // handle the expiry
                handleExpiry();

                // remember the pending tag, then check whether the screen is active
                BaseFragment2.pendingTag = context.getResources().getString(
                        R.string.billpay);


                boolean pendingTimeout = ScreenManager.getInstance(context).getActive();

                Logger3.logDebug(R$1.toString("", -101), R$1.toString("", 2091) + pendingTimeout);

                if (pendingTimeout) {
                    Logger3.logDebug(SessionTimer3.getLogTag(), XorStrings.getChars(9, ""));
                    SessionTimer3.stopTimer();

                    Intent intent = new Intent();
                    intent.setAction(context.getResources().getString(R.string.session_action));

                    intent.putExtra(XorStrings.getChars(2, ""), context
                            .getResources().getString(R.string.billpay));

                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                } else {
                    // stop polling the timer
                    SessionTimer3.stopTimer();
                }
            }

            // limits to check last activity on the UI
            long threeMinutes = Long.parseLong(context.getString(R.string.three_minutes_seconds));
            long remaining = SessionTimer3.expiryTime - elapsedTime;
            int threshold = Integer.parseInt(context.getResources()
                    .getString(R.string.fsvSessionTTLExpiryThreshold));
            if ((remaining < threshold && threshold > threeMinutes)
                    || (remaining < threeMinutes)) {

                // validate only while the prompt fragment is shown
                if (SessionTimer3.isSessionActive()) {
                    // validate the session time out here
                    ValidationUtils.checkSessionTimeout(context, null);
                }
            }
        } catch (Throwable t) {
            // the message is built but never logged
            R$1.toString("", 177);
            new StringBuilder().append("").append(t.getMessage()).toString();
        }
    }
}
