/*
 * Sends a Volley request whose body is JSON and whose reply a shared Gson parses into
 * responseType. getBody returns UTF-8 bytes, or null (no body) for a null body, an empty String or
 * an encoding failure. parseNetworkResponse decodes the reply in its declared charset, yields null
 * for a blank reply or null type, and turns decoding or JSON errors into a ParseError.
 * deliverResponse passes the result to the optional listener.
 */
package com.pridalia.touchbanking;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley request of the bill-pay REST service: the body is the request object as JSON (a String body
 * is sent as it is), the reply is read with Gson into the given type.
 */
public class JsonRequest<T> extends Request<T> {

    /**
     * Used both to encode the body and as the fallback when the reply's headers name no charset.
     */
    private static final String CHARSET = "utf-8";
    /**
     * One Gson serves every request; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    private final Type responseType;
    private final Object body;
    private final Response.Listener<? super T> listener;
    private final Map<String, String> headers;

    public JsonRequest(int method, String url, Type responseType, Response.Listener<? super T> listener,
                       Response.ErrorListener errorListener, Map<String, String> headers) {
        // Variant without a body.
        this(method, url, responseType, null, listener, errorListener, headers);
    }

    public JsonRequest(int method, String url, Type responseType, Object body, Response.Listener<? super T> listener,
                       Response.ErrorListener errorListener) {
        this(method, url, responseType, body, listener, errorListener, null);
    }

    public JsonRequest(int method, String url, Type responseType, Object body, Response.Listener<? super T> listener,
                       Response.ErrorListener errorListener, Map<String, String> headers) {
        super(method, url, errorListener);
        this.responseType = responseType;
        this.body = body;
        this.listener = listener;
        this.headers = headers;
    }

    public JsonRequest(int method, String url, Type responseType, Object body, Response.Listener<? super T> listener,
                       Response.ErrorListener errorListener, Map<String, String> headers, boolean shouldCache) {
        this(method, url, responseType, body, listener, errorListener, headers);
        // Volley caches responses by default; this overload lets the caller switch that off.
        setShouldCache(shouldCache);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A null header map becomes an empty one, so Volley always gets a map.
        return headers != null ? headers : new HashMap<String, String>();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + CHARSET;
    }

    @Override
    public byte[] getBody() {
        if (body == null) {
            return null;
        }
        // A String is taken as JSON already; passing it through Gson would quote it, turning
        // {"a":1} into "{\"a\":1}".
        String json = body instanceof String ? (String) body : GSON.toJson(body);
        // Only a String body can be empty here; it is sent as no body.
        if (json.isEmpty()) {
            return null;
        }
        try {
            return json.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Example: Content-Type "application/json; charset=ISO-8859-1" decodes as ISO-8859-1;
            // with no charset parameter it decodes as utf-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, CHARSET));
            T result = null;
            // An empty or whitespace-only reply succeeds with a null result instead of failing in
            // Gson.
            if (responseType != null && !json.trim().isEmpty()) {
                result = (T) GSON.fromJson(json, responseType);
            }
            // Cache headers come from the response, so Volley's cache follows what the server
            // allows.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // An unknown charset name or malformed JSON reaches the error listener as a
            // ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener the parsed result is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
