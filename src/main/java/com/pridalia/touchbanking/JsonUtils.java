package com.pridalia.touchbanking;

import com.google.gson.Gson;

/**
 * Gson helpers for converting between objects and JSON.
 */
public class JsonUtils {
    /**
     * Converts an object to JSON with Gson.
     *
     * @param object
     *            the object to be converted.
     * @return json representing the object, or null if a JsonException is thrown.
     */
    static public String toJson2(Object object) {
        try {
            return new Gson().toJson(object);
        } catch (JsonException mue) {
            return null;
        }
    }

    /**
     * Converts a JSON string to an object of the particular class.
     *
     * @param jsonString
     *            the JSON as a string.
     * @param targetClass
     *            the target class.
     * @return a particular object of the class type, or null if a
     *         JsonException is thrown.
     */
    static public Object fromJson3(String jsonString, Class<?> targetClass) {
        try {
            return new Gson().fromJson(jsonString, targetClass);
        }catch (JsonException mue) {
            return null;
        }
    }
}
