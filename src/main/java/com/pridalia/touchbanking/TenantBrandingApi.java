/*
 * Declares a conditional GET for a tenant's branding that sends If-Modified-Since, fills
 * bankInternalId into the path and passes the sub-channel as appSubChannel; errors map to
 * AbrLoginErrorSpec.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Header;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

public interface TenantBrandingApi {
    
    String tenantsPath = "api/tenants";
    String brandingPathTemplate = tenantsPath + "/{bankInternalId}/branding";
    
    @GET( brandingPathTemplate )
    @ResponseEvent( AbrLoginErrorSpec.class )
    void getBranding( @Header( "If-Modified-Since" ) String ifModifiedSince, @Path( "bankInternalId" ) String bankInternalId, @Query( "appSubChannel" ) String subChannelCode );
    
}
