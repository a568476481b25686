/*
 * Declares one GET call whose full URL comes from the caller; errors map to DowntimeErrorSpec.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.FullyQualifiedDynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.ResponseEvent;

public interface DowntimeApi {
    
    String downtimeTimestampKey = "downtimeTimestamp";
    
    @GET( "" )
    @ResponseEvent( DowntimeErrorSpec.class )
    void getDowntime( @FullyQualifiedDynamicUrl String url );
    
}
