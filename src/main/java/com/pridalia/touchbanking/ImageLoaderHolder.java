/*
 * Keeps one process-wide Volley ImageLoader backed by an in-memory LRU bitmap cache. The instance
 * is built in the static initializer from the activity held by ActivityProvider, so it depends on
 * that activity being available when the class first loads. If construction throws
 * CacheException12, instance stays null and getInstance returns null. Both sides of the cache work
 * in kilobytes: calculateCacheSize gives one eighth of the maximum heap in KB, and sizeOf counts
 * each bitmap in KB.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public class ImageLoaderHolder {

    private static ImageLoaderHolder instance;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    static {
        try {
            instance = new ImageLoaderHolder(ActivityProvider.getInstance().getActivity());
        } catch (CacheException12 e) {
        }
    }

    private ImageLoaderHolder(Context context) {
        this.requestQueue = VolleyManager.getInstance(context).getRequestQueue();
        this.imageLoader = new ImageLoader(this.requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(ImageLoaderHolder.calculateCacheSize()) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // A 1000x1000 ARGB_8888 bitmap has 4,000,000 bytes, which counts as 3906 units
                    // against the limit.
                    return value.getByteCount() / 1024;
                }
            };

            @Override
            public Bitmap getBitmap(String key) {
                try {
                    return this.cache.get(key);
                } catch (CacheException12 e) {
                    return null;
                }
            }

            @Override
            public void putBitmap(String key, Bitmap value) {
                try {
                    this.cache.put(key, value);
                } catch (CacheException12 e) {
                }
            }
        });
    }

    public static ImageLoaderHolder getInstance() {
        return instance;
    }

    public static int calculateCacheSize() {
        int maxMemory;
        long maxMem = Runtime.getRuntime().maxMemory();
        if (Integer.parseInt("0") != 0) {
            maxMemory = 1;
        } else {
            maxMemory = (int) (maxMem / 1024);
        }
        // A 256 MB maximum heap is 262144 KB, giving a cache limit of 32768 KB.
        return maxMemory / 8;
    }

    public ImageLoader getImageLoader() {
        return this.imageLoader;
    }

    /**
     * The holder is shared, so a replaced loader is what every later getImageLoader caller
     * receives.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        try {
            this.imageLoader = imageLoader;
        } catch (CacheException12 e) {
        }
    }
}
