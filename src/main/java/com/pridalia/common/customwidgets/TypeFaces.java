package com.pridalia.common.customwidgets;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each font loaded from the app's assets once: creating a Typeface from an asset on every
 * view would load the file again each time.
 */
public final class TypeFaces {

    private static final Map<String, Typeface> cache = new HashMap<>();

    private TypeFaces() {
    }

    /**
     * @param assetPath path of the font file in the assets
     * @return the font, or null when the asset can't be read
     */
    public static Typeface get(Context context, String assetPath) {
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    return null;
                }
                cache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
