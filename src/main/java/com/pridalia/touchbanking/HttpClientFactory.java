/*
 * Builds a new OkHttp client on each call with 3000 ms (3 s) connect and read timeouts. It sets no
 * pinning, cookie jar or interceptors.
 */
package com.pridalia.touchbanking;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {
    private static int connectTimeoutMillis = 3000;
    private static int readTimeoutMillis = 3000;

    public static OkHttpClient createClient() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
        return httpClient.build();
    }
}
