/*
 * Converts objects to and from JSON through one Gson object, shared by every caller through the
 * single instance that getInstance() returns.
 */
package com.norravex.uitls;

import com.google.gson.Gson;

public class GsonUtil {

    private static final GsonUtil instance = new GsonUtil();
    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        return instance;
    }

    public String bean2Json(Object bean) {
        return gson.toJson(bean);
    }

    public <T> T parserJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
