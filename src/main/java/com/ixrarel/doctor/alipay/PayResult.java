/*
 * Wraps the string map returned by the Alipay payment call into three fields: status, result and
 * memo. A null map or a missing key leaves the matching field null, and toString prints all three
 * for logging.
 */
package com.ixrarel.doctor.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 阿里支付
 */
class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    PayResult(Map<String, String> rawResult) {
        // A null map returns early, so all three getters then return null.
        if (rawResult == null) {
            return;
        }

        // Keys are matched exactly; any other key in the map is ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the result
     */
    String getResult() {
        return result;
    }

    /**
     * @return the resultStatus
     */
    String getResultStatus() {
        return resultStatus;
    }
}
