/*
 * Each constructor passes its arguments unchanged to the matching JsonRequest constructor, so all
 * behaviour comes from there. The later forms add a request body and then a cache flag.
 * responseType is a reflection Type, so it can describe a generic response such as a list.
 */
package com.pridalia.touchbanking;

import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.Map;

/** Bill-pay REST request: the same JSON request as {@link JsonRequest}, under the name its callers use. */
public class ApiRequest<T> extends JsonRequest<T> {

    public ApiRequest(int method, String url, Type responseType, Response.Listener<? super T> listener,
                      Response.ErrorListener errorListener, Map<String, String> headers) {
        super(method, url, responseType, listener, errorListener, headers);
    }

    public ApiRequest(int method, String url, Type responseType, Object body, Response.Listener<? super T> listener,
                      Response.ErrorListener errorListener, Map<String, String> headers) {
        super(method, url, responseType, body, listener, errorListener, headers);
    }

    public ApiRequest(int method, String url, Type responseType, Object body, Response.Listener<? super T> listener,
                      Response.ErrorListener errorListener, Map<String, String> headers, boolean shouldCache) {
        super(method, url, responseType, body, listener, errorListener, headers, shouldCache);
    }
}
