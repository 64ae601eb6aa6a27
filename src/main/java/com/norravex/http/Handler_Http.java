/*
 * Builds OkHttp POST requests for a doctor-side backend and runs them on one shared client.
 * Request builders return a Request that the caller passes to enqueue or execute. JSON builders
 * serialize a parameter map with Gson and add a "client" field. Multipart builders wrap the body
 * in ProgressRequestBody so write progress reaches a listener. Most builders record a url-to-tag
 * pair in a static map that getTag reads back. Endpoint builders fill the map with the current
 * user id and token from HealthDataInjector and append a path to getServer(), while download
 * streams a GET response into a file on its own thread.
 */
package com.norravex.http;

import android.util.Log;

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
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Handler_Http {
    /**
     * Relative endpoint paths: builders append one to getServer(), so a call goes to base URL +
     * "cat/" + path.
     */
    static final String GET_HOT_SERVER_PACKGE = "servp/getHotServp";
    static final String LOGIN_BY_WEIXIN_USER = "user/loginBywx";
    static final String LOGIN_BY_WEIXIN_DOCTOR = "doctor/loginBywx";
    static final String APPLY_STUDIO = "wdStudio/apply";
    static final String EXIT_STUDIO = "wdStudio/quit";
    static final String GET_STUDIO_INFO = "wdStudio/getWdStudioInfoById";
    static final String BUY_BY_STUDIO_ID = "doctor/buyByStudioId";

    /**
     * Maps each request URL string to the tag it was last built with; building another request for
     * the same URL replaces the earlier tag.
     */
    private static HashMap<String, String> mTag = new HashMap<>();

    /**
     * One client serves every call made through this class. Each timeout is 30 seconds, and
     * retryOnConnectionFailure lets OkHttp retry after connection-level failures.
     */
    private static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Only the static members are meant to be used, so no instance is created.
     */
    private Handler_Http() {
    }

    /**
     * Records the tag, then picks the body by map content. A non-empty map gets "client"="doctor"
     * and is sent as a JSON body, so {"id":5} goes out as {"id":5,"client":"doctor"} (HashMap key
     * order may differ). A null or empty map gets an empty form body and no client field.
     */
    public static Request getJsonRequest(String url, String tag, Map<String, Object> params) {
        mTag.put(url, tag);
        Request request;
        RequestBody body;
        if (params != null && params.size() > 0) {
            // Writes into the caller's own map, so the caller sees the added entry, and any
            // existing "client" value is replaced.
            params.put("client", "doctor");
            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");//数据类型为json格式，
            body = RequestBody.create(jsonType, new Gson().toJson(params));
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

    /**
     * Form-encoded variant: every value goes in through toString, so a null value throws
     * NullPointerException. Unlike getJsonRequest, an empty but non-null map still receives
     * client=doctor. Only a null map yields an empty form.
     */
    public static Request getPostRequest(String url, String tag, Map<String, Object> params) {
        mTag.put(url, tag);
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            params.put("client", "doctor");
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue().toString());
            }
        }

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();

        return request;
    }

    /**
     * Builders concatenate their path right after this, e.g. base URL + "cat/" +
     * "user/modifyPhone".
     */
    private static String getServer() {
        return RetrofitManager.getBaseUrl() + "cat/";
    }

    /**
     * File parts are labelled image/png; all other handling is shared with the private
     * getUploadRequest.
     */
    public static Request getUploadImageRequest(String url, String tag, Map<String, Object> params, ProgressRequestListener callback) {
        return getUploadRequest(MediaType.parse("image/png; charset=utf-8"), url, tag, params, callback);
    }

    /**
     * Builds and sends the multipart request at once instead of returning it. No tag is recorded.
     * File values become file parts typed application/octet-stream and named after the file; other
     * values become text fields via toString, so params and its values must be non-null. Events
     * are relayed to the listener: onStart fires before queuing, and onSuccess fires on a response
     * while the body text is ignored.
     */
    public static void upload(String url, HashMap<String, Object> params, ProgressRequestListener listener) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        Set<String> keySet = params.keySet();
        String value = "";
        for (String key : keySet) {
            Object o = params.get(key);
            if (o instanceof File) {
                File file = (File) o;
                MediaType mediaType = MediaType.parse("application/octet-stream");
                multipartBuilder.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            } else {
                value = o.toString();
                multipartBuilder.addFormDataPart(key, value);
            }
        }
        // Wrapping the multipart body lets the listener see byte progress while the body is
        // written to the connection.
        ProgressRequestBody body = new ProgressRequestBody(multipartBuilder.build(), listener);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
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
     * Downloads url with a GET and writes the body to filePath, replacing any existing file
     * content. Unlike enqueue, this does not call onStart itself before queuing.
     */
    public static void download(final String url, final String filePath, String tag, final ProgressResponseListener listener) {
        mTag.put(url, tag);
        final File file = new File(filePath);
        Request request = new Request.Builder().url(url).method("GET", null).build();

        mOkHttpClient.newCall(request).enqueue(new ProgressCallback() {
            @Override
            public void onFailure(IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onResponse(Response response) {
                // The copy runs on a new thread, so onResponseProgress, onSuccess and onFailure
                // from the copy all reach the listener off the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        // Progress is cumulative. For a 5000-byte body read in full 2048-byte
                        // chunks, the listener sees 2048, 4096 and then 5000. The total comes from
                        // contentLength, which OkHttp reports as -1 when the length is unknown.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;

                        try {
                            long total = response.body().contentLength();
                            long current = 0;
                            is = response.body().byteStream();
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                current += len;
                                fos.write(buf, 0, len);
                                listener.onResponseProgress(total, current);
                            }

                            // Flushing before onSuccess means the bytes have been handed to the
                            // file before the listener hears of success.
                            fos.flush();
                            listener.onSuccess();
                        } catch (IOException e) {
                            listener.onFailure(e);
                        } finally {
                            // Errors while closing are only printed; they never reach the
                            // listener, which may already have received onSuccess.
                            try {
                                if (is != null) {
                                    is.close();
                                }
                                if (fos != null) {
                                    fos.close();
                                }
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
     * onStart runs on the caller's thread before the call is queued. The callback is handed to
     * OkHttp as its Callback, so its other methods run on an OkHttp dispatcher thread.
     */
    public static void enqueue(Request request, HttpCallback callback) {
        callback.onStart();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Fire-and-forget: results go to a default StringCallback and never reach the caller.
     */
    public static void enqueue(Request request) {
        mOkHttpClient.newCall(request).enqueue(new StringCallback());
    }

    /**
     * Blocks until the response arrives, so it must run off the Android main thread. A 2xx
     * response returns the body as a string, which consumes the body. Any other code closes the
     * response and throws an IOException whose message includes the response description.
     */
    public static String execute(Request request) throws IOException {
        Response response = mOkHttpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }

    /**
     * Returns the tag last recorded for exactly this URL string, or null if no builder has seen
     * it.
     */
    public static String getTag(String url) {
        return mTag.get(url);
    }

    /**
     * Public entry that labels every file part application/octet-stream.
     */
    public static Request getUploadRequest(String url, String tag, Map<String, Object> params, ProgressRequestListener callback) {
        return getUploadRequest(MediaType.parse("application/octet-stream; charset=utf-8"), url, tag, params, callback);
    }

    /**
     * Labels file parts text/plain.
     */
    public static Request getUploadRequest2(String url, String tag, Map<String, Object> params, ProgressRequestListener callback) {
        return getUploadRequest(MediaType.parse("text/plain"), url, tag, params, callback);
    }

    /**
     * Same text/plain labelling as getUploadRequest2; only the URL each caller passes differs.
     */
    public static Request getUploadRequestBase64(String url, String tag, Map<String, Object> params, ProgressRequestListener callback) {
        return getUploadRequest(MediaType.parse("text/plain"), url, tag, params, callback);
    }

    /**
     * Shared multipart builder: params and each value must be non-null. A File becomes a part
     * carrying its file name and the given media type; anything else becomes a text field. Parts
     * follow the map's iteration order, so the LinkedHashMap callers below keep insertion order.
     */
    private static Request getUploadRequest(MediaType mediaType, String url, String tag, Map<String, Object> params, ProgressRequestListener callback) {
        mTag.put(url, tag);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        Set<String> keySet = params.keySet();
        String value = "";
        for (String key : keySet) {
            Object o = params.get(key);
            if (o instanceof File) {
                File file = (File) o;

                multipartBuilder.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            } else {
                value = o.toString();
                multipartBuilder.addFormDataPart(key, value);
            }
        }
        ProgressRequestBody body = new ProgressRequestBody(multipartBuilder.build(), callback);
        return new Request.Builder()
                .url(url)
                .post(body)
                .build();
    }

    /**
     * Returns, without sending, a multipart request to the upload URL: the non-null files plus
     * fixed folderName, desType 1, langType 0 and userType 3 fields. Progress is only logged.
     */
    public static Request upload(List<File> files, String folderName){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) != null) {
                // The index is concatenated twice as text: index 0 gives "file00", 1 gives
                // "file11", 12 gives "file1212". A skipped null entry still uses up its index, so
                // keys can have gaps.
                params.put("file"+i + i, files.get(i));
                Log.e("上传文件","参数" + i);
            }else{
                Log.e("上传文件","视频空" + i);
            }
        }
        params.put("folderName", folderName);
        params.put("desType", 1);
        params.put("langType", 0);
        params.put("userType", 3);
        return getUploadRequest(RetrofitManager.getUploadUrl(), "文件上传", params, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long current, long contentLength) {
                Logger.i(current + "/" + contentLength);

            }
        });
    }

    /**
     * Same parameters as upload but sent as text/plain parts to the upload URL +
     * "cat/file/uploadBase64". Null files are skipped without logging.
     */
    public static Request uploadBase64(List<File> files, String folderName){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) != null) {
                params.put("file"+i + i, files.get(i));
            }
        }
        params.put("folderName", folderName);
        params.put("desType", 1);
        params.put("langType", 0);
        params.put("userType", 3);
        return getUploadRequestBase64(RetrofitManager.getUploadUrl() + "cat/file/uploadBase64", "文件上传", params, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long current, long contentLength) {
                Logger.i(current + "/" + contentLength);

            }
        });
    }

    /**
     * Same as upload but with text/plain parts, sent to the plain upload URL.
     */
    public static Request upload2(List<File> files, String folderName){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) != null) {
                params.put("file"+i + i, files.get(i));
            }
        }
        params.put("folderName", folderName);
        params.put("desType", 1);
        params.put("langType", 0);
        params.put("userType", 3);
        return getUploadRequest2(RetrofitManager.getUploadUrl(), "文件上传", params, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long current, long contentLength) {
                Logger.i(current + "/" + contentLength);

            }
        });
    }

    /**
     * A null token is replaced by an empty string here, while most other builders put the token as
     * returned. memberId goes out as text, e.g. 42 becomes "42".
     */
    public static Request getDeviceByMemberId(long memberId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("langType", 0);
        params.put("userId", HealthDataInjector.getInstance().getCurrentUserId());
        params.put("userType", 3);
        params.put("token", HealthDataInjector.getInstance().getCurrentToken()==null?"":HealthDataInjector.getInstance().getCurrentToken());
        params.put("memberId", memberId+"");
        return getJsonRequest(getServer() + "member/getMemberByID", "获取关闭服务信息", params);
    }

    public static Request getCloseServMsg(String doctorId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("doctorId",doctorId);
        params.put("servType",1);
        return getJsonRequest(getServer() + "servp/getCloseServMsg", "获取关闭服务信息", params);
    }

    /**
     * id and type are sent as JSON numbers together with the current token.
     */
    public static Request getMeasureResultDetail(int type,int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", HealthDataInjector.getInstance().getCurrentToken());
        params.put("type",type);
        return getJsonRequest(getServer() + "community/getById", "获得三合一设备测量结果列表", params);
    }

    /**
     * dataId travels under the "id" key with the free-text content.
     */
    public static Request sendReportAnalys(String content,int dataId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", dataId);
        params.put("token", HealthDataInjector.getInstance().getCurrentToken());
        params.put("content",content);
        return getJsonRequest(getServer() + "community/add", "发送解读报告", params);
    }

    /**
     * No token is sent, only the code check fields. The phone gets a "+86-" prefix, so
     * "13800000000" becomes "+86-13800000000".
     */
    public static Request loginByWeixin(String weixinId, String phone, String code, String recommend){
        HashMap<String, Object> params = new HashMap<>();
        params.put("unionId", weixinId);
        params.put("loginName", "+86-" + phone);
        params.put("checkCode", code);
        params.put("remark", recommend);
        params.put("langType", 0);
        params.put("userType", 3);
        return getJsonRequest(getServer() + LOGIN_BY_WEIXIN_DOCTOR, "登录", params);
    }

    /**
     * Takes user id and token from the caller rather than from HealthDataInjector.
     */
    public static Request applyStudio(String userId, String token, int studioId, String applyContent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("token", token);
        params.put("langType", 0);
        params.put("userType", 3);
        params.put("id", studioId);
        params.put("applyContent", applyContent);
        return getJsonRequest(getServer() + APPLY_STUDIO, "申请加入工作室", params);
    }

    /**
     * Posts to EXIT_STUDIO, sending the current user id three times: as userId, doctorId and
     * loginId.
     */
    public static Request existWorkshop(int studioId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", HealthDataInjector.getInstance().getCurrentUserId());
        params.put("token", HealthDataInjector.getInstance().getCurrentToken());
        params.put("langType", 0);
        params.put("userType", 3);
        params.put("studioId", studioId);
        params.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        params.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        return getJsonRequest(getServer() + EXIT_STUDIO, "申请退出工作室", params);
    }

    /**
     * doctorId is a long and goes out as a JSON number next to the studio id.
     */
    public static Request getStudioInfo(long doctorId, String token, int studioId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("langType", 0);
        params.put("id", studioId);
        params.put("token", token);
        params.put("userType", 3);
        params.put("doctorId", doctorId);
        return getJsonRequest(getServer() + GET_STUDIO_INFO, "获取工作室详情", params);
    }

    public static Request buyByStudioId(int studioId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", HealthDataInjector.getInstance().getCurrentUserId());
        params.put("token", HealthDataInjector.getInstance().getCurrentToken());
        params.put("userType", 3);
        params.put("id", studioId);
        return getJsonRequest(getServer() + BUY_BY_STUDIO_ID, "患者扫描二维码购买服务包", params);
    }

    /**
     * Sends the phone exactly as given, without the "+86-" prefix that loginByWeixin adds, and the
     * current user id goes under "id".
     */
    public static Request bindMobilePhone(String phone, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", HealthDataInjector.getInstance().getCurrentToken());
        params.put("id",HealthDataInjector.getInstance().getCurrentUserId());
        params.put("type",2);
        params.put("phone",phone);
        params.put("checkCode",code);
        return getJsonRequest(getServer() + "user/modifyPhone", "绑定手机号", params);
    }

    /**
     * The three filter ids are sent as JSON numbers together with the current doctor's id and
     * token.
     */
    public static Request getAllWdStudioCondition(long hospitalId, long departmentId, long diseaseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("langType", 0);
        params.put("userType", 3);
        params.put("token",HealthDataInjector.getInstance().getCurrentToken());
        params.put("doctorId",HealthDataInjector.getInstance().getCurrentUserId());
        params.put("hospitalId",hospitalId);
        params.put("departmentId",departmentId);
        params.put("diseaseId",diseaseId);
        return getJsonRequest(getServer() + "doctor/getAllWdStudioCondition", "获取随访服务医院，科室，病种列表-用于select选择", params);

    }
}
