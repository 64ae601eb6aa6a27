/*
 * Wraps another request body and passes its type and length through. While writing, it counts the
 * bytes and tells the listener after each chunk how many have gone out of the total.
 */
package com.norravex.http.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports each write to the listener.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressRequestListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing. If the wrapped body does not know its length, this is -1, and
        // the listener then receives -1 as the total.
        long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onRequestProgress(written, total);
                }
            }
        });
        requestBody.writeTo(counting);
        // The flush pushes the bytes still held in the counting buffer down to the real sink, so
        // the last progress call arrives before writeTo returns.
        counting.flush();
    }
}
