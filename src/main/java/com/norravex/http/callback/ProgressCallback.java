package com.norravex.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands the raw response to onResponse on the calling (network) thread, for streamed downloads.
 */
public abstract class ProgressCallback extends HttpCallback {

    public abstract void onResponse(Response response);

    @Override
    public void onResponse(Call call, Response response) {
        onResponse(response);
    }
}
