/*
 * Keeps one process-wide RequestQueue, plus an ImageLoader backed by a small in-memory bitmap
 * cache, both created on the first getInstance call. The context from that first call is stored
 * statically and used to build the queue; contexts passed later are ignored.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyManager  {
	
	private RequestQueue mRequestQueue;

	private ImageLoader mImageLoader;

	private static Context appContext;

	
	private static VolleyManager instance;

	public static synchronized VolleyManager getInstance(Context context) {
		if (null == instance)
			instance = new VolleyManager(context);
		return instance;
	}

	private static final long serialVersionUID = 8161610343375187070L;


	private VolleyManager(Context context) {

	    // Must be set before getRequestQueue runs, because that method builds the queue from
	    // appContext.
	    VolleyManager.appContext = context;
		mRequestQueue = getRequestQueue();

		mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {

			// Without a sizeOf override LruCache counts entries, so at most 20 bitmaps are kept
			// and the least recently used one is dropped first.
			private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

			@Override
			public Bitmap getBitmap(String url) {
				try {
					return cache.get(url);
				} catch ( CacheException11 e ) {
		            return null;
		        }
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				try {
					cache.put(url, bitmap);
				} catch ( CacheException11 e ) {
		        }
			}
		});

	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue( appContext );
		}
		return mRequestQueue;
	}


	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	/**
	 * Cancels only requests tagged with this manager, between a stop and a restart of the queue.
	 */
	public void cancelRequests() {
		if(!ValidationUtils.isNull(mRequestQueue)){
			mRequestQueue.stop();
			mRequestQueue.cancelAll( this );
			mRequestQueue.start();
		}
	}
}
