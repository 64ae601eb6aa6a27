// Stand-in for the Baidu TTS SDK's SpeechSynthesizer: the parameter keys the app's configuration uses, and an
// engine without a voice. initTts checks the credentials (and, mixed with offline, the model files); speak
// reports an utterance's synthesis and playback events to the listener in order, without audio.
package com.baidu.tts.client;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spd_speaker", PARAM_VOLUME = "vol", PARAM_SPEED = "spd", PARAM_PITCH = "pit",
            PARAM_MIX_MODE = "mix_mode", MIX_MODE_DEFAULT = "DEFAULT",
            PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file", PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    private static SpeechSynthesizer instance;
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private String appId, apiKey, secretKey;
    private boolean ready;
    private int nextUtterance;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** 0 when started; -1 without credentials, -2 when offline models are missing. */
    public int initTts(TtsMode mode) {
        if (isEmpty(appId) || isEmpty(apiKey) || isEmpty(secretKey)) return -1;
        if (mode == TtsMode.MIX && !(readable(params.get(PARAM_TTS_TEXT_MODEL_FILE)) && readable(params.get(PARAM_TTS_SPEECH_MODEL_FILE)))) {
            return -2;
        }
        ready = true;
        return 0;
    }

    public int speak(String text) {
        if (!ready) return -1;
        String id = String.valueOf(nextUtterance++);
        if (listener != null) {
            if (isEmpty(text)) {
                listener.onError(id, new SpeechError(-3, "text is empty"));
                return 0;
            }
            listener.onSynthesizeStart(id);
            listener.onSynthesizeFinish(id);
            listener.onSpeechStart(id);
            listener.onSpeechFinish(id);
        }
        return 0;
    }

    public int stop() {
        return ready ? 0 : -1;
    }

    public int release() {
        ready = false;
        return 0;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean readable(String path) {
        return path != null && new File(path).canRead();
    }
}
