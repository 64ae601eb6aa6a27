/*
 * Base for request classes that send an instance-level parameter map through OkHttpUtils. Post and
 * PostFile first merge fixed device and client fields into that map, then send it either as a JSON
 * body or as multipart form fields alongside a file, and the caller's StringCallback receives the
 * result. The map is not cleared in this class, so subclasses take care of clearing it between
 * requests. PostFiles1 is static and independent of the map.
 */
package com.ixrarel.doctor.okhttp;

import android.os.Build;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;

public abstract class ApiRequest {

    /**
     * Public and mutable; keys set by subclasses or callers are sent along with the base fields,
     * and a base field overwrites any caller value under the same key.
     */
    public HashMap<String, String> params = new HashMap<>();


    /**
     * Sends one multipart part named "file" with the file's absolute path as its file name; being
     * static, it includes no instance parameters.
     */
    public static void PostFiles1(String url, File files,String floderName,StringCallback callBack) {
        addBaseParamsFlie(floderName);
        OkHttpUtils.post()
                .addFile("file", files.getAbsolutePath(),files)
                .addHeader("Content-Type","application/x-www-form-urlencoded") //头部请求方式
                .url(url)
                .build()
                .execute(callBack);
    }

    /**
     * Runs before every send and rewrites the same keys each time, so timestamp reflects the
     * latest call in milliseconds since the epoch; client, latitude and longitude are sent as
     * empty strings.
     */
    private void addBaseParams() {

        params.put("systemPlatform", "A");
        params.put("systemMachine", Build.MODEL);
        params.put("systemVersion", Build.VERSION.RELEASE);
        params.put("systemVersionNum", Build.VERSION.RELEASE);
        params.put("macAddress", Build.SERIAL);
        params.put("client", "");
        params.put("clientChannel", "手机");
        params.put("clientVersion", "4.8.5");
        params.put("language", "0");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("latitude", "");
        params.put("longitude", "");

    } public  static void addBaseParamsFlie(String floderName) {
        HashMap<String, String> fileParams = new HashMap<>();
        fileParams.put("folderName", floderName);
    }

    public void Post(String url, StringCallback cb) {
        addBaseParams();

        // Gson turns the flat string map into one JSON object, for example
        // {"token":"t","systemPlatform":"A",...}.
        Gson gson = new Gson();

        OkHttpUtils
                .postString()
                .url(url)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(cb);
    }

    public void PostFile(String url, File file, StringCallback cb) {
        addBaseParams();

        // The file part uses the absolute path as its file name, and each params entry becomes a
        // separate form field rather than part of a JSON body.
        OkHttpUtils
                .post()
                .addFile("file", file.getAbsolutePath(),file)
                .params(params)
                .url(url)
                .build()
                .execute(cb);
    }


}
