/*
 * Converts HTTP bodies for the REST client. Request bodies go through the inherited JSON
 * converter, and response streams are parsed with Gson, which uses a custom adapter for Date
 * fields.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.DefaultJsonBodyConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.RequestBody;

public class GsonBodyConverter extends DefaultJsonBodyConverter {

    @Override
    public RequestBody convertRequestBody(Object object, Type type) {
        try {
            return super.convertRequestBody(object, type);
        } catch (SerializationException2 e) {
        }
        // Reached only when the parent throws SerializationException2, so the caller gets null
        // instead of an exception.
        return null;
    }

    @Override
    public Object convertResponseBody(InputStream inputStream, Type boundType) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        // A new Gson is built for every response, and the reader decodes with the platform default
        // charset.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
        return gson.fromJson(reader, boundType);
    }
}
