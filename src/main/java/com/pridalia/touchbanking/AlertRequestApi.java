/*
 * Declares an uncached REST call that fetches an alert from a URL given at call time, answered by
 * a LinkListEvent.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.ResponseEvent;

public interface AlertRequestApi {

    @GET("") @Cacheable(false) @ResponseEvent(LinkListEvent.class) void requestAlert(@DynamicUrl String alertUrl);
}
