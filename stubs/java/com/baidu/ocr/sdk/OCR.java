// Stand-in for the Baidu OCR SDK's OCR entry point. Recognition would run locally here, so the access token is
// issued locally for the given key pair (keys missing: an error); it lasts 30 days. There is no text recogniser:
// general recognition of a readable picture answers with no words found.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.util.UUID;

public class OCR {
    private static OCR instance;
    private AccessToken token;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ak == null || ak.isEmpty() || sk == null || sk.isEmpty()) {
                listener.onError(new OCRError(110, "Access token invalid or no longer valid"));
                return;
            }
            token = new AccessToken(UUID.nameUUIDFromBytes((ak + ":" + sk).getBytes()).toString(),
                    System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            listener.onResult(token);
        });
    }

    public AccessToken getAccessToken() {
        return token;
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || token.hasExpired()) {
                listener.onError(new OCRError(110, "Access token invalid or no longer valid"));
            } else if (params.getImageFile() == null || !params.getImageFile().canRead()) {
                listener.onError(new OCRError(216201, "image format error"));
            } else {
                listener.onResult(new GeneralResult("{\"log_id\":" + System.currentTimeMillis()
                        + ",\"words_result_num\":0,\"words_result\":[]}"));
            }
        });
    }
}
