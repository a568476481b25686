/*
 * The same bitmap download as BitmapApi, except that the url argument is marked
 * FullyQualifiedDynamicUrl; each call returns a RequestTracker.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.utils.BitmapConverter;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.FullyQualifiedDynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.ResponseEvent;

public interface ImageDataApi {
    @BodyConverter(BitmapConverter.class)
    @ResponseEvent(ImageResponseEvent.class)
    @GET("")
    RequestTracker fetchImage(@FullyQualifiedDynamicUrl String url);
}
