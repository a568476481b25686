/*
 * Checks that the memory cache behind ImageLoaderHolder's shared ImageLoader counts its size in
 * kilobytes. The holder takes a host activity from ActivityProvider when the loader is made. That
 * activity is set only for the getImageLoader call and cleared straight after. Reflection reaches
 * the loader's private mCache field and, inside it, the LruCache held in a field named cache.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** The shared image loader's memory cache, whose size is a share of the heap in kilobytes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageCacheTest {

    @Test public void aCachedBitmapTakesItsKilobytesOfTheCache() throws Exception {
        ActivityProvider.getInstance().setActivity(Robolectric.buildActivity(FragmentActivity.class).create().get());
        ImageLoader loader = ImageLoaderHolder.getInstance().getImageLoader();
        ActivityProvider.getInstance().setActivity(null); // other screens' tests expect no host activity
        Field loaderCache = ImageLoader.class.getDeclaredField("mCache");
        loaderCache.setAccessible(true);
        ImageLoader.ImageCache images = (ImageLoader.ImageCache) loaderCache.get(loader);
        // 64 × 64 pixels × 4 bytes per ARGB_8888 pixel = 16,384 bytes, which is 16 kilobytes.
        images.putBitmap("logo", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)); // 16 KB
        Field cache = images.getClass().getDeclaredField("cache");
        cache.setAccessible(true);
        // The size is 16 rather than 16,384, which shows the cache measures each entry in
        // kilobytes.
        assertEquals(16, ((LruCache<?, ?>) cache.get(images)).size());
    }
}
