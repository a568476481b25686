/*
 * Gson adapter for a polymorphic base type that stores the concrete subtype as a label field
 * inside each JSON object. The owning factory supplies the field name, the base type and the
 * subtype-to-label map. The two maps passed in pair each label and each subtype with a delegate
 * adapter. Reading parses the whole object, strips the label field and hands the rest to that
 * label's delegate. Writing serializes with the subtype's delegate and rebuilds the object with
 * the label field first.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class RuntimeTypeAdapter<R> extends TypeAdapter<R> {
    public final RuntimeTypeAdapterFactory owner;
    /**
     * Label to delegate adapter, consulted only when reading.
     */
    public final Map labelToAdapter;
    /**
     * Concrete class to delegate adapter, consulted only when writing; the lookup uses the exact
     * runtime class, so a subclass of a registered subtype has no entry.
     */
    public final Map subtypeToAdapter;

    public RuntimeTypeAdapter(RuntimeTypeAdapterFactory owner, Map labelToAdapter, Map subtypeToAdapter) {
        this.owner = owner;
        this.labelToAdapter = labelToAdapter;
        this.subtypeToAdapter = subtypeToAdapter;
    }

    @Override
    public R read(JsonReader in) throws IOException {
        try {
            // The whole value is parsed into a tree first because the label field may appear
            // anywhere among the object's fields.
            JsonElement jsonElement = Streams.parse(in);
            // remove fetches the label and drops it, so the delegate never sees that field;
            // getAsJsonObject throws if the value is not a JSON object.
            final JsonElement labelJsonElement = jsonElement.getAsJsonObject().remove(RuntimeTypeAdapterFactory.getTypeFieldName(owner));
            if (labelJsonElement == null) {
                throw new JsonParseException(R$1.toString("", 555) + RuntimeTypeAdapterFactory.getBaseType(owner) + R$1.toString("", 88)
                        + RuntimeTypeAdapterFactory.getTypeFieldName(owner));
            }
            final String label = labelJsonElement.getAsString();
            @SuppressWarnings("unchecked")
            final TypeAdapter<R> delegate = (TypeAdapter<R>) labelToAdapter.get(label);
            // A label with no registered subtype cannot be read and is rejected.
            if (delegate == null) {
                throw new JsonParseException(R$1.toString("", 2) + RuntimeTypeAdapterFactory.getBaseType(owner) + XorStrings.getChars(3, "")
                        + label + XorStrings.getChars(115, ""));
            }
            // For example, if the field name is kind and label A maps to class A, the input
            // {"kind":"A","x":1} reaches A's delegate as {"x":1}.
            return delegate.fromJsonTree(jsonElement);
        } catch (final KeyFailure ex) {
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, R value) throws IOException {
        Class<?> srcType = value.getClass();
        final String label = (String) RuntimeTypeAdapterFactory.getSubtypeToLabel(owner).get(srcType);
        final TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToAdapter.get(srcType);
        // Both maps are filled from the same registrations, so a class found here also has a
        // label.
        if (delegate == null) {
            throw new JsonParseException(R$1.toString("", 5) + srcType.getName() + XorStrings.getChars(115, ""));
        }
        final JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
        // The delegate's own output must not already contain the type field, or it would clash
        // with the label written below.
        if (jsonObject.has(RuntimeTypeAdapterFactory.getTypeFieldName(owner))) {
            throw new JsonParseException(XorStrings.getChars(-93, "") + srcType.getName()
                    + XorStrings.getChars(6, "") + RuntimeTypeAdapterFactory.getTypeFieldName(owner));
        }
        // A fresh object puts the label first; JsonObject keeps insertion order, so the delegate's
        // fields follow in their original order.
        final JsonObject clone = new JsonObject();
        clone.add(RuntimeTypeAdapterFactory.getTypeFieldName(owner), new JsonPrimitive(label));
        for (final Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
            clone.add(e.getKey(), e.getValue());
        }
        Streams.write(clone, out);
    }
}
