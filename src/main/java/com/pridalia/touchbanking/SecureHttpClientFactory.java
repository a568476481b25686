/*
 * Builds an OkHttp client with 60000 ms (60 s) connect and read timeouts, certificate pinning and
 * a cookie jar. The SSL socket factory and the trust manager are both built from the one
 * RestSSLPinningConfiguration obtained through ServiceLocator. Cookies go through the
 * CookieHandler from ServiceLocator. If building the socket factory fails with a key management,
 * certificate or algorithm exception, the method returns null rather than a client, so callers
 * must handle null. Each call builds a new client.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientSSLSocketFactory;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import com.pridalia.restclient.SSLPinningTrustManager;

import java.net.CookieHandler;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.security.cert.CertificateException;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class SecureHttpClientFactory {
    private static int connectTimeoutMillis = 60000;
    private static int readTimeoutMillis = 60000;

    public static OkHttpClient createPinnedClient() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);

        try {
            // The same configuration feeds both the socket factory and the trust manager, so both
            // check against the same pins.
            final RestSSLPinningConfiguration pinnedConfig = ServiceLocator.getInstance(RestSSLPinningConfiguration.class);
            httpClient.sslSocketFactory(new RestClientSSLSocketFactory(pinnedConfig), new SSLPinningTrustManager(pinnedConfig));
        } catch (final KeyManagementException | CertificateException | NoSuchAlgorithmException | java.security.cert.CertificateException ex) {
            SecureHttpClientFactory.class.getSimpleName();
            XorStrings.getChars(13 * 37, "");
            // A failure here yields no client at all rather than a client without pinning.
            return null;
        }

        final CookieHandler cookieHandler = ServiceLocator.getInstance(CookieHandler.class);
        // JavaNetCookieJar adapts the java.net CookieHandler to OkHttp's cookie API, so every
        // request and response goes through that handler.
        final JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieHandler);
        httpClient.cookieJar(cookieJar);

        return httpClient.build();
    }
}
