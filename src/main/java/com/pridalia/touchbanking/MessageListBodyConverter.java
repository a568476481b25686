/*
 * Parses a message-list response body with a Gson instance that treats MessageResponse as
 * polymorphic. A new RuntimeTypeAdapterFactory and Gson are built on every call, and the body
 * reader is then parsed into the requested type.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.DefaultJsonBodyConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class MessageListBodyConverter extends DefaultJsonBodyConverter {
    @Override
    public Object convertResponseBody(InputStream body, Type type) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(body));

        // The registered labels come from ResponseType, the same values the subclass constructors
        // write into type, so parsed objects and constructed objects agree on the label.
        RuntimeTypeAdapterFactory<MessageResponse> runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory.of(MessageResponse.class, StringDecoder.getChars(3, ""))
                .registerSubtype(LinkMessageResponse.class, MessageResponse.ResponseType.LINK.toString())
                .registerSubtype(DismissMessageResponse.class, MessageResponse.ResponseType.DISMISS.toString());

        Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(runtimeTypeAdapterFactory)
            .create();

        return gson.fromJson(bufferedReader, type);
    }
}
