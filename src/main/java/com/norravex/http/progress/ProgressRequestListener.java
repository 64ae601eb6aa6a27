package com.norravex.http.progress;

import java.io.IOException;

/**
 * Upload progress (bytes written of the whole body) and the upload's outcome.
 */
public abstract class ProgressRequestListener {

    public abstract void onRequestProgress(long bytesWritten, long contentLength);

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure(IOException e) {
    }
}
