/*
 * Gson adapter that records an object's runtime class name as a property of its JSON object when
 * writing, and on reading loads the class named by a property and deserializes the JSON into it.
 */
package com.pridalia.touchbanking;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TypeAwareJsonAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {
	@Override
	public JsonElement serialize(Object object, Type type, JsonSerializationContext context) {
	    // The value must serialize to a JSON object, or getAsJsonObject throws
	    // IllegalStateException before the name is added.
	    JsonElement element = context.serialize(object, object.getClass());
	    element.getAsJsonObject().addProperty(XorStrings.getChars(3, ""), object.getClass().getCanonicalName());
	    return element;
	}

	@Override
	public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
			throws JsonParseException {
		// The name must be loadable by Class.forName; an unknown class becomes a
		// JsonParseException.
		String className = json.getAsJsonObject().get(XorStrings.getChars(1281, "")).getAsString();
		try {
			return context.deserialize(json, Class.forName(className));
		}catch(ClassNotFoundException cnfe) {
			throw new JsonParseException(cnfe);
		}
	}

}
