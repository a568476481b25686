/*
 * Fetches a complete URL as plain text with the caller's User-Agent header. TextBodyConverter
 * converts the body, and the result is delivered as a SharedErrorsLoader event, which
 * ExternalLinkHandler.onResult receives.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.TextBodyConverter;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.FullyQualifiedDynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Header;
import com.pridalia.restclient.http.ResponseEvent;

public interface UrlFetchService {
    @GET("")
    @BodyConverter(TextBodyConverter.class)
    @ResponseEvent(SharedErrorsLoader.class)
    void fetchUrl(@FullyQualifiedDynamicUrl String url, @Header("User-Agent") String userAgent);
}
