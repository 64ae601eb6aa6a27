// Stand-in for the Baidu OCR SDK's OCR entry point. Recognition would run locally here, so the access token is
// issued locally for the given key pair (keys missing: an error); it lasts 30 days. General recognition reads the
// words a picture carries as a QR code (ZXing), one word line per line of its text; other pictures carry no words.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

import javax.imageio.ImageIO;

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
                try {
                    JSONArray words = new JSONArray();
                    String text = qrText(params.getImageFile());
                    // Only a QR code's text becomes words: printed text in the picture gives
                    // words_result_num 0, and params.isDetectDirection() is never read, unlike
                    // Baidu OCR, which reads printed text and can report the picture's direction.
                    for (String line : text == null ? new String[0] : text.split("\\r?\\n")) {
                        if (!line.trim().isEmpty()) {
                            words.put(new JSONObject().put("words", line.trim()));
                        }
                    }
                    // log_id is the current time in milliseconds here, while Baidu OCR returns the
                    // id of its own request.
                    listener.onResult(new GeneralResult(new JSONObject().put("log_id", System.currentTimeMillis())
                            .put("words_result_num", words.length()).put("words_result", words).toString()));
                } catch (IOException | JSONException e) {
                    listener.onError(new OCRError(216201, "image format error"));
                }
            }
        });
    }

    /** The text of the QR code in the picture, or null when it shows none. */
    private static String qrText(File picture) throws IOException {
        BufferedImage image = ImageIO.read(picture);
        if (image == null) {
            throw new IOException("not a picture");
        }
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
