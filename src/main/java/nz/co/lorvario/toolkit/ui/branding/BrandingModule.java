/*
 * Guice module that provides the tenant branding and tenant asset API services; configure binds
 * nothing. Each provider builds its service through the RestClientAdapter from ServiceLocator. It
 * passes a configuration from RestClientConfigurationProvider that has the ResponseFilterHandler
 * set as its callback. ServiceLocator's kernel must be set before either provider runs, since
 * getInstance calls the kernel directly.
 */
package nz.co.lorvario.toolkit.ui.branding;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.pridalia.touchbanking.ResponseFilterHandler;
import com.pridalia.touchbanking.RestClientConfigurationProvider;
import com.pridalia.touchbanking.TenantAssetApi;
import com.pridalia.touchbanking.TenantBrandingApi;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Guice module for the tenant branding and branding-asset APIs.
 */
public class BrandingModule extends AbstractModule {

    @Override
    public void configure() {
    }

    @Provides
    public final TenantBrandingApi provideTenantBrandingApi() {
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(TenantBrandingApi.class, createConfiguration());
    }

    @Provides
    public final TenantAssetApi provideTenantAssetApi() {
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(TenantAssetApi.class, createConfiguration());
    }

    private ServiceApiCallHandler.Configuration createConfiguration() {
        ServiceApiCallHandler.Configuration configuration = ServiceLocator
                .getInstance(RestClientConfigurationProvider.class).createConfiguration();
        // The response filter is attached to each configuration before createService receives it.
        configuration.restClientCallback(ServiceLocator.getInstance(ResponseFilterHandler.class));
        return configuration;
    }
}
