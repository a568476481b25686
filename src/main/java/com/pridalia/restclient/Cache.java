package com.pridalia.restclient;

/**
 * Provides a cache that can be used by rest clients.
 *
 */
public interface Cache {

   /**
    * Clears all the cache.
    */
   void clearAllCache ();

   /**
    * Clears the cache for given service API.
    * @param serviceApi Service API whose cached data is cleared
    */
   void clearCacheForServiceApi (Class serviceApi);

   /**
    * Returns the cached data.
    *
    * @param serviceApi   Service API that cache can support
    * @param resourcePath The resource path used as cache key
    * @return the cached data object
    */
   Object getCacheDataForResourcePath (Class serviceApi, String resourcePath);

   /**
    * Caches the data for the given resource path.
    *
    * @param serviceApi   Service API that cache can support
    * @param resourcePath The resource path used as cache key
    * @param cacheData    The data that needs to be cached
    * @param useCache     Flag to indicate whether the given cache data should be used
    */
   void cacheDataForResourcePath (Class serviceApi, String resourcePath, Object cacheData, boolean useCache);
}
