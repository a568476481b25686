/*
 * Reads raw resources into strings and maps a type string to an integer code. readRawResource
 * opens the resource through openRawStream, decodes its bytes, and logs either the contents or the
 * read error.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.io.BufferedInputStream;
import java.io.IOException;

public class ResourceReader {

    private static final String TAG = ResourceReader.class.getCanonicalName();

    public static int getResourceTypeCode(final String type) {
        // The three compared strings map to 3, 5 and 17; any other type falls back to 3.
        if (type.equals(Parse.getChars(-11, ""))) {
            return 3;
        } else if (type.equals(Parse.getChars(-2, ""))) {
            return 5;
        } else if (type.equals(R$1.toString("", 715))) {
            return 17;
        }
        return 3;
    }

    public static String readRawResource(final Context ctx, final int rawResId) {
        String contents = null;

        try {
            final BufferedInputStream istream = openRawStream(ctx, rawResId);
            // The buffer is sized from available() and filled by one read call.
            final byte[] inputBuffer = new byte[istream.available()];

            istream.read(inputBuffer);
            istream.close();
            contents = new String(inputBuffer, R$1.toString("", -107));
        } catch (final IOException ex) {
            Logger3.logWarning(TAG, Parse.getChars(5, "") + ex.getMessage());
            return contents;
        }

        Logger3.logWarning(TAG, Parse.getChars(-42, "") + contents);
        return contents;
    }

    public static BufferedInputStream openRawStream(final Context ctx, final int rawResId) {
        return new BufferedInputStream(ctx.getResources().openRawResource(rawResId));
    }
}
