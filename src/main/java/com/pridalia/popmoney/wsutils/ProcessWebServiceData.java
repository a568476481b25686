package com.pridalia.popmoney.wsutils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Maps a JSON reply of the Popmoney web service onto a data object of the type of the given instance.
 */
public class ProcessWebServiceData {

    private static final Gson GSON = new Gson();

    /**
     * @return a new object of dto's class filled from json, or null when json doesn't parse
     */
    public static Object process(String json, Object dto) {
        if (json == null || dto == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, dto.getClass());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
