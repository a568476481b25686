/*
 * Guice module that scopes three helpers as singletons and supplies the VerificationApi REST
 * service. The service is built from a configuration whose callback is the DefaultResponseHandler.
 */
package com.pridalia.touchbanking

import com.pridalia.restclient.RestClientAdapter
import com.google.inject.AbstractModule
import com.google.inject.Provides
import com.google.inject.Singleton
import nz.co.lorvario.toolkit.core.module.ServiceLocator

internal class ServiceModule2 : AbstractModule() {

    override fun configure() {
        bind(DefaultResponseHandler::class.java).`in`(Singleton::class.java)
        bind(SettingsChecker::class.java).`in`(Singleton::class.java)
        bind(OobStringProvider::class.java).`in`(Singleton::class.java)
    }

    /**
     * This provider is unscoped, so Guice runs it for each injection of VerificationApi and builds
     * a fresh configuration every time.
     */
    @Provides
    fun provideRestService(): VerificationApi {
        val configuration =
                ServiceLocator.getInstance(RestClientConfigurationProvider::class.java).createConfiguration()
        // The callback is set before createService, so the service built below uses it.
        configuration.restClientCallback(ServiceLocator.getInstance(DefaultResponseHandler::class.java))
        return ServiceLocator.getInstance(RestClientAdapter::class.java)
                .createService(VerificationApi::class.java, configuration)
    }
}
