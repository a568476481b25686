/*
 * Wraps Gson conversion between JSON text and objects so that callers get null instead of an
 * exception when conversion fails.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonHelper3 {

    // On failure an error message is built but not used
    public static Object fromJsonOrNull(String json, Type type) {
        try {
            // A new Gson instance is created on each call; the Type argument lets parameterized
            // targets such as a typed list be read.
            return new Gson().fromJson(json, type);
        } catch (IllegalStateException e) {
            R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 369);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.getChars(5, "")).append(e.getMessage()).toString();
            return null;
        } catch (Exception e) {
            R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 107);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.getChars(6, "")).append(e.getMessage()).toString();
            return null;
        }
    }

    // On failure an error message is built but not used
    public static String toJsonOrNull(Object object) {
        try {
            // Fails the same way as fromJsonOrNull: any Exception raised while serializing gives
            // null.
            return new Gson().toJson(object);
        } catch (IllegalStateException e) {
            R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 6);
            StringBuilder builder = new StringBuilder();
            builder.append(R$1.toString("", 4)).append(e.getMessage()).toString();
            return null;
        } catch (Exception e) {
            R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 107);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.getChars(-65, "")).append(e.getMessage()).toString();
            return null;
        }
    }
}
