/*
 * Serves as the InvocationHandler behind service interface proxies. invoke looks up cached
 * RestMethodMetadata for the method, builds an OkHttp Request from it and the arguments, and
 * starts a RestRequestTask on the thread pool with a RequestTracker. Configuration is the shared
 * state: its endpoint gives the base URL, its methodDetails map caches metadata across calls and
 * threads, and its interceptor shapes each request. Its callback receives every response event,
 * including the error event made when a request cannot be built. The OkHttpClient is chosen once,
 * in the constructor.
 */
package com.pridalia.restclient;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.FullyQualifiedDynamicUrl;
import com.pridalia.restclient.http.Header;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.QueryMap;
import com.pridalia.restclient.http.RawBody;
import com.pridalia.touchbanking.RequestTag;
import com.pridalia.touchbanking.RequestTracker;
import com.pridalia.touchbanking.RestMethodMetadata;
import com.pridalia.touchbanking.RestRequestTask;
import com.pridalia.touchbanking.RestUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

/**
 * Handles the calls made on a service API proxy: builds the HTTP request from the method's annotations and
 * arguments, runs it on a <code>RestRequestTask</code> and hands the filled response event to the callback.
 */
public class ServiceApiCallHandler implements InvocationHandler {

    private final Configuration configuration;
    private final OkHttpClient httpClient;

    public ServiceApiCallHandler(Configuration configuration) {
        this.configuration = configuration;
        // A supplied client is used as given, so sslPinningConfiguration then has no effect here.
        this.httpClient = configuration.okHttpClient != null ? configuration.okHttpClient : createClient(configuration);
    }

    private static OkHttpClient createClient(Configuration configuration) {
        final RestSSLPinningConfiguration pinning = configuration.sslPinningConfiguration;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Pinning is installed only when the configuration is defined and valid; an empty or
        // partial one leaves OkHttp's default TLS setup.
        if (pinning != null && pinning.isDefinedAndValid()) {
            try {
                builder.sslSocketFactory(new RestClientSSLSocketFactory(pinning), new SSLPinningTrustManager(pinning));
            } catch (Exception e) {
                // Wrapped unchecked, so a pinning setup failure makes the constructor throw.
                throw new IllegalStateException(e);
            }
        }
        return builder.build();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // toString, equals and hashCode called on the proxy run against this handler and build no
        // request.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        final RestMethodMetadata metadata = metadataFor(method);
        final Request request;
        try {
            // Reflection passes null for a method with no arguments; an empty array lets the index
            // loops in buildRequest run zero times.
            request = buildRequest(metadata, args == null ? new Object[0] : args);
        } catch (Exception e) {
            // A build failure reaches the callback as an event rather than the caller, and the
            // proxy call returns null.
            deliverError(metadata, e);
            return null;
        }
        final RequestTracker tracker = new RequestTracker(request, metadata);
        new RestRequestTask(configuration.restClientCallback, httpClient)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, tracker);
        // Only methods declared to return RequestTracker get it back; all others get null.
        return RequestTracker.class.equals(method.getReturnType()) ? tracker : null;
    }

    @SuppressWarnings("unchecked")
    private RestMethodMetadata metadataFor(Method method) {
        final Map<Method, RestMethodMetadata> cache = configuration.methodDetails;
        // Locking the shared map makes the lookup and the insert one step, so each method's
        // metadata is built once per map even under concurrent calls.
        synchronized (cache) {
            RestMethodMetadata metadata = cache.get(method);
            if (metadata == null) {
                metadata = new RestMethodMetadata(method, configuration.endpoint);
                cache.put(method, metadata);
            }
            return metadata;
        }
    }

    private Request buildRequest(RestMethodMetadata metadata, Object[] args) throws Exception {
        final Annotation[] annotations = metadata.getParameterAnnotations();
        String path = metadata.getPath();
        String fullUrl = null;
        // First pass settles the path before placeholders are filled: a later DynamicUrl argument
        // overrides an earlier one, and a FullyQualifiedDynamicUrl argument bypasses the endpoint
        // join below.
        for (int i = 0; i < args.length; i++) {
            if (annotations[i] instanceof DynamicUrl && args[i] != null) {
                path = args[i].toString();
                // One leading slash is stripped because the endpoint join below adds its own
                // separator.
                path = path.startsWith("/") ? path.substring(1) : path;
            } else if (annotations[i] instanceof FullyQualifiedDynamicUrl) {
                fullUrl = String.valueOf(args[i]);
            }
        }
        for (int i = 0; i < args.length; i++) {
            // Values are URL-encoded with spaces as %20 rather than the form encoder's +, so "a
            // b/c" becomes "a%20b%2Fc".
            if (annotations[i] instanceof Path) {
                final String name = "{" + ((Path) annotations[i]).value() + "}";
                // A placeholder that is the whole path (SsoService's "{ssoUrl}") takes a relative path as given.
                path = path.replace(name, path.equals(name) ? String.valueOf(args[i])
                        : URLEncoder.encode(String.valueOf(args[i]), "UTF-8").replace("+", "%20"));
            }
        }
        // Joins with a single slash: base "b/api" and path "x" give "b/api/x"; an empty path, or a
        // base ending in "/", is appended directly.
        if (fullUrl == null) {
            final String base = configuration.endpoint.url();
            fullUrl = base.endsWith("/") || path.isEmpty() ? base + path : base + "/" + path;
        }

        final HttpUrl.Builder url = HttpUrl.get(fullUrl).newBuilder();
        // Each request carries a new RequestTag.
        final Request.Builder builder = new Request.Builder().tag(new RequestTag());
        RequestBody body = null;
        for (int i = 0; i < args.length; i++) {
            final Annotation annotation = annotations[i];
            final Object arg = args[i];
            // A null argument adds nothing, so an optional query, header or body is left out by
            // passing null.
            if (arg == null) {
                continue;
            }
            if (annotation instanceof Query) {
                url.addQueryParameter(((Query) annotation).value(), arg.toString());
            } else if (annotation instanceof QueryMap) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                    if (entry.getValue() != null) {
                        url.addQueryParameter(entry.getKey().toString(), entry.getValue().toString());
                    }
                }
            } else if (annotation instanceof Body) {
                // A new converter is made for each call from the method's converter class; a later
                // Body or RawBody argument replaces an earlier body.
                final RestClientBodyConverter converter = RestUtils.instantiate(metadata.getBodyConverterClass());
                body = converter.convertRequestBody(arg, metadata.getBodyType());
            } else if (annotation instanceof RawBody) {
                body = RequestBody.create(MediaType.parse(((RawBody) annotation).contentType()), (byte[]) arg);
            }
        }
        builder.url(url.build());

        // The interceptor runs before the method and argument headers, and builder.header replaces
        // values with the same name, so those headers win over ones it sets.
        if (configuration.requestInterceptor != null) {
            configuration.requestInterceptor.intercept(builder);
        }
        if (metadata.getHeaders() != null) {
            for (Map.Entry<String, String> header : metadata.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        for (int i = 0; i < args.length; i++) {
            if (annotations[i] instanceof Header && args[i] != null) {
                builder.header(((Header) annotations[i]).value(), args[i].toString());
            }
        }

        final String httpMethod = metadata.getHttpMethod();
        // OkHttp rejects methods such as POST, PUT and PATCH without a body, so an empty one is
        // supplied; GET and DELETE keep null.
        if (body == null && HttpMethod.requiresRequestBody(httpMethod)) {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.method(httpMethod, body).build();
    }

    /**
     * A request that could not be built is answered, on the main thread, by the method's response event
     * carrying the exception, as a failed call is.
     */
    @SuppressWarnings("unchecked")
    private void deliverError(RestMethodMetadata metadata, Exception e) throws Exception {
        RestUtils.logException(e, null);
        final RestClientResponseEvent event = RestUtils.instantiate(metadata.getResponseEventClass());
        event.setException(e);
        // Posting to the main looper runs handleResponse on the UI thread even when invoke was
        // called on another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configuration.restClientCallback.handleResponse(event);
            }
        });
    }

    /**
     * What the service proxies are built with.
     */
    public static class Configuration<C extends RestClientCallback> {
        private OkHttpClient okHttpClient;
        /**
         * Its url() is the base for relative paths, and it is also passed to each new
         * RestMethodMetadata.
         */
        private Endpoint endpoint;
        private RequestInterceptor requestInterceptor;
        private C restClientCallback;
        private RestSSLPinningConfiguration sslPinningConfiguration;
        /**
         * Shared metadata cache that metadataFor locks on and fills.
         */
        private Map<Method, RestMethodMetadata> methodDetails;

        public Configuration<C> okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Configuration<C> endpoint(Endpoint endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Configuration<C> requestInterceptor(RequestInterceptor requestInterceptor) {
            this.requestInterceptor = requestInterceptor;
            return this;
        }

        public Configuration<C> restClientCallback(C restClientCallback) {
            this.restClientCallback = restClientCallback;
            return this;
        }

        public Configuration<C> sslPinningConfiguration(RestSSLPinningConfiguration sslPinningConfiguration) {
            this.sslPinningConfiguration = sslPinningConfiguration;
            return this;
        }

        public Configuration<C> methodDetails(Map<Method, RestMethodMetadata> methodDetails) {
            this.methodDetails = methodDetails;
            return this;
        }
    }
}
