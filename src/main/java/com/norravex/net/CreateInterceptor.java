/*
 * Turns HTTP failures into IOExceptions within the OkHttp chain: intercept forwards the request
 * and lets codeErr throw for selected status codes. On any exception it closes the response if one
 * was received, posts a SwipeRefreshEvent, and throws one generic connection-error IOException.
 */
package com.norravex.net;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.SwipeRefreshEvent;
import com.norravex.kits.network.ApiException;
import com.norravex.uitls.MyUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CreateInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        try {
            response = chain.proceed(chain.request());
            codeErr(response.code());
            return response;
        } catch (Exception e) {
            if (response != null) {
                response.close();
            }
            EventBusUtils.post(new SwipeRefreshEvent());
            throw new IOException("服务器连接异常");
        }
    }

    /**
     * Only 404, 500, 501 and 503 set err; 400 throws directly. Any other code returns normally, so
     * that response passes through.
     */
    public void codeErr(int code) throws Exception {
        String err = "";
        switch (code) {
            case 404:
                err = "请求失败";
                break;
            case 400:
                EventBusUtils.post(new SwipeRefreshEvent());
                throw new Exception("参数异常啊");
            case 500:
            case 503:
                err = "服务器异常";
                break;
            case 501:
                err = "用户未登录,请重新登录";
                EventBusUtils.post(new ApiException("501", err));
                break;
        }
        if (!MyUtil.isEmpty(err)) {
            throw new Exception(err);
        }
    }
}
