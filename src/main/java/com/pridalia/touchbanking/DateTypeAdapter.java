/*
 * Gson serializer and deserializer for java.util.Date that writes a date as a JSON string
 * primitive using DateFormatter.formatDate and reads it back with DateFormatter.parseDate. Gson
 * calls serialize and deserialize, which pass the work to the synchronized helpers, so calls
 * through one adapter instance never run at the same time. A DateFailure2 at either level becomes
 * a null result. Any other exception from DateFormatter is not caught.
 */
package com.pridalia.touchbanking;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        try {
            return serializeDate(date, type, jsonSerializationContext);
        } catch (final DateFailure2 ex) {
            return null;
        }
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            return deserializeDate(jsonElement, type, jsonDeserializationContext);
        } catch (final DateFailure2 ex) {
            return null;
        }
    }

    /**
     * Synchronized on the adapter instance, so formatting shares that lock with deserializeDate.
     */
    public synchronized JsonElement serializeDate(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        try {
            return new JsonPrimitive(DateFormatter.formatDate(date));
        } catch (final DateFailure2 ex) {
            return null;
        }
    }

    public synchronized Date deserializeDate(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            // getAsString needs a JSON primitive; for other element kinds Gson may throw, and that
            // exception is not caught here.
            return DateFormatter.parseDate(jsonElement.getAsString());
        } catch (final DateFailure2 ex) {
            return null;
        }
    }
}
