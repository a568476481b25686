/*
 * Reads a REST interface method's annotations by reflection, once, inside the constructor, and
 * keeps the results for later lookup. parseAnnotations handles the method-level annotations: HTTP
 * verb and path, the response event class and its resolved type argument, the cache flags, pulling
 * settings, the body converter and fixed headers. parseParameterAnnotations then records the body
 * parameter's type, the dynamic URL flags and one annotation per parameter position. Nothing is
 * recomputed after construction. The getters hand back the stored values directly, including the
 * header map and the annotation array.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.DefaultJsonBodyConverter;
import com.pridalia.restclient.Endpoint;
import com.pridalia.restclient.RestClientBodyConverter;
import com.pridalia.restclient.RestClientResponseEvent;
import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.CacheAll;
import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.FullyQualifiedDynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Headers;
import com.pridalia.restclient.http.PATCH;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Pulling;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.QueryMap;
import com.pridalia.restclient.http.ResponseEvent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Metadata for a REST method.
 */
public class RestMethodMetadata {
    
    /**
     * The reflected interface method whose method and parameter annotations fill every other
     * field.
     */
    private Method method;
    private Endpoint endpoint;
    /**
     * Set only by a GET, DELETE, PATCH, POST or PUT annotation; stays null if the method has none
     * of them.
     */
    private String httpMethod;
    private String path;
    private Annotation[] annotations;
    private Type bodyType;
    private Type responseType;
    /**
     * Both cache flags default to false and change only when Cacheable or CacheAll is present.
     */
    private boolean cacheable;
    private boolean cacheAll;
    private Class<? extends RestClientResponseEvent> responseEventClass;
    private boolean dynamicUrl;
    private boolean fullyQualifiedDynamicUrl;
    /**
     * Stays null until the first Headers entry is parsed, so callers must handle a null map.
     */
    private Map<String, String> headers;
    /**
     * Holds the Pulling annotation itself; isPulling tests it for null.
     */
    private Pulling pulling;
    private Class<? extends RestClientBodyConverter> bodyConverterClass;
    
    /**
     * Constructor.
     * 
     * @param method the method.
     * @param endpoint the endpoint.
     */
    public RestMethodMetadata(Method method, Endpoint endpoint) {
        this.method = method;
        this.endpoint = endpoint;
        // The JSON converter is set before parseAnnotations runs, so a BodyConverter annotation
        // can replace it.
        this.bodyConverterClass = DefaultJsonBodyConverter.class;
        parseAnnotations();
        parseParameterAnnotations();
    }
    
    /**
     * Returns the first type argument of the event class's generic superclass. For example, if the
     * event class extends Base<Account>, the result is Account. If the superclass is not
     * parameterized, the result is null.
     */
    private final Type resolveResponseType(Class endpoint) {
        try {
            if (endpoint.getGenericSuperclass() instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) endpoint.getGenericSuperclass();
                return parameterizedType.getActualTypeArguments()[0];
            }
        } catch (RestRequestException e) {
            // ignore
        }
        return null;
    }
    
    private final void parseAnnotations() {
        // If a method carries more than one HTTP-verb annotation, the last one in getAnnotations
        // order sets httpMethod and path.
        for (Annotation methodAnnotation : method.getAnnotations()) {
            Class<? extends Annotation> annotationType = methodAnnotation.annotationType();
            if (annotationType == GET.class) {
                httpMethod = HttpMethodNames.getHttpMethod(annotationType);
                path = ((GET) methodAnnotation).value();
            } else if (annotationType == DELETE.class) {
                httpMethod = HttpMethodNames.getHttpMethod(annotationType);
                path = ((DELETE) methodAnnotation).value();
            } else if (annotationType == PATCH.class) {
                httpMethod = HttpMethodNames.getHttpMethod(annotationType);
                path = ((PATCH) methodAnnotation).value();
            } else if (annotationType == POST.class) {
                httpMethod = HttpMethodNames.getHttpMethod(annotationType);
                path = ((POST) methodAnnotation).value();
            } else if (annotationType == PUT.class) {
                httpMethod = HttpMethodNames.getHttpMethod(annotationType);
                path = ((PUT) methodAnnotation).value();
            } else if (annotationType == ResponseEvent.class) {
                responseEventClass = ((ResponseEvent) methodAnnotation).value();
                // The response type is taken from the event class, not from the method's declared
                // return type.
                responseType = resolveResponseType(responseEventClass);
            } else if (annotationType == Cacheable.class) {
                cacheable = ((Cacheable) methodAnnotation).value();
            } else if (annotationType == CacheAll.class) {
                cacheAll = ((CacheAll) methodAnnotation).value();
            } else if (annotationType == Pulling.class) {
                pulling = (Pulling)methodAnnotation;
            } else if (annotationType == BodyConverter.class) {
                bodyConverterClass = ((BodyConverter) methodAnnotation).value();
            } else if (annotationType == Headers.class) {
                String[] values = ((Headers) methodAnnotation).value();
                for (String header : values) {
                    // Character code 58 is the ASCII colon, so the split happens at the first
                    // colon. A header without a colon makes indexOf return -1, and substring(0,
                    // -1) then throws StringIndexOutOfBoundsException.
                    int colon = header.indexOf(58);
                    String key = header.substring(0, colon);
                    String value = header.substring(colon + 1);
                    // Only the value is trimmed, so "Accept: application/json" gives the key
                    // "Accept" and the value "application/json", while a space before the colon
                    // stays in the key.
                    value = value.trim();
                    if (headers == null) {
                        headers = new HashMap();
                    }
                    // A repeated key overwrites the earlier value, so the last entry wins.
                    headers.put(key, value);
                }
            }
        }
    }
    
    private final void parseParameterAnnotations() {
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        // One slot per parameter position. A parameter with no annotations leaves its slot null.
        Annotation[] annotations2 = new Annotation[parameterAnnotations.length];
        for (int i = 0, count = annotations2.length; i < count; i++) {
            Type parameterType = genericParameterTypes[i];
            for (Annotation parameterAnnotation : parameterAnnotations[i]) {
                Class<? extends Annotation> annotationType = parameterAnnotation.annotationType();
                if (annotationType == Path.class) {
                    // Do nothing.
                } else if (annotationType == Query.class) {
                    // Do nothing.
                } else if (annotationType == QueryMap.class) {
                    // Do nothing.
                } else if (annotationType == Body.class) {
                    // If several parameters are marked Body, the last one's generic type is kept.
                    bodyType = parameterType;
                } else if (annotationType == DynamicUrl.class) {
                    dynamicUrl = true;
                } else if (annotationType == FullyQualifiedDynamicUrl.class) {
                    fullyQualifiedDynamicUrl = true;
                }
                // This runs for every annotation, recognized or not, so a parameter with several
                // annotations keeps only its last one.
                annotations2[i] = parameterAnnotation;
            }
        }
        annotations = annotations2;
    }
    
    public String getHttpMethod() {
        return httpMethod;
    }
    
    /**
     * Strips exactly one leading slash, so "/accounts/{id}" becomes "accounts/{id}" and a path
     * without a leading slash is returned unchanged.
     */
    public String getPath() {
        try {
            return path.startsWith("/") ? path.substring(1) : path;
        } catch (RestRequestException e) {
            // ignore
        }
        return null;
    }
    
    /**
     * Returns the stored array itself, indexed by parameter position, as built in
     * parseParameterAnnotations.
     */
    public Annotation[] getParameterAnnotations() {
        return annotations;
    }
    
    public Type getBodyType() {
        return bodyType;
    }
    
    public Type getResponseType() {
        return responseType;
    }
    
    public boolean isCacheable() {
        return cacheable;
    }
    
    public boolean isCacheAll() {
        return cacheAll;
    }
    
    public Class<? extends RestClientResponseEvent> getResponseEventClass() {
        return responseEventClass;
    }
    
    public Method getMethod() {
        return method;
    }
    
    public Endpoint getEndpoint() {
        return endpoint;
    }
    
    public boolean isDynamicUrl() {
        return dynamicUrl;
    }
    
    public boolean isFullyQualifiedDynamicUrl() {
        return fullyQualifiedDynamicUrl;
    }
    
    /**
     * Null when the method has no Headers annotation, not an empty map.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }
    
    /**
     * True exactly when a Pulling annotation was present on the method.
     */
    public boolean isPulling() {
        return pulling != null;
    }
    
    public Class<? extends RestClientBodyConverter> getBodyConverterClass() {
        return bodyConverterClass;
    }
    
    public Pulling getPulling() {
        return pulling;
    }
    
}
