package com.norravex.http.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the body into T (given, or read from the subclass's type argument) and hands it to
 * onResponse on the main thread; a body that does not parse goes to onFailure. Numbers under an
 * Object-typed field stay integral when they are (1 reads back as "1", not "1.0").
 */
public abstract class JsonCallback<T> extends HttpCallback {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Type type;

    public JsonCallback() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public JsonCallback(Class<T> clazz) {
        type = clazz;
    }

    /** The parsed body; subclasses override it and may call up to this first. */
    public void onResponse(T t) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        T t;
        try {
            t = GSON.fromJson(body, type);
        } catch (RuntimeException e) {
            onFailure(call, new IOException(e));
            return;
        }
        MAIN.post(() -> {
            onResponse(t);
            onFinish();
        });
    }
}
