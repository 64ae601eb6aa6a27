// Stand-in for okhttputils' RequestCall: sends the built request with the shared OkHttpClient.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    @SuppressWarnings("unchecked")
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        // Unlike okhttputils, no onBefore call reaches the callback before the request is queued
        // here.
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any non-2xx answer fails here, while okhttputils lets the callback decide
                    // through its validateReponse method.
                    if (!response.isSuccessful()) {
                        fail(call, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    T result = callback == null ? null : callback.parseNetworkResponse(response, id);
                    utils.post(() -> {
                        if (callback == null) return;
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    fail(call, e);
                } finally {
                    response.close();
                }
            }

            private void fail(Call call, Exception e) {
                utils.post(() -> {
                    if (callback == null) return;
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                });
            }
        });
    }
}
