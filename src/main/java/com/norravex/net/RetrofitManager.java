/*
 * Holds one lazily built Retrofit instance and hands out service proxies created from it. The
 * first build(Class) call triggers buildRetrofit, which reads the base URL at that moment. It also
 * wires an OkHttpClient whose interceptors run in the order added: default query parameters,
 * CreateInterceptor, body logging, a step that parses the JSON reply and reacts to statusCode 501
 * and 502, and a connectivity check nearest the network. The static URL getters share
 * forceCustomIp as an override for the built-in host.
 */
package com.norravex.net;

import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.event.SwipeRefreshEvent;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.utils.lx.view.LogUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.txys120.commonlib.utils.FJsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

public class RetrofitManager {

    private static final long MAX_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long CONNECT_TIMEOUT = 30;
    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;

    private static RetrofitManager mInstance;
    private static Retrofit mRetrofit;
    private NetworkMonitor networkMonitor;
    /**
     * When non-empty, this value replaces the built-in host in every URL getter. Segments such as
     * "share" are appended directly, so they only form a separate path segment when the value ends
     * with '/'. mRetrofit is static and built once, so setting this after the first build(Class)
     * call leaves that instance's base URL unchanged.
     */
    public static String forceCustomIp = "";


    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(s -> {

        if (s.indexOf("\"code\":\"100999") == -1 && s.indexOf("\"code\":\"102") == -1) {

        }
        if (s.indexOf("\"code\":\"100999") == -1 && s.indexOf("\"code\":\"102") == -1) {


        }

    });


    private static final String testurl = "http://host.example/";
    private static final String testurlh5 = "http://host.example/";

    private RetrofitManager() {

    }


    public static String getUploadUrl() {
        return getBaseUrl() + "file/file/upload";
    }

    public static String getBaseUrl() {
        if (!TextUtils.isEmpty(forceCustomIp)) {
            return forceCustomIp;
        }
        return "https://host.example/";
    }

    public static String getH5Url() {
        if (!TextUtils.isEmpty(forceCustomIp)) {
            return forceCustomIp + "share";
        }
        return "https://host.example/share";
    }

    public static String getNewH5Url() {
        if (!TextUtils.isEmpty(forceCustomIp)) {
            return forceCustomIp + "newH5";
        }
        return "https://host.example/newH5";
    }

    /**
     * Because the method is synchronized, concurrent first calls still create only one
     * RetrofitManager.
     */
    public static synchronized RetrofitManager getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitManager();
        }
        return mInstance;
    }

    /**
     * The instance is built on the first call and then reused for every later call.
     */
    private Retrofit getRetrofit() {
        if (mRetrofit == null) {
            buildRetrofit();
        }
        return mRetrofit;
    }

    public <T> T build(Class<T> service) {
        return build(getRetrofit(), service);
    }

    /**
     * create returns a proxy that implements the service interface. Retrofit throws
     * IllegalArgumentException when service is not an interface.
     */
    public <T> T build(Retrofit retrofit, Class<T> service) {
        if (retrofit == null) {
            throw new NullPointerException("retrofit is null");
        }

        return retrofit.create(service);
    }

    private void buildRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();

        // Retrofit rejects a base URL that does not end in '/', and the "cat/" suffix guarantees
        // that it does. Service paths without a leading '/' resolve under this segment; paths
        // starting with '/' resolve from the host root instead.
        builder.baseUrl(getBaseUrl() + "cat/");
        builder.client(buildDefaultClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        mRetrofit = builder.build();
    }

    private OkHttpClient buildDefaultClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {

            builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);

            // Application interceptors run in the order they are added. ParamsInterceptor
            // therefore rewrites the URL before the later interceptors see it, and the
            // connectivity check added last runs just before the request goes to the network.
            builder.addInterceptor(new ParamsInterceptor());
            builder.addInterceptor(new CreateInterceptor());

            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);

            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The request proceeds first. Everything below only reads the finished
                    // response and the request body, then returns the same response object.
                    Response response = chain.proceed(request);
                    RequestBody requestBody = request.body();
                    Buffer buffer = new Buffer();
                    //GET等请求没有请求体
                    if (requestBody != null) {
                        // Writes the already-sent request body into a local Buffer only for the
                        // log line. For bodiless requests such as GET the buffer stays empty.
                        requestBody.writeTo(buffer);
                    }
                    Charset charset = IOUtils.UTF8;
                    MediaType contentType = requestBody != null ? requestBody.contentType() : null;
                    if (contentType != null) {
                        charset = contentType.charset(IOUtils.UTF8);
                    }

                    try {
                        // peekBody copies up to Long.MAX_VALUE bytes of the body without consuming
                        // it, so the Gson converter can still read the full body afterwards. The
                        // copy is decoded as UTF-8 whatever charset was computed above.
                        Charset charset1 = Charset.forName("UTF-8");


                        //把返回数据转成字符串
                        BufferedReader bufferedReader = new BufferedReader(
                                new InputStreamReader(response.peekBody(Long.MAX_VALUE).byteStream(), charset1));
                        StringBuilder stringBuilder = new StringBuilder();
                        // Lines are joined with no separator. For an empty body the first readLine
                        // returns null, and append writes the four characters null; the JSON parse
                        // below then throws, and the catch returns the response.
                        String line = bufferedReader.readLine();
                        do {
                            stringBuilder.append(line);
                            line = bufferedReader.readLine();
                        } while (line != null);

                        LogUtil.e("httpInfo",
                                "请求地址-->" + request.url().toString().split("\\?")[0] + "\n" +
                                        "请求参数：⇊⇊⇊⇊⇊⇊\n" + request.method() + "\n"
                                        + FJsonUtil.formatJson(buffer.readString(Charset.forName("UTF-8"))) +
                                        "\n请求结果:\n⇊⇊⇊⇊⇊⇊\n" + FJsonUtil.formatJson(stringBuilder.toString()));



                        // getString throws when "statusCode" or "message" is absent, and the catch below
                        // then returns the response untouched.
                        JSONObject jsontoenable = new JSONObject(stringBuilder.toString());
                        String code = jsontoenable.getString("statusCode");
                        String message = jsontoenable.getString("message");
                        //501、502：登录失效，通知退出登录
                        if (!code.equals("200")) {
                            // Both branches show the server's message and post the string "logout"
                            // on the event bus: 501 shows the toast before posting and 502 after.
                            // Any other non-200 statusCode, such as "500", is only logged above
                            // and passes through.
                            if (code.equals("501")) {
                                ToastUtil.showMessage(message);

                                EventBusUtils.post("logout");
                                return response;
                            }
                            if (code.equals("502")) {
                                EventBusUtils.post("logout");
                                ToastUtil.showMessage(message);

                                return response;
                            }
                        }

                    } catch (Exception e) {
                        // Parse failures are printed and logged but never rethrown, so non-JSON
                        // bodies still reach the caller unchanged.
                        e.printStackTrace();
                        LogUtils.e(e.toString());
                    }


                    return response;
                }
            });


            builder.addInterceptor(chain -> {
                // The monitor is created from the application context the first time a request
                // reaches this step, and is kept on the manager for later requests.
                if (networkMonitor == null) {
                    networkMonitor = new LiveNetworkMonitor(BaseApp.getApp());
                }
                if (networkMonitor.isConnected()) {
                    Request request = chain.request();
                    Response response = chain.proceed(request);

                    return response;
                }
                EventBusUtils.post(new SwipeRefreshEvent());
                ProgressDialogUtil.closeProgressDialog();
                ToastUtil.showMessage("请检查网络");
                chain.call().cancel();

                Request request = chain.request().newBuilder().delete().build();

                Response response = chain.proceed(request);

                return response;
            });

        } catch (Exception e) {
            // pass
        }

        return builder.build();
    }


}
