/*
 * Decodes a response body stream as an Android Bitmap, taking over from the inherited JSON body
 * conversion. It buffers the stream and hands it to BitmapFactory, ignoring the target type. It
 * also configures a Gson builder with a Bitmap type adapter.
 */
package com.pridalia.coremodule.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pridalia.restclient.DefaultJsonBodyConverter;
import com.pridalia.touchbanking.BitmapTypeAdapter;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * Response body converter that decodes the body as a {@link Bitmap}.
 */

public class BitmapConverter extends DefaultJsonBodyConverter {
    @Override
    public Object convertResponseBody(InputStream content, Type target) {
        GsonBuilder gson = new GsonBuilder();
        int i;
        if (Integer.parseInt("0") != 0) {
            i = 7;
        } else {
            gson.registerTypeAdapter(Bitmap.class, new BitmapTypeAdapter());
            i = 14;
        }
        // Integer.parseInt("0") is 0, so the else branch sets i to 14 and the stream is wrapped in
        // a BufferedInputStream.
        InputStream in = i != 0 ? new BufferedInputStream(content) : null;
        // BitmapFactory.decodeStream returns null when the bytes are not a decodable image, and
        // that null becomes the converted body.
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        return bitmap;
    }

}
