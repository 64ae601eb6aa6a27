/*
 * Appends a fixed set of device and client query parameters to each request that passes through,
 * then hands the rewritten request to the rest of the OkHttp chain. When a response comes back,
 * codeErr reads its HTTP status and posts a SwipeRefreshEvent on the event bus for statuses 400,
 * 404, 500 and 503. Any exception raised while rewriting, proceeding or checking is replaced by an
 * IOException after the same event is posted, so callers see a single failure type.
 */
package com.norravex.net;

import android.os.Build;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.SwipeRefreshEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ParamsInterceptor implements Interceptor {
    /**
     * A new Request is built because Request is immutable. addQueryParameter appends to any query
     * already present, so a URL that already carries one of these names ends up with that name
     * twice. Model, release and serial come from android.os.Build, and timestamp is read in
     * milliseconds each time a request passes.
     */
    private Request addDefaultParams(Request request) {
        HttpUrl httpUrl = request.url().newBuilder()
                .addQueryParameter("systemPlatform", "A")
                .addQueryParameter("systemMachine", Build.MODEL) // 手机的型号
                .addQueryParameter("systemVersion", Build.VERSION.RELEASE) // 系统版本
                .addQueryParameter("systemVersionNum", Build.VERSION.RELEASE) // 系统版本号
                .addQueryParameter("macAddress", Build.SERIAL) // 手机唯一标识序列号
                .addQueryParameter("client", "")
                .addQueryParameter("clientChannel", "手机")
                .addQueryParameter("clientVersion", "4.8.5") // app版本号
                .addQueryParameter("language", "0") // 语种
                .addQueryParameter("timestamp", String.valueOf(System.currentTimeMillis())) // 当前时间
                .addQueryParameter("latitude", "") // 纬度
                .addQueryParameter("longitude", "") // 经度
                .build();

        return request.newBuilder().url(httpUrl).build();
    }
    private static class ForwardingResponseBody extends ResponseBody {
        private final ResponseBody mBody;

        private final BufferedSource mInterceptedSource;

        public ForwardingResponseBody(ResponseBody body, InputStream interceptedStream) {
            mBody = body;

            mInterceptedSource =
                    Okio.buffer(Okio.source(interceptedStream));
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public BufferedSource source() {
            return mInterceptedSource;
        }
    }

    private byte[] input2byte(InputStream inStream)
            throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 1024)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        byte[] in2b = swapStream.toByteArray();
        return in2b;
    }


    /**
     * Exceptions from proceed, including OkHttp's IOExceptions for timeouts and dropped
     * connections, land in the catch. The catch posts SwipeRefreshEvent and throws a new
     * IOException that carries only a fixed message, so the caller never sees the original
     * exception's type or text.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        try {

            Response response = chain.proceed(addDefaultParams(chain.request()));
            codeErr(response.code());
            return response;
        } catch (Exception e) {
            EventBusUtils.post(new SwipeRefreshEvent());
            throw new IOException("服务器连接异常");
        }

    }

    /**
     * Any status other than these four falls through the switch with no effect. For 400, 404, 500
     * and 503 the only visible effect is the SwipeRefreshEvent post, and intercept still returns
     * the response to its caller.
     */
    public void codeErr(int code) {
        switch (code) {
            case 400:
                EventBusUtils.post(new SwipeRefreshEvent());

                new Exception("");
                break;
            case 404:
                new Exception("请求失败");
                EventBusUtils.post(new SwipeRefreshEvent());

                break;
            case 500:
            case 503:
                new Exception("服务器异常");
                EventBusUtils.post(new SwipeRefreshEvent());

                break;

        }
    }


}
