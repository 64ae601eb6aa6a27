// Stand-in for the ECG SDK internal cloud client (sdk.internal.core.model): builds the signed requests
// of the vendor cloud and reads its {code, message, data} envelopes. The cloud is the plain stand-in in
// sdk.internal.net.HttpClient.
package sdk.internal.core.model;

import com.obrofen.ecg.sdk.SdkException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.internal.net.HttpCall;
import sdk.internal.net.HttpClient;
import sdk.internal.net.HttpRequest;
import sdk.internal.net.HttpResponse;
import sdk.internal.net.MediaType;

public class ApiClient {
    public static class Credentials {
        public String token;
    }

    /** An error answer of the cloud: the SDK's code, and the server's own code when there is one. */
    public static class ApiError extends SdkException {
        public final Integer serverCode;

        public ApiError(int code, String message, Integer serverCode) {
            super(code, message);
            this.serverCode = serverCode;
        }
    }

    public final String baseUrl;
    public final HttpClient httpClient = new HttpClient();
    public final Credentials credentials = new Credentials();
    /** Records being pulled off a device now; they are not offered for another extraction. */
    public final Set<String> extracting = new HashSet<>();

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** "api/v2/devices/{deviceId}/versions" with {"D1"} gives "api/v2/devices/D1/versions". */
    public static String formatPath(String template, String[] values) {
        StringBuilder sb = new StringBuilder();
        int v = 0;
        for (int i = 0; i < template.length(); i++) {
            char c = template.charAt(i);
            int end = template.indexOf('}', i);
            if (c == '{' && end > i && v < values.length) {
                sb.append(values[v++]);
                i = end;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String sign(Map<String, Object> params) {
        Map<String, String> s = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) s.put(e.getKey(), String.valueOf(e.getValue()));
        return ecgcore.base.data.service.ApiClient.sign(s);
    }

    public static ApiResult parseResult(HttpResponse response) throws SdkException {
        if (response.status != 200 || !(response.body instanceof String)) {
            throw new ApiError(8, "HTTP " + response.status, null);
        }
        try {
            JSONObject o = (JSONObject) new JSONTokener((String) response.body).nextValue();
            return new ApiResult(o.optInt("code", -1), o.optString("message"), o.isNull("data") ? null : o.opt("data"));
        } catch (JSONException | ClassCastException e) {
            throw new ApiError(8, "Bad answer: " + e.getMessage(), null);
        }
    }

    public synchronized void setRecordExtracting(String recordId, boolean extracting) {
        if (extracting) {
            this.extracting.add(recordId);
        } else {
            this.extracting.remove(recordId);
        }
    }

    /** Asks the cloud what it knows of the given records of a device (owner, upload state). */
    public HttpCall queryRecordInfo(String deviceId, List<String> recordIds) {
        HttpRequest.Builder b = request(baseUrl + formatPath("api/v2/devices/{deviceId}/records", new String[]{deviceId}));
        b.params.put("rec-ids", android.text.TextUtils.join(",", recordIds));
        b.params.put("time", String.valueOf(System.currentTimeMillis()));
        b.params.put("sign", sign(b.params));
        return new HttpCall(httpClient, b.build());
    }

    public HttpCall download(String url) {
        return new HttpCall(httpClient, request(url).build());
    }

    HttpRequest.Builder request(String url) {
        HttpRequest.Builder b = new HttpRequest.Builder();
        b.url = url;
        b.header("Accept", MediaType.JSON.toString());
        b.header("X-Obrofen-Auth", credentials.token);
        return b;
    }
}
