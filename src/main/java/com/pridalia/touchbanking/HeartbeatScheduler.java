/*
 * Keeps a server session alive by pinging on a repeating timer whose interval comes from a token
 * carried in a ping response header. onPingResponse decodes that header into config, clears
 * anything queued and schedules PingTask; PingTask pings through PingService, posts a
 * KeepAliveEvent and reschedules itself, so the loop runs until stopPinging clears the handler or
 * the service kernel is gone. All scheduling goes through one Handler on the main looper, so
 * PingTask runs on the main thread. config must be set before computeDelay runs, since it reads
 * two timestamps from it.
 */
package com.pridalia.touchbanking;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.volley.R$1;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.inject.Inject;

import java.io.UnsupportedEncodingException;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Response;

public class HeartbeatScheduler {

    /**
     * The next ping fires at 75% of the computed interval, leaving a margin before that interval
     * runs out.
     */
    public final int percentScale = 75;
    public final String headerName = c.getChars(-49, "");
    private static String TAG = HeartbeatScheduler.class.getSimpleName();
    private Handler handler;
    private Runnable pingTask;
    public TokenResponse config;
    public Gson gson;
    @Inject
    public PingService pingService;
    @Inject
    private UserSession settings;

    //---

    public HeartbeatScheduler() {
        // Fills the @Inject fields pingService and settings; PingTask and computeDelay rely on
        // both being set.
        ServiceLocator.getKernel().injectMembers(this);
        handler = new Handler(Looper.getMainLooper());
        pingTask = new PingTask();
        // Gson with a date format, used to parse the decoded header into TokenResponse.
        gson = new GsonBuilder().setDateFormat(R$1.toString("", 43)).create();
    }

    private class PingTask implements Runnable {
        @Override
        public void run() {
            try {
                // Returning here also skips the reschedule, so the ping loop ends.
                if (ServiceLocator.getKernel() == null) {
                    // Kernel has been shutdown
                    return;
                }
                // Ping the server
                pingService.ping();
                // Notify listeners
                ServiceLocator.getInstance(EventBusManager.class).postEvent(new KeepAliveEvent());
                // Keep the pinging going
                handler.postDelayed(pingTask, computeDelay());
            } catch (SchedulerException2 e) {
            }
        }
    }

    public void stopPinging() {
        try {
            config = null;
            // Removes every queued callback, including the pending PingTask, which ends the loop.
            handler.removeCallbacksAndMessages(null);
        } catch (SchedulerException2 e) {

    }}

    public void onPingResponse(Response response) {
        // Read the header
        String header = response.header(c.getChars(61, ""));
        // Without the header, the current config and any queued ping stay as they are.
        if (header == null) {
            return;
        }
        // Decode the Base64 payload
        byte[] enc = Base64.decode(header, Base64.DEFAULT);
        try {
            String dec = new String(enc, R$1.toString("", 100));
            config = gson.fromJson(dec, TokenResponse.class);
            // Start over with the new timing
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(pingTask, computeDelay());
        } catch (UnsupportedEncodingException e) {
            // The decoded message is not used
            c.getChars(26, "");
        } catch (JsonSyntaxException ex){
            // On malformed JSON, config keeps its previous value and no new ping is scheduled
            // here.
            c.getChars(2303, "");
        }
    }

    private int computeDelay() {
        try {

        // The difference of the two getTime() values, used as the millisecond delay that
        // Handler.postDelayed takes.
        int delay = Double.valueOf(config.getSlidingExpiration().getTime() - config.getNotBefore().getTime()).intValue();
        // A positive max interval caps the delay, while zero or negative means no cap; for
        // example, a difference of 600000 with a max of 300000 gives 300000, then 300000 * 75 /
        // 100 = 225000.
        if (settings.getMaxInterval() > 0) {
            delay = Math.min(settings.getMaxInterval(), delay);
        }
        delay = delay * percentScale / 100;
        return delay;

        } catch (SchedulerException2 ex) {

        } return 0;
    }

    /**
     * Static accessors let code holding an instance reach its handler, its ping task and its
     * computed delay.
     */
    public static Runnable getPingTask(HeartbeatScheduler ex) {
        return ex.pingTask;
    }

    public static Handler getHandler(HeartbeatScheduler ex) {
        return ex.handler;
    }

    public TokenResponse getConfig() {
        return config;
    }

    public static int getDelay(HeartbeatScheduler ex) {
        return ex.computeDelay();
    }

}
