/*
 * Lazily created singleton that builds the Baidu speech-synthesis setup. It puts default voice
 * parameters into a map, copies offline model files from assets, and passes the resulting
 * InitConfig to NonBlockSynthesizer. If the offline files cannot be prepared, it switches to
 * online-only mode.
 */
package com.ixrarel.doctor.common.voice;

import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.norravex.kits.BaseApp;
import com.ixrarel.doctor.common.voice.listener.UiMessageListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BaiDuTtsHelp {
    private static BaiDuTtsHelp controller;

    private BaiDuTtsHelp() {
    }

    /**
     * Returns null when copying the assets throws IOException; initOffLine treats null as the
     * signal to use online mode.
     */
    private OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(BaseApp.getApp(), voiceType);
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("tag", "【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }

    /**
     * 默认合成参数：发音人、音量、语速、音调及混合模式
     */
    private Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        return params;
    }


    public static BaiDuTtsHelp getInstance() {
        // Locking on the class makes concurrent first calls create exactly one instance.
        synchronized (BaiDuTtsHelp.class) {
            if (controller == null) {
                controller = new BaiDuTtsHelp();
            }
        }
        return controller;
    }

    public NonBlockSynthesizer initOffLine(Handler mainHandler) {
        UiMessageListener mSpeechSynListener = new UiMessageListener(mainHandler);
        OfflineResource mFemaleOfflineResource = createOfflineResource("M");
        TtsMode mode = TtsMode.MIX;
        // Only this "F" resource supplies the model file paths added below.
        mFemaleOfflineResource = createOfflineResource("F");
        Map<String, String> params = getParams();
        if (mFemaleOfflineResource != null) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mFemaleOfflineResource.getTextFilename());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mFemaleOfflineResource.getModelFilename());
        } else {
            // No model file parameters are set in this branch, so the engine is configured for
            // online synthesis only.
            mode = TtsMode.ONLINE;
        }
        InitConfig mInitConfig = new InitConfig(MainHandlerConstant.ttsappId, MainHandlerConstant.appKey, MainHandlerConstant.secretKey, mode, params, mSpeechSynListener);
        // If a synthesizer already exists, the existing one is returned, and this config and
        // handler are not applied to it.
        return NonBlockSynthesizer.getInstance(BaseApp.getApp(),mInitConfig,mainHandler);
    }
}
