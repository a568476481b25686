/*
 * Guice module that binds four classes as singletons and supplies three REST service interfaces
 * built through RestClientAdapter. Each provider gets a configuration from
 * RestClientConfigurationProvider, adjusts it, then passes it to createService for one interface.
 * The message and bitmap services add ClientCallback, and the bitmap one also adds
 * StaticHeaderInterceptor. The image-data service instead sets the HTTP client to null, supplies
 * an empty pinning set, adds ClientCallback and installs an interceptor that does nothing.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RequestInterceptor;
import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Request;

public class ServiceApiModule extends AbstractModule {

    @Override
    public void configure() {
        // Singleton scope makes Guice create one instance of each of these four types per injector
        // and reuse it for every injection.
        this.bind(ClientCallback.class).in(Singleton.class);
        this.bind(PreviewState.class).in(Singleton.class);
        this.bind(ImagePreviewPresenter.class).in(Singleton.class);
        this.bind(EventSubscriber.class).in(Singleton.class);
    }

    /**
     * Unscoped, so Guice calls this method again on each injection and builds a new service each
     * time. The same holds for the other two providers.
     */
    @Provides
    public final MessagesApi provideMessagesApi() {

        ServiceApiCallHandler.Configuration configuration = ServiceLocator
                .getInstance(RestClientConfigurationProvider.class).createConfiguration();

        configuration.restClientCallback(ServiceLocator.getInstance(ClientCallback.class));

        return ServiceLocator.getInstance(RestClientAdapter.class).createService(MessagesApi.class, configuration);
    }

    @Provides
    public final BitmapApi provideBitmapApi() {

        ServiceApiCallHandler.Configuration configuration = ServiceLocator
                .getInstance(RestClientConfigurationProvider.class).createConfiguration();

        configuration.restClientCallback(ServiceLocator.getInstance(ClientCallback.class));
        // Only the bitmap service adds StaticHeaderInterceptor to its requests.
        configuration.requestInterceptor(ServiceLocator.getInstance(StaticHeaderInterceptor.class));

        return ServiceLocator.getInstance(RestClientAdapter.class).createService(BitmapApi.class, configuration);
    }


    @Provides
    public final ImageDataApi provideImageDataApi() {

        ServiceApiCallHandler.Configuration configuration = ServiceLocator
                .getInstance(RestClientConfigurationProvider.class).createConfiguration();

        // Sets the HTTP client to null on this configuration only. The other two providers leave
        // whatever createConfiguration returned.
        configuration.okHttpClient(null);

        // No public keys are pinned for this service
        configuration.sslPinningConfiguration(new RestSSLPinningConfiguration() {
            // The anonymous pinning configuration reports itself empty and not valid, with no keys
            // and a null pinning type.
            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public boolean isDefinedAndValid() {
                return false;
            }

            @Override
            public List<String> getPublicKeyList() {
                return new ArrayList<>();
            }

            @Override
            public RestPinningType getRestPinningType() {
                return null;
            }

        });
        configuration.restClientCallback(ServiceLocator.getInstance(ClientCallback.class));
        // Requests are sent without extra headers
        configuration.requestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(Request.Builder request) {

            }
        });

        return ServiceLocator.getInstance(RestClientAdapter.class).createService(ImageDataApi.class, configuration);
    }

}
