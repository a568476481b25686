/*
 * Declares the instant balance REST calls as annotated methods that RestClientAdapter turns into a
 * service. Every method returns void, names its response class in @ResponseEvent and is marked
 * @Cacheable(false).
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

public interface InstantBalanceService {


    /**
     * Posts the given settings as the request body to the same path the settings GET reads.
     */
    @ResponseEvent(InstantBalanceErrorRequest.class)
    @POST(InstantBalanceConstants.INSTANT_BALANCE_SETTINGS_PATH_ALT)
    @Cacheable(false)
    void postInstantBalanceSettings(@Body InstantBalanceSettings accountSelectionState);

    /** Get the user settings. */
    @GET(InstantBalanceConstants.INSTANT_BALANCE_SETTINGS_PATH)
    @ResponseEvent(InstantBalanceSettingsResponse.class)
    @Cacheable(false)
    void getInstantBalanceSettings();

    /** Get the actual balances. */
    @GET(InstantBalanceConstants.INSTANT_BALANCES_PATH)
    @ResponseEvent(InstantBalanceErrorsResponse.class)
    @Cacheable(false)
    void getInstantBalances();
}
