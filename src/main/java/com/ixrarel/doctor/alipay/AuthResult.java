/*
 * Parses one authorization result map once, in the constructor, into three fields that stay null
 * when their entries are missing.
 */
package com.ixrarel.doctor.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: resultStatus, and result_code / auth_code read from the "result" string
 * ("key=value&key=value", values optionally in quotes or braces when removeBrackets is set).
 */
class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: "result_code=200&auth_code=ab=c" yields resultCode "200" and authCode "ab=c",
        // as only the first '=' splits a pair; pairs without '=' are skipped and a repeated key
        // keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Strips leading quotes or braces and trailing quotes or braces, so "{x}" becomes
                // x.
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    String getResultStatus() {
        return resultStatus;
    }

    String getResultCode() {
        return resultCode;
    }

    String getAuthCode() {
        return authCode;
    }
}
