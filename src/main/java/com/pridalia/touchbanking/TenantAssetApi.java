/*
 * Declares two GET calls for a tenant asset at the path template, filling bankInternalId and
 * fileName from the named parameters; bodies decode through BitmapConverter and errors map to
 * BitmapErrorSpec.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.utils.BitmapConverter;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Header;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.ResponseEvent;

public interface TenantAssetApi {
    
    String assetPathTemplate = "api/tenants/{bankInternalId}/assets/{fileName}";
    
    @BodyConverter( BitmapConverter.class )
    @GET( assetPathTemplate )
    @ResponseEvent( BitmapErrorSpec.class )
    void getAsset( @Path( "bankInternalId" ) String bankInternalId, @Path( "fileName" ) String fileName );

    /**
     * Same request with an If-Modified-Since header added, so the server can answer "not modified"
     * when the asset is unchanged.
     */
    @BodyConverter( BitmapConverter.class )
    @GET( assetPathTemplate )
    @ResponseEvent( BitmapErrorSpec.class )
    void getAssetIfModified( @Header( "If-Modified-Since" ) String ifModifiedSince, @Path( "bankInternalId" ) String bankInternalId, @Path( "fileName" ) String fileName );
    
}
