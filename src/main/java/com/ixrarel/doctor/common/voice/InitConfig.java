package com.ixrarel.doctor.common.voice;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * What the speech engine is started with: the app's credentials, the mode, the synthesis
 * parameters and the listener of its events.
 */
public class InitConfig {

    final String appId;
    final String appKey;
    final String secretKey;
    final TtsMode ttsMode;
    final Map<String, String> params;
    final SpeechSynthesizerListener listener;

    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode,
                      Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }
}
