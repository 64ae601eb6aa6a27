/*
 * Sends requests through ApiRequest and turns their raw callbacks into ApiCallback or
 * ApiCallbackFiles results. Callers stage fields with put, then call PostByString or PostFiles.
 * The shared params map carries those fields into the request and is cleared when a response, an
 * error or a missing file ends the call. PostByString also adds login fields and checks the JSON
 * envelope, while PostFiles hands back the raw response unchecked.
 */
package com.ixrarel.doctor.okhttp;

import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHttp extends ApiRequest {


    /**
     * Adds token and loginId from DoctorInfoConfig to whatever put staged; Post then adds the
     * device fields and sends the map as JSON. Until a callback clears params, anything put for
     * another request lands in the same map.
     */
    public void PostByString(String url, final ApiCallback cb) {
        params.put("token",DoctorInfoConfig.instance().getToken());
        params.put("loginId",String.valueOf(DoctorInfoConfig.instance().getId()));

        Post(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                params.clear();
                cb.onApiError("服务或网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                params.clear();
                // The body must be a JSON object with success and message; a missing key or a
                // non-JSON body raises JSONException and becomes the generic data error. Example:
                // {success:false, message:"m", statusCode:1} calls onApiError("m").
                try {
                    JSONObject obj = new JSONObject(response);
                    boolean success = obj.getBoolean("success");
                    String message = obj.getString("message");
                    // Fails with JSONException when statusCode is missing
                    obj.getInt("statusCode");
                    if (success) {
                        // Passes the whole unparsed body, so callers parse their own data.
                        cb.onApiSuccess(response);
                    } else {
                        cb.onApiError(message);
                    }
                } catch (JSONException e) {
                    cb.onApiError("服务返回数据异常");
                }

            }
        });
    }

    public void PostFiles(String url, String zipFilePath, final ApiCallbackFiles cb) {

        File file = new File(zipFilePath);

        // When the file is missing this reports an error through cb and returns.
        if (!file.exists()) {
            params.clear();
            cb.onApiError("图片上传失败！");
            return;
        }

        PostFile(url, file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                params.clear();
                cb.onApiError("图片上传失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                params.clear();
                // Any body the library hands to onResponse is delivered as success, without the
                // success check that PostByString makes.
                cb.onApiSuccess(response);
            }
        });

    }

    /**
     * Stages a field for the next request on this instance; it is cleared once that request's
     * callback runs, and token or loginId set here are replaced by PostByString.
     */
    public void put(String key, String value) {
        params.put(key, value);
    }

}
