/*
 * Builds one HTTP request from accumulated name/value pairs and sends it with Apache HttpClient,
 * filling a ServiceResponse with status, headers, body and error text instead of throwing for I/O
 * or argument failures. The request mode chooses between a form-encoded POST and a GET that
 * carries the pairs in its query string. Cookies come from a per-call store when one is set,
 * otherwise from a static store shared by all instances. The session id, home id and service name
 * are static too, and reset clears them together. execute checks connectivity first;
 * executeRequest sends directly.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Call to the Transfer Now web service: name/value parameters sent to one URL, the reply returned as a
 * {@link ServiceResponse}. The session's cookies are kept between calls until {@link #reset()}.
 */
public class ServiceCall {

    /** How the call is sent: modes that carry parameters post them as a form, the others are GETs. */
    public enum RequestMode {
        /**
         * DEFAULT, POST and SUBMIT are sent as POST; the remaining five modes are sent as GET.
         */
        DEFAULT(true), POST(true), SUBMIT(true), VALIDATE(false), FETCH(false), SYNC(false), ASYNC(false),
        ALTERNATE(false);

        private final boolean post;

        RequestMode(boolean post) {
            this.post = post;
        }
    }

    private static final String UTF_8 = "UTF-8";

    /**
     * Static, so every ServiceCall without its own store reads and writes the same cookies; reset
     * swaps in a new empty store.
     */
    private static CookieStore sessionCookies = new BasicCookieStore();
    private static String sessionId;
    private static String homeId;
    private static String serviceName;

    private final String url;
    private final Context context;
    private final List<NameValuePair> params = new ArrayList<NameValuePair>();
    /**
     * Per-call override; when null, executeRequest falls back to the shared session store.
     */
    private CookieStore cookieStore;
    private EncryptedPrefs prefs;

    public ServiceCall(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setHomeId(String id) {
        homeId = id;
    }

    public static String getHomeId() {
        return homeId;
    }

    public static void setServiceName(String name) {
        serviceName = name;
    }

    public static String getServiceName() {
        return serviceName;
    }

    /** Ends the session: forgets its cookies, ids and last service name. */
    public static void reset() {
        // Replaces the shared store only; a call that already holds its own cookieStore keeps
        // using it.
        sessionCookies = new BasicCookieStore();
        sessionId = null;
        homeId = null;
        serviceName = null;
    }

    public void addParam(String name, String value) {
        params.add(new BasicNameValuePair(name, value));
    }

    public void addParameter(String name, String value) {
        addParam(name, value);
    }

    /**
     * Returns the live list, so additions through it also reach the request.
     */
    public List<NameValuePair> getParams() {
        return params;
    }

    /** Uses the given store for this call's cookies; it becomes the session's store. */
    public void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        // A null store clears only this call's override and leaves the shared session store in
        // place.
        if (cookieStore != null) {
            sessionCookies = cookieStore;
        }
    }

    public void setEncryptedPrefs(EncryptedPrefs prefs) {
        this.prefs = prefs;
    }

    public ServiceCall withPrefs(EncryptedPrefs prefs) {
        setEncryptedPrefs(prefs);
        return this;
    }

    public EncryptedPrefs getEncryptedPrefs() {
        return prefs;
    }

    /** Sends the call when the device is online; otherwise returns an unsuccessful response. */
    public ServiceResponse execute(Context ctx, RequestMode mode) {
        // Falls back to the constructor's context; when both are null, the network check is
        // skipped and the request is sent anyway.
        Context current = ctx != null ? ctx : context;
        if (current != null && !BankingUtils.isNetworkAvailable(current)) {
            ServiceResponse response = new ServiceResponse();
            response.setUrl(url);
            response.setSuccessful(false);
            response.setFinished(true);
            response.setErrorMessage("No network connection");
            return response;
        }
        return executeRequest(mode);
    }

    public ServiceResponse execute(RequestMode mode) {
        return execute(context, mode);
    }

    public ServiceResponse send(Context ctx, RequestMode mode) {
        return execute(ctx, mode);
    }

    /** Sends the call without checking the network first. */
    public ServiceResponse executeRequest(RequestMode mode) {
        ServiceResponse response = new ServiceResponse();
        response.setUrl(url);
        // A per-call store wins over the shared one; cookies the server sets are written into
        // whichever store is used.
        CookieStore cookies = cookieStore != null ? cookieStore : sessionCookies;
        // try-with-resources closes the client after the body has been read.
        try (CloseableHttpClient client = HttpClients.custom().setDefaultCookieStore(cookies).build()) {
            // A null mode is treated as DEFAULT, which sends a POST.
            HttpResponse reply = client.execute(buildRequest(mode != null ? mode : RequestMode.DEFAULT));
            int status = reply.getStatusLine().getStatusCode();
            // Headers go into a map keyed by name, so of repeated headers such as several
            // Set-Cookie lines only the last value is kept.
            HashMap<String, String> headers = new HashMap<String, String>();
            for (Header header : reply.getAllHeaders()) {
                headers.put(header.getName(), header.getValue());
            }
            response.setStatusCode(status);
            response.setHeaders(headers);
            // The body is read fully as a string; UTF-8 applies when the entity declares no
            // charset, and a reply without an entity leaves the body null.
            response.setBody(reply.getEntity() != null ? EntityUtils.toString(reply.getEntity(), UTF_8) : null);
            // Only 2xx counts as success; for any other status the text becomes, for example, "404
            // Not Found".
            response.setSuccessful(status >= 200 && status < 300);
            if (!response.isSuccessful()) {
                response.setErrorMessage(status + " " + reply.getStatusLine().getReasonPhrase());
            }
        } catch (IOException | IllegalArgumentException e) {
            response.setSuccessful(false);
            response.setError(e.getClass().getName());
            response.setErrorMessage(e.getMessage());
        }
        // Set on both the success and the failure path, so callers can rely on a finished
        // response.
        response.setReady(true);
        response.setFinished(true);
        return response;
    }

    private HttpUriRequest buildRequest(RequestMode mode) throws IOException {
        if (!mode.post) {
            // Example: url "/api?a=1" with pair b=2 becomes "/api?a=1&b=2"; with no pairs, the URL
            // is used unchanged.
            String query = URLEncodedUtils.format(params, UTF_8);
            String target = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
            return new HttpGet(target);
        }
        HttpPost post = new HttpPost(url);
        // UrlEncodedFormEntity with a charset name can throw UnsupportedEncodingException, which
        // is why this method declares IOException.
        post.setEntity(new UrlEncodedFormEntity(params, UTF_8));
        return post;
    }
}
