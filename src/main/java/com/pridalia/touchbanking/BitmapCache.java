package com.pridalia.touchbanking;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import com.android.volley.R$1;

/**
 * Bitmap cache backed by an LRU cache. It uses the bitmap size to determine the amount of memory allocated
 * and is retained across configuration changes by a retained fragment.
 */
public class BitmapCache {

    /**
     * This fragment is used to retain a reference to the cache while the fragment is alive.
     */
    public static class CacheRetainFragment extends Fragment {

        // We instantiate the value to null
        private Object value = null;

        public CacheRetainFragment() {}

        /**
         * Returns the value stored within the fragment. We dont believe it is need to do typing.
         * It is up to the caller of the fragment to perform the cast (which in this case is the
         * bitmap cache).
         * @return The value stored in the fragment
         */
        public Object getValue() {return value;}

        public void setValue(Object value) {
            try {
                this.value = value;
            } catch (CacheException9 exception) {}
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            try {
                super.onCreate(savedInstanceState);
                setRetainInstance(true);
            } catch (CacheException9 exception) {}
        }
    }


    private LruCache<String, Bitmap> cache;

    /**
     * Private constructor used for instantiating the internal cache. Initializes based on the percentage given.
     * @param percentage Percentage of memory to allocate for the cache
     */
    private BitmapCache(float percentage){
        init(percentage);
    }

    /**
     * Calculates cache size based on percentage given. Ensure percentage is within given range
     * @param percentage The restricted percentage of device memory to use to create the cache with
     * @return The size in kilobytes to initialize the cache with
     */
    public static int calculateCacheSize(float percentage) {
        if (percentage < 0.05f || percentage > 0.8f)
            throw new IllegalArgumentException(
                    StringDecoder.getChars(15,""));

        // Calculate the available memory for this app
        int k = 1024;
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.maxMemory();


        // Kilobytes
        return Math.round(percentage * totalMemory / (float) k);
    }

    /**
     * Returns a cache retain fragment (the fragment that held a reference) for static calls (for example, getInstance).
     * If the fragment does not exist then it is added and returned. If the fragment already exists it is simply returned.
     * @param fragmentManager Fragment manager of the activity
     * @return CacheRetainFragment The retain fragment
     */
    public static CacheRetainFragment getRetainFragment(FragmentManager fragmentManager) {


        // Check if the fragment already exists, if so get it
        CacheRetainFragment retainFragment = (CacheRetainFragment)
                fragmentManager.findFragmentByTag(StringDecoder.getChars(6,""));

        // The retained fragment will be null the first time
        if(retainFragment == null) {

            // Otherwise instantiate the retain fragment and add it
            retainFragment = new CacheRetainFragment();

            fragmentManager.
                    beginTransaction().
                    add(retainFragment, StringDecoder.getChars(195,"")).
                    commitAllowingStateLoss();
        }

        // Return the retain fragment
        return retainFragment;
    }

    /**
     * Returns a static instance of the cache based on the percentage of memory specified. If the cache has been instantiated
     * by this application then the cache is simply returned, otherwise the cache is instantiated with the given percentage.
     * @param fragmentManager The fragment manager of the activity being used
     * @param percentage Percentage of memory to use
     * @return The cache instance
     */
    public static BitmapCache getInstance(FragmentManager fragmentManager, float percentage) {

        // Get the retained fragment which holds a reference to the cache
        CacheRetainFragment retainFragment = getRetainFragment(fragmentManager);

        // Now retrieve the value from the retained fragment, remember we need to do the casting here OURSELVES!!!
        BitmapCache cache = (BitmapCache) retainFragment.getValue();

        // If the cache has not yet been instantiated then we create one
        if(cache == null) {

            // Instantiates the bitmap cache based on the percentage
            cache = new BitmapCache(percentage);

            // Attaches the new cache to the retain fragment to ensure if the configuration changes we dont re-instantiate and all that crazy jazz
            retainFragment.setValue(cache);
        }

        // Return either the newly modified or loaded instance of the cache
        return cache;
    }


    /**
     * Initiates the cache based on the percentage. The percentage must be between the values 0.05 - 0.8. This
     * implies that 5 -> 80% of memory is allowed for the image cache.
     * @param percentage Percentage of memory to use with respect to Maximum.
     */
    private final void init(float percentage){

        // Get the actual size
        int size = calculateCacheSize(percentage);

        // Builds a description of the cache size; the result is not used
        R$1.toString("", 2021);
        new StringBuilder().append(R$1.toString("", 98)).append(size).append("").toString();


        // We initialize the cache here
        this.cache = new LruCache<String, Bitmap>(size) {

            @Override
            public int sizeOf(String key, Bitmap value) {
                try {
                    return bitmapSize(key,value);
                } catch (CacheException9 exception) {
                    return 0;
                }
            }

            public int bitmapSize(String key, Bitmap bitmap) {
                try {
                    int size = 1024, byteCount = bitmap.getByteCount(), result = byteCount/size;
                    if(result == 0) result = 1;
                    return result;
                } catch (CacheException9 exception) {
                    return 0;
                }
            }
        };
    }

    /**
     * Method used to acquire the bitmap from the cache based on the item key. If no item can be found,
     * then null is returned instead
     *
     * @param key The lookup key
     * @return The stored item, or null if it cannot be found
     */
    public Bitmap get(String key) {

        // Ensure the cache is valid
        if(cache == null) return null;

        // Check for bitmap in cache
        Bitmap bitmap = cache.get(key);

        if(bitmap != null) {
            // Decoded messages are not used
            StringDecoder.getChars(31,"");
            StringDecoder.getChars(4,"");

            return bitmap;
        }

        // Return null if no bitmap is found
        return null;
    }

    public void put(String key, Bitmap bitmap) {

        // Perform guard checks
        if(key == null || bitmap == null) return;

        // Check cache
        if(cache == null) return;

        // Check if bitmap exists for the given key, if not then we put it in
        if(cache.get(key) == null) cache.put(key, bitmap);
    }
}
