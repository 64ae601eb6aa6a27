// Stand-in for the ECG SDK internal cloud client (ecgcore.base.data.service): builds the signed
// requests of the vendor cloud and reads its envelopes. The cloud itself is the plain stand-in in
// ecgcore.base.http.HttpClient.
package ecgcore.base.data.service;

import android.util.Log;

import com.obrofen.ecg.sdk.SdkException;

import ecgcore.base.http.ContentType;
import ecgcore.base.http.HttpClient;
import ecgcore.base.http.HttpError;
import ecgcore.base.http.HttpRequest;
import ecgcore.base.http.HttpResponse;
import ecgcore.base.http.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ApiClient {
    public static final String TAG = "EcgApi";

    public static class Session {
        public String token;
    }

    public final String appId;
    public final String baseUrl;
    public final HttpClient httpClient = new HttpClient();
    public final Session session = new Session();

    public ApiClient(String appId, String baseUrl) {
        this.appId = appId;
        this.baseUrl = baseUrl;
    }

    /** MD5 (hex) of the parameters sorted by name, as "k=v&k=v". */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static ApiResponse parse(HttpResponse response) throws SdkException {
        if (response.status != 200) throw new SdkException(response.status, "HTTP " + response.status);
        try {
            JSONObject o = (JSONObject) new JSONTokener(response.body).nextValue();
            return new ApiResponse(o.optInt("code", -1), o.optString("message"), o.opt("data"));
        } catch (JSONException | ClassCastException e) {
            throw new SdkException(-1, "Bad answer: " + e.getMessage());
        }
    }

    public static void checkResult(int code, String message) throws SdkException {
        if (code != 0) throw new SdkException(code, message);
    }

    public static void checkHttpError(HttpError error) {
        Log.w(TAG, "HTTP error " + error.status + ": " + error.getMessage());
    }

    /** Asks the cloud which of the given records of a device it already holds. */
    public HttpTask listRecords(String deviceId, List<String> recordIds) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url = baseUrl + "api/v2/devices/" + deviceId + "/records";
        builder.params.put("app-id", appId);
        builder.params.put("rec-ids", android.text.TextUtils.join(",", recordIds));
        builder.params.put("sign", sign(builder.params));
        builder.addHeader("Accept", ContentType.JSON.toString());
        builder.addHeader("X-Obrofen-Auth", session.token);
        return new HttpTask(httpClient, builder.build());
    }
}
