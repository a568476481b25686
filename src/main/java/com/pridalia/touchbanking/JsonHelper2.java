/*
 * Wraps Gson for parsing and serializing. fromJson6 first tries to read the input as a JSON
 * object. Arrays and primitives fail the cast and take the same wrapping path as unparseable text.
 * It then deserializes the input only when ValidationUtils2 accepts it as JSON and a looked-up
 * member is null; otherwise it deserializes a fixed fallback string into the requested type.
 */
package com.pridalia.touchbanking;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class JsonHelper2 {
    public static <T> T fromJson6(String json, Class<T> type) {
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        try {
            jsonObject = (JsonObject) parser.parse(json);
        } catch (Exception e) {
            // Not a JSON object: wrap the raw text so the lookup below still works
            jsonArray.add(json);
            jsonObject.add("", jsonArray);
        }
        boolean isJson = ValidationUtils2.isJson(json);
        if (isJson && BillPayUtils.isNull(jsonObject.get(XorStrings.getChars(40, "")))) {
            return gson.fromJson(json, type);
        }
        return gson.fromJson(XorStrings.getChars(4, ""), type);
    }

    public static Object fromJson5(String json, Type typeOfT) {
        try {
            // Malformed input raises Gson's own JsonSyntaxException, which this catch does not
            // cover, so that exception reaches the caller.
            return new Gson().fromJson(json, typeOfT);
        } catch (JsonException2 e) {
            return null;
        }
    }

    public static String toJson3(Object src) {
        try {
            return new Gson().toJson(src);
        } catch (JsonException2 e) {
            return null;
        }
    }
}
