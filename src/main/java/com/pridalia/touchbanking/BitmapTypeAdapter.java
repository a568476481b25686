/*
 * Gson adapter that reads a JSON string of Base64 text and returns it as an Android Bitmap. read
 * hands off to readBitmap, which takes one string token, decodes it with the default Base64 flags
 * and passes the bytes to BitmapFactory. Any decoding failure, including bytes that are not an
 * image, leaves readBitmap as a JsonIOException. Only a BitmapFailure is turned into a null result
 * in read.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.android.volley.R$1;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BitmapTypeAdapter extends TypeAdapter<Bitmap> {
    @Override
    public void write(JsonWriter out, Bitmap value) throws IOException {
        try {
            writeBitmap(out, value);
        } catch (final BitmapFailure ex) {
            //  Ignore
        }
    }

    @Override
    public Bitmap read(JsonReader in) throws IOException {
        try {
            return readBitmap(in);
        } catch (final BitmapFailure ex) {
            return null;
        }
    }

    public Bitmap readBitmap(JsonReader in) throws IOException {
        // Gson's nextString throws IllegalStateException for a token that is neither a string nor
        // a number, and that happens outside the try below.
        final String input = in.nextString();
        try {
            final byte[] decoded = Base64.decode(input, Base64.DEFAULT);
            // decodeByteArray returns null instead of throwing when the bytes cannot be decoded as
            // an image.
            final Bitmap result = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);

            if (result != null) {
                return result;
            }
            // Turning the null into an exception means an unreadable image is reported the same
            // way as bad Base64.
            throw new NullPointerException(R$1.toString("", 6));
        } catch (final Exception ex) {
            throw new JsonIOException(ex);
        }
    }

    public void writeBitmap(JsonWriter out, Bitmap value) throws IOException {
    }
}
