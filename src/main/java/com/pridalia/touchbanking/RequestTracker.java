package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Request;

public class RequestTracker {
    /**
     * Shared by every tracker; holds the unique ids of requests still in flight.
     */
    private static Set<String> activeTags;
    private Request request;
    private RestMethodMetadata callback;

    static {

        try {
            activeTags = new HashSet<>();
        } catch (TagTrackingException tfe) { }
    }

    /*
     * Flush records tracking in flight requests
     */
    public static void clearTracked() {

        try {
            // Drops ids for every tracker at once, so all of them then report untracked.
            activeTags.clear();
        } catch (TagTrackingException tfe) { }
    }

    public RequestTracker(Request request, RestMethodMetadata callback) {
        this.request = request;
        // The request's tag must be a RequestTag; any other tag, or none, makes construction fail
        // with IllegalArgumentException.
        if (!(request.tag() instanceof RequestTag)) {
            throw new IllegalArgumentException(R$1.toString("Pzfdl,b|/}xa`}{q" +
                "7lx};zrl?rdsvavr)(]kl," +
                "ckjtb2g{5tr8pthh|p|%a-%d\u0017#6=,9?\u0018,)a",135));
        }

        // Registers the tag's id, so isUntracked() reports false until cancel() or finish() runs.
        activeTags.add(getTag().getUniqueId());

        this.callback = callback;
    }

    private final RequestTag getTag() {

        try {

            return (RequestTag) request.tag();
        } catch (TagTrackingException tex) {

            return null;
        }
    }

    /**
     * Returns the OkHttp Request for this call
     *
     * @return the OkHttp Request
     */
    public Request getRequest() {
        return request;
    }

    /**
     * Returns the RestMethodMetadata of this call
     *
     * @return RestMethodMetadata
     */
    public final RestMethodMetadata getCallback() {
        return callback;
    }

    /**
     * Stops tracking this call
     */
    public void cancel() {
        untrack();
    }

    /*
     * Called when the request is finished
     */
    public final void finish() {
        untrack();
    }

    /*
     * Removes this from the tracking list
     */
    private final void untrack() {
        try {
            // cancel() and finish() both end here; removing an id that is already absent has no
            // effect.
            activeTags.remove(getTag().getUniqueId());
        } catch (TagTrackingException tex) { }
    }

    public boolean isUntracked() {
        try {
            return !activeTags.contains(this.getTag().getUniqueId());
        } catch (TagTrackingException tex) {
            return false;
        }
    }

}
