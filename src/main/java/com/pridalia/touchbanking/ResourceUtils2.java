package com.pridalia.touchbanking;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okio.Buffer;

/**
 * Basic resource utilities.
 */
public class ResourceUtils2 {

    /**
     * Serialize an object to JSON.
     * @param o object to serialize
     * @return string value
     */
    public static String toJson4(Object o) {
        try {
            Gson gson = new Gson();
            return gson.toJson(o);
        } catch (JsonException3 e) {
            return null;
        }
    }

    /**
     * Open arbitrary raw resources as a buffer
     */
    public static Buffer readRawResource(int rawResourceId) {
        InputStream is = ServiceLocator.getInstance(Context.class).getResources().openRawResource(rawResourceId);
        try {
            return new Buffer().readFrom(is);
        } catch (IOException e) {
            return new Buffer();
        }
    }

    /**
     * Open arbitrary raw resources by name as a buffer
     */
    public static Buffer readRawResourceByName(String rawResourceName) {
        Context context = ServiceLocator.getInstance(Context.class);
        int id = context.getResources().getIdentifier(rawResourceName, XorStrings.getChars(-18, "<.'"), context.getPackageName());
        return readRawResource(id);
    }
}
