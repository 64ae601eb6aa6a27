/*
 * A single shared OkHttp wrapper posts a Request, logs the request and reply, parses the reply
 * into BaseHttpBean and routes it by status code. Post checks connectivity first. A missing
 * network or a transport failure is signalled through EventBusUtils, not the NetWorkCall. Success
 * and error codes reach the NetWorkCall on the activity's UI thread, unless the activity is
 * finishing or destroyed. A token-invalid code is posted as an event. Static helpers build JSON
 * bodies and record url tags.
 */
package com.norravex.http;

import android.app.Activity;
import android.os.Build;

import com.google.gson.Gson;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.HttpEvent;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.NetworkUtil;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.txys120.commonlib.utils.FJsonUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HttpConnection {
    private final String TAG="httpcon";
    /**
     * Static url-to-tag map, separate from the one in Handler_Http.
     */
    private static HashMap<String, String> mTag = new HashMap<>();
    private static final int CALLBACK_SUCCESSFUL = 1;
    /**
     * Evaluates to 2.
     */
    private static final int CALLBACK_FAILED = CALLBACK_SUCCESSFUL + 1;
    //创建okHttpClient对象
    private OkHttpClient mOkHttpClient;

    /**
     * Lazy holder: the JVM builds INSTANCE once, during class initialization on the first
     * getInstance call.
     */
    private static class NetworkUtilHolder {
        static final HttpConnection INSTANCE = new HttpConnection();
    }

    private HttpConnection(){
        mOkHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpConnection getInstance(){return NetworkUtilHolder.INSTANCE;}

    /**
     * Unlike Handler_Http.getJsonRequest, this adds no client field and leaves the caller's map
     * unchanged.
     */
    public static Request getJsonRequest(String url,String tag,Map<String, Object> params){
        mTag.put(url, tag);
        Request request;
        RequestBody body;
        if (params != null && params.size() > 0) {
            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");//数据类型为json格式，
            String json = new Gson().toJson(params);
            body = RequestBody.create(jsonType, json);
        } else {
            body = new FormBody.Builder()
                    .build();
        }
        request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        return request;
    }

    public static RequestBody getRequestBody(Map<String, Object> params) {
        Gson gson = new Gson();
        MediaType jsonTyp = MediaType.parse("application/json; charset=utf-8");//数据类型为json格式，
        String json = gson.toJson(params);
        return RequestBody.create(jsonTyp, json);
    }

    /**
     * The SDK check is needed because Activity.isDestroyed exists only from API 17; on older
     * versions only null and isFinishing are checked.
     */
    public static boolean isActivityDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    /**
     * Without a network it posts HttpEvent.NONET and returns before building a call. A transport
     * failure posts HttpEvent.FAILD. In neither case is netWorkCall invoked.
     */
    public void Post(final Activity activity, final Request request, final NetWorkCall netWorkCall) {
        if (!NetworkUtil.haveNetwork(BaseApp.getApp())) {
            EventBusUtils.post(HttpEvent.NONET);
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EventBusUtils.post(HttpEvent.FAILD);
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() reads and consumes the body, so result is the only copy available
                // afterwards.
                final String result = response.body().string();
                RequestBody requestBody = request.body();
                // Writes the request body into an in-memory buffer so it can be logged as UTF-8
                // text.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String charset = "UTF-8";
                // 输出请求的url和请求体
                LogUtil.e("httpInfo",
                        "请求地址-->" + request.url().toString().split("\\?")[0]
                        +"\n请求参数："
                        + "⇊⇊⇊⇊⇊⇊\n"
                        + request.method()//请求方式
                        + "\n"
                        + FJsonUtil.formatJson(buffer.readString(Charset.forName(charset)))
                        + "\n请求结果:\n"
                        + "⇊⇊⇊⇊⇊⇊\n"
                        + FJsonUtil.formatJson(result)
                );

                ///解析返回的数据
                OnResponseEvent(activity, result, netWorkCall);
            }
        });
    }

    /**
     * Runs on the OkHttp thread. A null statusCode becomes FAILD (100), which matches no case, so
     * nothing is delivered. "200" or "1" calls OnResponse and "400" calls Faill with the server
     * message. "501" posts TOKEN_INVALID even if the activity is gone, and any other code, such as
     * "404", is dropped. A non-numeric code or an unparsable or empty body lands in the catch and
     * calls Faill with code "502".
     */
    private void OnResponseEvent(Activity activity, String result, NetWorkCall netWorkCall) {
        try {
            BaseHttpBean baseHttpBean = new Gson().fromJson(result, BaseHttpBean.class);
            //注意：此处在子线程中执行，回调需切换到主线程

            //统计业务结果分类并处理
            int statusCode;
            if (baseHttpBean.statusCode==null) {
                statusCode = RequestErrorConstant.FAILD;
            } else {
                statusCode = Integer.parseInt(baseHttpBean.statusCode);
            }
            switch (statusCode) {
                case RequestErrorConstant.SUCCESS:
                case RequestErrorConstant.SUCCESS2:
                    if (isActivityDestroy(activity)) {
                        return;
                    }
                    activity.runOnUiThread(() -> netWorkCall.OnResponse(baseHttpBean,baseHttpBean.getCode()));
                    break;
                case RequestErrorConstant.ERROR:
                    if (isActivityDestroy(activity)) {
                        return;
                    }
                    activity.runOnUiThread(() -> netWorkCall.Faill(baseHttpBean.getMessage(),baseHttpBean.getCode()));
                    break;
                case RequestErrorConstant.TOKEN_INVALID:
                    EventBusUtils.post(HttpEvent.TOKEN_INVALID);
                    break;
            }
        } catch (Exception e) {
            if (isActivityDestroy(activity)) {
                return;
            }
            activity.runOnUiThread(() -> netWorkCall.Faill("系统繁忙，请稍后再试~","502"));
        }
    }




    /**
     * Business status codes compared against BaseHttpBean.statusCode. NONET has no case in the
     * switch above.
     */
    public class RequestErrorConstant {
        //200、成功；  1也属于成功
        public static final int SUCCESS = 200;
        public static final int SUCCESS2 = 1;
        //400、失败
        public static final int ERROR = 400;
        //501 token失效
        public static final int TOKEN_INVALID = 501;

        //-1、网络不稳定
        public static final int NONET = -1;

        public static final int FAILD=100;
    }

    /**
     * Both methods are called through activity.runOnUiThread, so they run on the UI thread.
     */
    public interface NetWorkCall{
        void OnResponse(BaseHttpBean result,String code);
        void Faill(String result,String code);
    }
}
