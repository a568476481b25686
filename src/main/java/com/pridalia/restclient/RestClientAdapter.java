/*
 * Builds dynamic proxies for service interfaces, and each call on a proxy goes to a
 * ServiceApiCallHandler. The handler's configuration gets a method metadata map for that
 * interface, and the maps are cached so every proxy of the same interface shares one map.
 */
package com.pridalia.restclient;

import com.pridalia.touchbanking.RestMethodMetadata;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates proxy instances from the service interface class.
 *
 */
public class RestClientAdapter {

    private final Map<Class<?>, Map<Method, RestMethodMetadata>> serviceMethodCache = new LinkedHashMap<Class<?>, Map<Method, RestMethodMetadata>>();


    private final Map<Method, RestMethodMetadata> methodDetailsFor(Class<?> service) {
        Map<Method, RestMethodMetadata> methodDetails;
        // Lookup and insert happen under one lock so that two threads asking for the same new
        // interface cannot create two different maps.
        synchronized (serviceMethodCache) {
            methodDetails = serviceMethodCache.get(service);
            if (methodDetails == null) {
                methodDetails = new LinkedHashMap<Method, RestMethodMetadata>();
                serviceMethodCache.put(service, methodDetails);
            }
        }
        return methodDetails;
    }

    public <ServiceApi> ServiceApi createService(final Class<ServiceApi> serviceApi, ServiceApiCallHandler.Configuration configuration) {
        configuration.methodDetails(methodDetailsFor(serviceApi));
        final InvocationHandler serviceApiCallHandler = new ServiceApiCallHandler(configuration);

        @SuppressWarnings("unchecked")
        ServiceApi api = (ServiceApi) Proxy.newProxyInstance(serviceApi.getClassLoader(), new Class[]{serviceApi}, serviceApiCallHandler);
        return api;
    }
}
