// Stand-in for the Splunk MINT crash-reporting SDK, which no registry serves: the static calls that
// MintLogger.kt makes (breadcrumbs, handled exceptions, events, timed transactions), written to
// android.util.Log instead of being sent to a crash-reporting service.
package com.splunk.mint;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Mint {
    private static final String TAG = "Mint";
    private static final int MAX_BREADCRUMBS = 16;

    // The latest breadcrumbs, oldest first; attached to each logged exception.
    private static final ArrayDeque<String> breadcrumbs = new ArrayDeque<>();
    // Open transactions: id -> {name, start time in ms}.
    private static final Map<String, Object[]> transactions = new HashMap<>();

    private Mint() {
    }

    public static void leaveBreadcrumb(String crumb) {
        synchronized (breadcrumbs) {
            if (breadcrumbs.size() == MAX_BREADCRUMBS) {
                breadcrumbs.removeFirst();
            }
            breadcrumbs.addLast(crumb);
        }
    }

    public static void logException(HashMap<String, Object> dimensions, Exception exception) {
        String trail;
        synchronized (breadcrumbs) {
            trail = breadcrumbs.toString();
        }
        Log.e(TAG, "exception" + describe(dimensions) + " breadcrumbs=" + trail, exception);
    }

    public static void logEvent(String event, MintLogLevel level,
                                HashMap<String, Object> dimensions) {
        Log.println(level.priority, TAG, "event " + event + describe(dimensions));
    }

    /** An event with a single key/value dimension. */
    public static void logEvent(String event, MintLogLevel level, String key, String value) {
        Log.println(level.priority, TAG, "event " + event + " {" + key + "=" + value + "}");
    }

    /** Opens a timed transaction and returns the id that stops or cancels it. */
    public static String transactionStart(String name, HashMap<String, Object> dimensions) {
        String id = UUID.randomUUID().toString();
        synchronized (transactions) {
            transactions.put(id, new Object[]{name, System.currentTimeMillis()});
        }
        Log.i(TAG, "transaction start " + name + " id=" + id + describe(dimensions));
        return id;
    }

    public static void transactionStop(String id, HashMap<String, Object> dimensions) {
        close(id, "stop", dimensions);
    }

    public static void transactionCancel(String id, String reason,
                                         HashMap<String, Object> dimensions) {
        close(id, "cancel (" + reason + ")", dimensions);
    }

    private static void close(String id, String how, HashMap<String, Object> dimensions) {
        Object[] open;
        synchronized (transactions) {
            open = transactions.remove(id);
        }
        if (open == null) {
            Log.w(TAG, "transaction " + how + ": no open transaction with id " + id);
            return;
        }
        long elapsed = System.currentTimeMillis() - (Long) open[1];
        Log.i(TAG, "transaction " + how + " " + open[0] + " id=" + id + " after " + elapsed + " ms"
                + describe(dimensions));
    }

    private static String describe(Map<String, Object> dimensions) {
        return dimensions == null || dimensions.isEmpty() ? "" : " " + dimensions;
    }
}
