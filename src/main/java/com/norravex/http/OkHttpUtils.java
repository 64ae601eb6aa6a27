/*
 * Builds OkHttp requests as form, JSON or multipart-with-progress bodies and runs them on one
 * shared client, either blocking through execute or asynchronously through the enqueue overloads.
 * The request builders record the caller's tag against the URL in a static map that getTag reads
 * back. The path-based enqueue fills in common fields (userId, token, userType 3, langType 0) and
 * resolves the path against RetrofitManager's base URL plus cat/. download and the second upload
 * report progress and outcome through listener callbacks.
 */
package com.norravex.http;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.http.callback.HttpCallback;
import com.norravex.http.callback.ProgressCallback;
import com.norravex.http.callback.StringCallback;
import com.norravex.http.progress.ProgressRequestBody;
import com.norravex.http.progress.ProgressRequestListener;
import com.norravex.http.progress.ProgressResponseListener;
import com.norravex.net.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    /**
     * Connection failures are retried, and connect, write and read each allow 100 seconds.
     */
    private static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(100, TimeUnit.SECONDS) // 设置连接超时时间
            .writeTimeout(100, TimeUnit.SECONDS) // 设置写入超时时间
            .readTimeout(100, TimeUnit.SECONDS)
            .build();

    /**
     * Keyed by URL, so a later request to the same URL replaces the earlier tag; entries are never
     * removed here.
     */
    private static HashMap<String, String> mTag = new HashMap<>();


    private OkHttpUtils() {
    }


    /**
     * 下载文件
     *
     * @param url      下载连接
     * @param destFile 存储下来的文件
     * @param listener 下载监听
     */
    public static void download(String url, String destFile, String tag, final ProgressResponseListener listener) {

        mTag.put(url, tag);


        final File file = new File(destFile);
        Request request = new Request.Builder()
                .url(url)
                .method("GET", null)
                .build();

        // 异步
        OkHttpUtils.mOkHttpClient.newCall(request).enqueue(new ProgressCallback() {

            @Override
            public void onFailure(IOException e) {

                listener.onFailure(e);
            }

            @Override
            public void onStart() {

                listener.onStart();
            }

            @Override
            public void onResponse(final Response response) {

                // Reading runs on a fresh thread, so the listener's progress, success and failure
                // calls from the copy loop arrive off the calling thread.
                new Thread() {
                    @Override
                    public void run() {

                        InputStream inputStream = null;
                        byte[] buf = new byte[2048];
                        int len;
                        FileOutputStream fos = null;
                        try {
                            // contentLength is -1 when the server sends no length, so total can be
                            // -1 while current keeps growing.
                            long total = response.body().contentLength();
                            long current = 0;
                            inputStream = response.body().byteStream();
                            fos = new FileOutputStream(file);
                            while ((len = inputStream.read(buf)) != -1) {
                                current += len;
                                fos.write(buf, 0, len);
                                // For a 5000-byte body read in full buffers, progress arrives as
                                // 2048, 4096 and then 5000 out of 5000.
                                listener.onResponseProgress(total, current);
                            }
                            fos.flush();
                            listener.onSuccess();
                        } catch (IOException e) {

                            listener.onFailure(e);
                        } finally {
                            // Closing runs on success and failure alike; a close error is only
                            // printed and does not reach the listener.
                            try {
                                if (inputStream != null) inputStream.close();
                                if (fos != null) fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * 同步请求
     */
    public static String execute(Request request) throws IOException {

        Response response = OkHttpUtils.mOkHttpClient.newCall(request).execute();
        // Only a 2xx status returns the body text; otherwise the body is closed so the connection
        // is released, and the IOException message carries the response's string form.
        if (response.isSuccessful()) {

            return response.body().string();
        } else {

            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }

    /**
     * 异步
     */
    public static void enqueue(Request request, HttpCallback callback) {
        // onStart runs on the calling thread before the call is queued, so it precedes the
        // callback's other methods.
        callback.onStart();
        OkHttpUtils.mOkHttpClient.newCall(request).enqueue(callback);
    }

    public static void enqueue(String urlPath, String tag, Map<String, Object> params, HttpCallback callback) {

        // params is changed in place, so it must be a non-null mutable map, and any userId, token,
        // userType or langType the caller put in is overwritten.
        genCommParams(params);

        String url = genFullUrl(urlPath);

        Request request = getJsonRequest(url, tag, params);

        callback.onStart();
        OkHttpUtils.mOkHttpClient.newCall(request).enqueue(callback);
    }

    private static String genFullUrl(String urlPath) {
        // With a base URL of B, the path member/x resolves to B + cat/member/x.
        return getServer() + urlPath;
    }

    private static String getServer() {
        return RetrofitManager.getBaseUrl() + "cat/";
    }

    private static void genCommParams(Map<String, Object> params) {
        // Both values come from HealthDataInjector at call time, so they reflect whichever user is
        // current when the request is built.
        params.put("userId", HealthDataInjector.getInstance().getCurrentUserId());
        params.put("token", HealthDataInjector.getInstance().getCurrentToken());
        params.put("userType", 3);
        params.put("langType", 0);
    }

    /**
     * Path relative to getServer(), in the form that genFullUrl expects.
     */
    static final String LOGIN_BY_WEIXIN_USER = "user/loginBywx";

    /**
     * 异步
     */
    public static void enqueue(Request request) {

        // No caller callback is attached; the result goes only to a new StringCallback.
        OkHttpUtils.mOkHttpClient.newCall(request).enqueue(new StringCallback());
    }


    public static Request getUploadRequest(String url, String tag, Map<String, Object> params, ProgressRequestListener listener) {
        // Files are sent as generic binary parts; the image variant below differs only in
        // declaring them as PNG.
        return getUploadRequest(MediaType.parse("application/octet-stream; charset=utf-8"), url, tag, params, listener);
    }

    public static Request getUploadImageRequest(String url, String tag, Map<String, Object> params, ProgressRequestListener listener) {
        return getUploadRequest(MediaType.parse("image/png; charset=utf-8"), url, tag, params, listener);
    }

    public static Request getPostRequest(String url, String tag, Map<String, Object> params) {

        mTag.put(url, tag);

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry entry : params.entrySet()) {

            // Every value is sent as its toString text, so a null value throws
            // NullPointerException while the body is built.
            builder.add((String) entry.getKey(), entry.getValue().toString());
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    public static Request getJsonRequest(String url, String tag, Map<String, Object> params) {

        mTag.put(url, tag);
        RequestBody requestBody = null;
        // A null or empty map still yields a POST with an empty form body; otherwise the map
        // becomes a JSON object, so {page=1} is sent as {"page":1}.
        if (params != null && params.size() > 0) {

            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        } else {

            requestBody = new FormBody.Builder().build();
        }
        return new Request.Builder().url(url).post(requestBody).build();
    }

    private static Request getUploadRequest(MediaType mediaType, String url, String tag, Map<String, Object> params, final ProgressRequestListener listener) {

        mTag.put(url, tag);

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);

        for (String key : params.keySet()) {

            Object val = params.get(key);

            // File values become file parts named by the key, with the file's own name as
            // filename; any other value is sent as a text field via toString, so a null value
            // throws.
            if (val instanceof File) {

                File file = (File) val;
                builder.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            } else {

                builder.addFormDataPart(key, val.toString());
            }
        }
        MultipartBody requestBody = builder.build();

        //包装完成并返回
        RequestBody requestBody1 = new ProgressRequestBody(requestBody, listener);
        // The multipart body is wrapped in ProgressRequestBody together with the listener, and it
        // is this wrapper that is posted.
        return new Request.Builder()
                .url(url)
                .post(requestBody1)
                .build();
    }

    public static Request upload(List<File> files, String fileDescribe) {

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();

        for (int i = 0; i < files.size(); i++) {

            if (files.get(i) != null) {

                // Keys repeat the index, so files at positions 0, 1 and 12 get file00, file11 and
                // file1212; null entries are skipped but still use up their index.
                linkedHashMap.put("file" + i + i, files.get(i));
            }
        }
        // LinkedHashMap keeps insertion order, so the file parts come before these fields in the
        // multipart body.
        linkedHashMap.put("folderName", fileDescribe);
        linkedHashMap.put("desType", 1);
        linkedHashMap.put("langType", 0);
        linkedHashMap.put("userType", 3);

        Gson gson = new Gson();

        // Only builds the request; the caller must still run it, and upload progress goes only to
        // the log.
        Request request = getUploadRequest(RetrofitManager.getUploadUrl(), "文件上传", linkedHashMap, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength) {

                Logger.i(bytesWritten + "/" + contentLength);
            }

        });

        return request;
    }

    public static void upload(String url, HashMap<String, Object> params, final ProgressRequestListener listener) {

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);

        for (String key : params.keySet()) {

            Object val = params.get(key);

            if (val instanceof File) {

                File file = (File) val;
                // Unlike getUploadRequest, no tag is recorded for this URL, and files carry a
                // media type without a charset.
                builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {

                builder.addFormDataPart(key, val.toString());
            }
        }
        MultipartBody requestBody = builder.build();

        //包装完成并返回
        RequestBody requestBody1 = new ProgressRequestBody(requestBody, listener);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody1)
                .build();
        // The HttpCallback overload calls onStart first, which forwards to listener.onStart before
        // the request is queued; onResponse is forwarded as listener.onSuccess without looking at
        // the text.
        enqueue(request, new StringCallback() {

            @Override
            public void onFailure(IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onResponse(String response) {
                listener.onSuccess();
            }
        });
    }

    /**
     * Further relative paths for genFullUrl, each joined after the cat/ segment.
     */
    static final String LOGIN_BY_WEIXIN_DOCTOR = "doctor/loginBywx";
    // 医生申请加入工作室
    static final String APPLY_STUDIO = "wdStudio/apply";
    // 获取工作室信息
    static final String GET_STUDIO_INFO = "wdStudio/getWdStudioInfoById";
    // 医生退出工作室
    static final String EXIT_STUDIO = "wdStudio/quit";
    // 通过工作室id购买医生信息
    static final String BUY_BY_STUDIO_ID = "doctor/buyByStudioId";
    static final String GET_HOT_SERVER_PACKGE = "servp/getHotServp";


    public static Request getDeviceByMemberId(long memberId) {
        Map<String, Object> params3 = new HashMap<String, Object>();
        params3.put("langType", 0);
        params3.put("userId", HealthDataInjector.getInstance().getCurrentUserId());
        params3.put("userType", 3);
        // Unlike genCommParams, a null token is replaced by an empty string, and memberId is sent
        // as text rather than a number.
        params3.put("token", HealthDataInjector.getInstance().getCurrentToken() == null ? "" : HealthDataInjector.getInstance().getCurrentToken());
        params3.put("memberId", "" + memberId);

        // The URL is built the same way genFullUrl builds it, and the returned request is not
        // queued.
        return OkHttpUtils.getJsonRequest(OkHttpUtils.getServer() + "member/getMemberByID", "获取关闭服务信息", params3);
    }

    public static String getTag(String url) {

        // Returns the tag from the latest request built for exactly this URL, or null if none was
        // recorded.
        return mTag.get(url);
    }
}
