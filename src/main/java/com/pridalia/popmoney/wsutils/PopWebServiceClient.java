/*
 * Sends one HTTP request to a fixed URL with accumulated name/value parameters and wraps the
 * status and body in a Result. Callers build an instance with the full address, add parameters,
 * then call callService; the overload with a Context returns a failure at once when the device is
 * offline. Cookies live in a static store shared by all instances, so a session's cookies carry
 * over between calls until resetSession replaces the store. The static requestInProgress,
 * pendingRequest and pendingResult fields expose the call in flight and the last outcome to other
 * code.
 */
package com.pridalia.popmoney.wsutils;

import android.content.Context;

import com.pridalia.touchbanking.BankingUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
 * Client of the Popmoney web service: name/value parameters sent to one service URL, the reply body
 * returned in a {@link Result}. The cookies of the session are kept between calls.
 */
public class PopWebServiceClient {

    public enum RequestMethod {
        DEFAULT, GET, POST
    }

    private static final String UTF_8 = "UTF-8";

    /** Cookies of the current Popmoney session, shared by every client until the session is reset. */
    private static CookieStore sessionCookies = new BasicCookieStore();
    /**
     * Session id kept alongside the cookies; resetSession clears both.
     */
    private static String sessionInfo;

    /**
     * Set while callService runs and cleared in its finally block, even when the request throws;
     * pendingRequest holds the running client for the same span.
     */
    public static boolean requestInProgress;
    public static PopWebServiceClient pendingRequest;
    /**
     * Last outcome of any client; it is written after the finally block, so it outlives
     * pendingRequest.
     */
    public static Result pendingResult;

    private final String url;
    private final List<NameValuePair> params = new ArrayList<NameValuePair>();
    /**
     * Store for this instance only; when null, the shared session store is used.
     */
    private CookieStore cookieStore;

    public PopWebServiceClient(String url) {
        this.url = url;
    }

    public static void setSessionInfo(String sessionId) {
        sessionInfo = sessionId;
    }

    public static String getSessionInfo() {
        return sessionInfo;
    }

    /** Forgets the session: its cookies and id. */
    public static void resetSession() {
        // A new store is created rather than the old one cleared, so a store passed in earlier
        // through setCookieStore keeps its cookies.
        sessionCookies = new BasicCookieStore();
        sessionInfo = null;
        requestInProgress = false;
        pendingRequest = null;
        pendingResult = null;
    }

    public void addParam(String name, String value) {
        params.add(new BasicNameValuePair(name, value));
    }

    /** Uses the given store for this call's cookies; it becomes the session's store. */
    public void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        if (cookieStore != null) {
            // Null leaves the shared store unchanged; a non-null store also replaces it for every
            // later client.
            sessionCookies = cookieStore;
        }
    }

    public Result callService(Context context, RequestMethod method) {
        // With a null context the network check is skipped and the request is attempted anyway.
        if (context != null && !BankingUtils.isNetworkAvailable(context)) {
            Result result = new Result();
            result.setSuccess(false);
            result.setFailureMessage("No network connection");
            return result;
        }
        return callService(method);
    }

    public Result callService(RequestMethod method) {
        Result result = new Result();
        requestInProgress = true;
        pendingRequest = this;
        CookieStore cookies = cookieStore != null ? cookieStore : sessionCookies;
        // The HTTP client is built per call on the chosen store and closed by try-with-resources;
        // cookies set by the reply land in that store.
        try (CloseableHttpClient client = HttpClients.custom().setDefaultCookieStore(cookies).build()) {
            HttpResponse response = client.execute(buildRequest(method));
            int status = response.getStatusLine().getStatusCode();
            String body = response.getEntity() != null ? EntityUtils.toString(response.getEntity(), UTF_8) : "";
            // Only 2xx counts as success; a 404, for example, gives a failure message of "404"
            // followed by the reason phrase, and the body is dropped.
            if (status >= 200 && status < 300) {
                result.setSuccess(true);
                result.setSuccessMessage(body);
            } else {
                result.setSuccess(false);
                result.setFailureMessage(status + " " + response.getStatusLine().getReasonPhrase());
            }
        } catch (IOException | IllegalArgumentException e) {
            // I/O errors and invalid URLs become a failed result carrying the exception message,
            // so these exceptions do not reach callers.
            result.setSuccess(false);
            result.setFailureMessage(e.getMessage());
        } finally {
            requestInProgress = false;
            pendingRequest = null;
        }
        pendingResult = result;
        return result;
    }

    private HttpUriRequest buildRequest(RequestMethod method) throws IOException {
        // GET puts the parameters in the query string, joining with & when the URL already has a
        // ?, so "a?x=1" with b=2 becomes "a?x=1&b=2"; with no parameters the URL is used as is.
        // DEFAULT and POST both send a form-encoded body.
        if (method == RequestMethod.GET) {
            String query = URLEncodedUtils.format(params, UTF_8);
            String target = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
            return new HttpGet(target);
        }
        HttpPost post = new HttpPost(url);
        post.setEntity(new UrlEncodedFormEntity(params, UTF_8));
        return post;
    }
}
