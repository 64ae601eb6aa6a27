package com.txys120.commonlib.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * Indents JSON text for the request log; text that is not JSON comes back as it was.
 */
public class FJsonUtil {

    public static String formatJson(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(new JsonParser().parse(json));
        } catch (JsonSyntaxException | IllegalStateException e) {
            return json;
        }
    }
}
