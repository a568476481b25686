package com.pridalia.touchbanking;

import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.Map;

/** Bill-pay REST request: the same JSON request as {@link JsonRequest}, under the name its caller uses. */
public class GenericJsonRequest<T> extends JsonRequest<T> {

    public GenericJsonRequest(int method, String url, Type responseType, Object body, Response.Listener<? super T> listener,
                              Response.ErrorListener errorListener, Map<String, String> headers) {
        super(method, url, responseType, body, listener, errorListener, headers);
    }
}
