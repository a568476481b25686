/*
 * Turns stored bytes into Base64 text and back.
 */
package com.pridalia.touchbanking;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 text form of the bytes that CipherHelper stores.
 */
public class Codec {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Bad Base64 becomes a checked IOException, which callers must handle.
            throw new IOException(e);
        }
    }
}
