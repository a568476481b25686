/*
 * Keeps service responses in memory as two levels: an LruCache keyed by an API class's canonical
 * name holds a LinkedHashMap from resource path to response object. Callers share one instance
 * through getInstance. Writes create a class's map on first use, and reads return null when the
 * class or the path is absent. Clearing works per class or for everything.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.LruCache;

import com.pridalia.restclient.Cache;

import java.util.LinkedHashMap;

/**
 * An in-memory singleton cache of service responses, grouped per service API class
 */
public final class ResponseCache implements Cache {

    public final LruCache lruCache;
    private static ResponseCache instance;

    /**
     * Instantiate a new ResponseCache, with a maximum size of {@link Integer#MAX_VALUE}
     */
    private ResponseCache() {
        // Default sizing counts one per entry, so this bound is effectively never reached.
        lruCache = new LruCache<>(Integer.MAX_VALUE);
    }

    /**
     * Get the singleton ResponseCache instance
     * @return the singleton ResponseCache instance
     */
    public static ResponseCache getInstance() {
        if (instance == null) {
            instance = new ResponseCache();
        }
        return instance;
    }

    @Override
    public void cacheDataForResourcePath(Class klass, String resourcePath, Object data, boolean clearApiCache) {
        try {
            LinkedHashMap classCache = (LinkedHashMap<String, Object>) lruCache.get(klass.getCanonicalName());
            // The first write for a class creates and registers its path map.
            if (classCache == null) {
                classCache = new LinkedHashMap<String, Object>();
                lruCache.put(klass.getCanonicalName(), classCache);
            }

            // With clearApiCache set, the class's earlier paths are dropped, so only this path
            // remains.
            if(clearApiCache) {
                classCache.clear();
            }
            classCache.put(resourcePath, data);
        } catch (CacheEvictionException e) {

        }
    }

    @Override
    public void clearAllCache() {
        try {
            lruCache.evictAll();
        } catch (CacheEvictionException e) {

        }
    }

    @Override
    public void clearCacheForServiceApi(Class klass) {
        try {
            lruCache.remove(klass.getCanonicalName());
        } catch (CacheEvictionException e) {

        }
    }

    @Override
    public Object getCacheDataForResourcePath(Class klass, String resourcePath) {
        try {
            LinkedHashMap classCache = (LinkedHashMap<String, Object>) lruCache.get(klass.getCanonicalName());
            // Both a missing path and a stored null value yield null.
            if (classCache != null && classCache.containsKey(resourcePath)) {
                return classCache.get(resourcePath);
            }
        } catch (CacheEvictionException e) {

        }
        return null;
    }
}
