package com.norravex.http.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands the body as text to onResponse on the main thread.
 */
public class StringCallback extends HttpCallback {

    public void onResponse(String response) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        MAIN.post(() -> {
            onResponse(body);
            onFinish();
        });
    }
}
