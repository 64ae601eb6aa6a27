package com.ixrarel.doctor.common.voice;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechSynthesizer;

import java.util.Map;

/**
 * Drives the Baidu speech engine, one for the process: init starts it with an InitConfig, then
 * speak, stop and release act on it. Before a successful init they do nothing.
 */
public class MySynthesizer {

    private static final String TAG = "MySynthesizer";
    private static SpeechSynthesizer engine;

    protected Context context;
    protected Handler mainHandler;

    protected MySynthesizer(Context context, Handler mainHandler) {
        this.context = context;
        this.mainHandler = mainHandler;
    }

    /**
     * Returns whether the engine started.
     */
    protected boolean init(InitConfig config) {
        SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(config.listener);
        synthesizer.setAppId(config.appId);
        synthesizer.setApiKey(config.appKey, config.secretKey);
        for (Map.Entry<String, String> e : config.params.entrySet()) {
            synthesizer.setParam(e.getKey(), e.getValue());
        }
        int result = synthesizer.initTts(config.ttsMode);
        if (result != 0) {
            Log.e(TAG, "initTts failed: " + result);
            return false;
        }
        engine = synthesizer;
        return true;
    }

    public static int speak(String text) {
        return engine == null ? -1 : engine.speak(text);
    }

    public static int stop() {
        return engine == null ? -1 : engine.stop();
    }

    public static void release() {
        if (engine != null) {
            engine.stop();
            engine.release();
            engine = null;
        }
    }
}
