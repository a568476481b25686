/*
 * Declares the account endpoints as annotated interface methods, each naming its HTTP verb, its
 * path and a @ResponseEvent class that receives the outcome instead of a return value. Fixed paths
 * join apiPrefix with a suffix, giving "api/accounts" and "api/accounts/order". The two
 * @DynamicUrl methods give an empty path and take the whole address as their argument.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.utils.BitmapConverter;
import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

import java.util.List;

public interface AccountsApi {

    String frontSide = "front", backSide = "back", bothSides = "both";
    String apiPrefix = "api/";

    String accountsPath = apiPrefix + "accounts";
    String accountsOrderPath = apiPrefix + "accounts/order";

    @ResponseEvent(AccountListLoader2.class)
    @GET(accountsPath)
    void getAccounts();

    @ResponseEvent( AccountsErrorMapper.class )
    @POST(accountsOrderPath)
    void placeAccountsOrder( @Body List<String> accountTokens );

    @ResponseEvent( AccountsErrorHandler.class)
    @GET("")
    RequestTracker getByUrl( @DynamicUrl String url );

    @ResponseEvent( ErrorBitmapRequest.class )
    @GET("")
    @BodyConverter( BitmapConverter.class )
    void getImage(@DynamicUrl String url );
}
