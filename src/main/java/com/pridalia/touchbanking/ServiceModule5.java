/*
 * Guice module that wires up the REST layer. configure binds the REST adapter, the endpoint, the
 * pinning configuration and the heartbeat scheduler as singletons. The provider methods supply the
 * request interceptors, the response callback, the pinned OkHttp client, the cookie handler and
 * the PingService. PingService is built from a configuration that itself pulls the OkHttp client,
 * endpoint and callback through ServiceLocator, so those bindings must be in place before
 * PingService is requested.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.Endpoint;
import com.pridalia.restclient.RequestInterceptor;
import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.RestClientCallback;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.OkHttpClient;

public class ServiceModule5 extends AbstractModule {

    @Provides
    private final RequestInterceptor provideRequestInterceptor() {
        try {
            return new SessionHeaderInterceptor();
        } catch (final ProviderFailure ex) {
            return null;
        }
    }

    @Provides
    private final StaticHeaderInterceptor provideHeaderInterceptor() {
        try { return new StaticHeaderInterceptor(); } catch (final ProviderFailure ex) { return null; }
    }

    @Provides
    @Singleton
    private final RestClientCallback provideRestClientCallback() {
        try {
            return new RestResponseHandler();
        } catch (final ProviderFailure ex) {
            return null;
        }
    }

    @Provides
    public OkHttpClient provideOkHttpClient() {
        return SecureHttpClientFactory.createPinnedClient();
    }

    @Provides
    public final PingService provideService() {
        final RestClientConfigurationProvider service = ServiceLocator.getInstance(RestClientConfigurationProvider.class);
        final ServiceApiCallHandler.Configuration config = service.createConfiguration();

        final RestClientAdapter dataService = ServiceLocator.getInstance(RestClientAdapter.class);
        return dataService.createService(PingService.class, config);
    }

    @Provides
    @Singleton
    public CookieHandler provideCookieHandler() {
        try {
            // ACCEPT_ORIGINAL_SERVER accepts a cookie only when its domain matches the host that
            // sent it; cookies are stored through CookieStoreImpl backed by CookieProvider.
            return new CookieManager(new CookieStoreImpl(new CookieProvider()), CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        } catch (final ProviderFailure ex) {
            return null;
        }
    }

    @Override
    public void configure() {
        bind(RestClientAdapter.class).in(Singleton.class);
        // Endpoint resolves to SettingsEndpoint, which reads the URL from a setting.
        bind(Endpoint.class).to(SettingsEndpoint.class).in(Singleton.class); //Rest Endpoint
        // The pinning configuration is a singleton, so every pinned client built by
        // SecureHttpClientFactory sees the same instance.
        bind(RestSSLPinningConfiguration.class).to(CertificatePinningConfiguration.class).in(Singleton.class);
        bind(HeartbeatScheduler.class).in(Singleton.class);
    }
}
