package com.norravex.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * An OkHttp callback whose results are handed to the main thread: onStart before the call,
 * onFailure on a transport error, then onFinish.
 */
public abstract class HttpCallback implements Callback {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onFailure(IOException e) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> {
            onFailure(e);
            onFinish();
        });
    }
}
