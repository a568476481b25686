package com.pridalia.touchbanking;

import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

/**
 * Tenant start-up API: fetches the institution's TenantInfo (version checks, properties) for the
 * device, platform, app and OS versions.
 * Stand-in: the path and query names are not known from the tree.
 */
public interface EventReporter {

    String tenantPath = "api/tenants/{tenantId}";

    /** Institution code typed by the user (app-code screen). */
    @GET( tenantPath )
    @ResponseEvent( LoginErrorTableB.class )
    void authenticate( @Path( "tenantId" ) String tenantId, @Query( "platform" ) String platform,
                       @Query( "appVersion" ) String appVersion, @Query( "osVersion" ) String osVersion,
                       @Query( "customBranded" ) boolean customBranded );

    /** Start-up of the app for the stored institution (splash screen). */
    @GET( tenantPath )
    @ResponseEvent( LoginErrorTableC.class )
    void logLogin( @Path( "tenantId" ) String tenantId, @Query( "platform" ) String platform,
                   @Query( "appVersion" ) String appVersion, @Query( "osVersion" ) String osVersion,
                   @Query( "customBranded" ) boolean customBranded );

    /** Institution picked from the saved list. */
    @GET( tenantPath )
    @ResponseEvent( LoginErrorTableC.class )
    void fetchLoginProperties( @Path( "tenantId" ) String tenantId, @Query( "platform" ) String platform,
                               @Query( "appVersion" ) String appVersion, @Query( "osVersion" ) String osVersion,
                               @Query( "customBranded" ) boolean customBranded );

    /** Scripted start-up, identifying the device. */
    @GET( tenantPath )
    @ResponseEvent( LoginErrorTableC.class )
    void reportAppStart( @Path( "tenantId" ) String tenantId, @Query( "platform" ) String platform,
                         @Query( "appVersion" ) String appVersion, @Query( "osVersion" ) String osVersion,
                         @Query( "deviceId" ) String deviceId );
}
