/*
 * Gson TypeAdapterFactory for one base type whose subtypes are registered under unique labels.
 * Registration fills two insertion-ordered maps that stay exact inverses of each other. When Gson
 * asks for exactly the base type, create resolves a delegate adapter for each registered subtype,
 * skipping this factory, and wraps them in a RuntimeTypeAdapter. Subtypes should be registered
 * before Gson calls create, because the delegate maps are copied at that point. The
 * subtype-to-label map itself is shared live. The static getters give RuntimeTypeAdapter access to
 * the private fields.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<String, Class<?>>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<Class<?>, String>();

    /**
     * Both arguments are required; a null in either makes the constructor throw
     * NullPointerException.
     */
    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType) {
        try {
            // Uses a built-in default field name when the caller gives none.
            return new RuntimeTypeAdapterFactory<T>(baseType, R$1.toString("", 95));
        } catch (final KeyFailure ex) {
            return null;
        }
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        try {
            return new RuntimeTypeAdapterFactory<T>(baseType, typeFieldName);
        } catch (final KeyFailure ex) {
            return null;
        }
    }

    public static String getTypeFieldName(RuntimeTypeAdapterFactory instance) {
        return instance.typeFieldName;
    }

    public static Class getBaseType(RuntimeTypeAdapterFactory instance) {
        return instance.baseType;
    }

    public static Map getSubtypeToLabel(RuntimeTypeAdapterFactory instance) {
        return instance.subtypeToLabel;
    }

    /**
     * The label defaults to the class's simple name, so a class named Foo is registered under the
     * label Foo.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type) {
        try {
            return registerSubtype(type, type.getSimpleName());
        } catch (final KeyFailure ex) {
            return null;
        }
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        // Each subtype and each label may be registered only once; a duplicate throws before
        // either map is changed, so the maps stay inverses.
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException(XorStrings.getChars(3465, ""));
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // The match is on the exact raw type, so a request for a subtype returns null and Gson
        // falls back to its other factories.
        if (type.getRawType() != baseType) {
            return null;
        }

        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<String, TypeAdapter<?>>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<Class<?>, TypeAdapter<?>>();
        for (final Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each delegate is the adapter Gson would
            // use for the subtype on its own, not this polymorphic one.
            final TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        // nullSafe writes JSON null for a null value and returns null for a null token, so
        // RuntimeTypeAdapter never receives null.
        return new RuntimeTypeAdapter(this, labelToDelegate, subtypeToDelegate).nullSafe();
    }
}
