/*
 * Declares the access-token REST calls: login with credentials, answering an MFA challenge,
 * on-device authentication, elevation, device-token registration and logout. On each method, the
 * annotations give the HTTP verb, a path under api/accesstokens/, the request body and the
 * ResponseEvent class tied to that call's errors. Every method returns void, so nothing comes back
 * through the call itself.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.Headers;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

public interface AccessTokenApi {
    
    /**
     * Ends in a slash because each path below is appended directly to it, giving for example
     * api/accesstokens/password.
     */
    String accessTokensPath = "api/accesstokens/";
    
    String passwordPath = accessTokensPath + "password";
    String logoutPath = accessTokensPath + "logout";
    String onDeviceTokenPath = accessTokensPath + "ondeviceauthenticationtoken";
    String elevationPath = accessTokensPath + "elevation";
    String deviceTokenPath = accessTokensPath + "devicetoken";
    String usernameAndPasswordPath = accessTokensPath + "usernameandpassword";
    
    @POST( usernameAndPasswordPath )
    @ResponseEvent( LoginErrorTable.class )
    void loginWithUsernameAndPassword( @Body SecureNowRequest credentials );
    
    @POST( passwordPath )
    @ResponseEvent( LoginErrorTable.class )
    void loginWithPassword( @Body SecureNowRequest credentials );
    
    /**
     * The empty path means the whole target comes from the url argument at call time; the MFA
     * header is fixed and caching is turned off for this call.
     */
    @POST( "" )
    @Headers("X-Authorization: MFA")
    @ResponseEvent( LoginErrorTable.class )
    @Cacheable( false )
    void authenticateWithMfa( @DynamicUrl String url, @Body AuthChallenge challenge );

    @POST( onDeviceTokenPath )
    @ResponseEvent( FingerprintErrorSpec.class )
    void authenticateOnDevice(@Body SecureNowRequest secureNowRequest);

    @POST( elevationPath )
    @ResponseEvent( FingerprintFieldErrorSpec.class )
    void elevate(@Body SecureNowRequest fingerprintRequest);

    @POST( deviceTokenPath )
    @ResponseEvent( LoginPropertiesErrorSpec.class )
    void registerDeviceToken(@Body SecureNowRequest secureNowRequest);

    @DELETE( logoutPath )
    @ResponseEvent( DmaLoginErrorTable.class )
    void logout();

}
