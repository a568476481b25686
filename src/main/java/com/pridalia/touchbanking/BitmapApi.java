/*
 * Declares one GET whose target comes from the imageLink argument; BitmapConverter turns the body
 * into a Bitmap, which is delivered as an ImageResponseEvent.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.utils.BitmapConverter;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.ResponseEvent;

public interface BitmapApi {
    @BodyConverter(BitmapConverter.class)
    @ResponseEvent(ImageResponseEvent.class)
    @GET("")
    RequestTracker fetchBitmap(@DynamicUrl String imageLink);
}
