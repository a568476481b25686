/*
 * Guice module that wires the touch-banking services. configure() sets the scopes and the
 * Interceptor binding. The @Provides methods then build each REST service through
 * RestClientAdapter, fetching collaborators from ServiceLocator at provision time. AuthService and
 * StatusService start from RestClientConfigurationProvider's configuration and differ only in
 * their response callback. AccountService and ApiRequestClient each get an OkHttpClient from
 * buildHttpClient instead.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.pridalia.restclient.Endpoint
import com.pridalia.restclient.RestClientAdapter
import com.pridalia.restclient.RestSSLPinningConfiguration
import com.pridalia.restclient.ServiceApiCallHandler
import com.google.inject.AbstractModule
import com.google.inject.Provides
import com.google.inject.Singleton
import nz.co.lorvario.toolkit.core.MobilitiSettings
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class TouchBankingModule2 : AbstractModule() {
    override fun configure() {
        bind(RedirectResponseHandler::class.java).`in`(Singleton::class.java)
        bind(ModelBase::class.java).`in`(Singleton::class.java)
        bind(AccountDetails::class.java).`in`(Singleton::class.java)
        bind(SocketClient::class.java).`in`(Singleton::class.java)
        // buildHttpClient resolves Interceptor through ServiceLocator, and this binding gives that
        // interface its concrete class.
        bind(Interceptor::class.java).to(SessionHeaderHttpInterceptor::class.java)
    }

    @Provides
    @Singleton
    fun provideSessionService() : AuthService {
        val configuration = ServiceLocator.getInstance(RestClientConfigurationProvider::class.java)
            .createConfiguration()
            .restClientCallback(ServiceLocator.getInstance(RedirectResponseHandler::class.java))

        return ServiceLocator.getInstance(RestClientAdapter::class.java).createService(AuthService::class.java, configuration) as AuthService
    }

    @Provides
    @Singleton
    fun provideStatusService() : StatusService {
        // The only difference from provideSessionService is that responses go to
        // StatusResponseHandler instead of RedirectResponseHandler.
        val configuration = ServiceLocator.getInstance(RestClientConfigurationProvider::class.java)
            .createConfiguration()
            .restClientCallback(ServiceLocator.getInstance(StatusResponseHandler::class.java))

        return ServiceLocator.getInstance(RestClientAdapter::class.java).createService(StatusService::class.java, configuration) as StatusService
    }

    @Provides
    @Singleton
    fun provideAccountService() : AccountService {
        // AccountService builds its own configuration typed on ModelBase, and the same singleton
        // ModelBase also serves as its response callback.
        val requestClientConfiguration = ServiceApiCallHandler.Configuration<ModelBase>()
            .okHttpClient(buildHttpClient())
            .endpoint(object : Endpoint() {
                override fun url(): String? {
                    try {
                        // The URL is resolved on each request. A non-null stored label wins,
                        // otherwise the bound Endpoint's URL is used. This matches SessionStarter,
                        // which calls AccountService only when a label is stored.
                        return ServiceLocator.getInstance(AccountDetails::class.java).label ?: ServiceLocator.getInstance(Endpoint::class.java).url()
                    } catch (e: UnsupportedMediaException) {

                    }
                    // Reached only after an UnsupportedMediaException, so the endpoint then yields
                    // no URL.
                    return null
                }
            })
            .restClientCallback(ServiceLocator.getInstance(ModelBase::class.java))
            .sslPinningConfiguration(object : RestSSLPinningConfiguration {
                override fun isEmpty(): Boolean {
                    return true
                }

                override fun getRestPinningType(): RestSSLPinningConfiguration.RestPinningType? {
                    return null
                }

                override fun getPublicKeyList(): List<String>? {
                    try {
                        return ArrayList()
                    } catch (o: ResourceNotFoundException4) {

                    }
                    return null
                }

                override fun isDefinedAndValid(): Boolean {
                    return false
                }
            })

        return ServiceLocator.getInstance(RestClientAdapter::class.java).createService(AccountService::class.java, requestClientConfiguration) as AccountService
    }

    @Provides
    @Singleton
    public fun provideTransactionService() : ApiRequestClient? {
        try {
            // It gets a fresh OkHttpClient and the singleton AccountDetails. A
            // ClientSetupException makes this provider return null.
            return ApiRequestClient.getInstance(buildHttpClient(), ServiceLocator.getInstance(AccountDetails::class.java))
        } catch (e: ClientSetupException) {

        }
        return null
    }

    /**
     * Every call builds a separate client, so AccountService and ApiRequestClient do not share one
     * OkHttpClient.
     */
    private fun buildHttpClient(): OkHttpClient {
        val httpBuilder = OkHttpClient.Builder()
        val settings = ServiceLocator.getInstance(MobilitiSettings::class.java)
        // inject interceptors
        if (settings.getSettingBool(`R$1`.toString("", 15))) {
            // Interceptor is unscoped, so each client gets its own SessionHeaderHttpInterceptor,
            // and only while the setting reads true.
            httpBuilder.interceptors().add(ServiceLocator.getInstance(Interceptor::class.java))
        }
        return httpBuilder.build()
    }
}
