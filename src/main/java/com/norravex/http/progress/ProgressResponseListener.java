package com.norravex.http.progress;

import java.io.IOException;

/**
 * Download progress (bytes read of the total) and the download's outcome.
 */
public interface ProgressResponseListener {

    void onStart();

    void onResponseProgress(long total, long current);

    void onSuccess();

    void onFailure(IOException e);
}
