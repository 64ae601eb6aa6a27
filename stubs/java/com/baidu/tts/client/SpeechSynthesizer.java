// Stand-in for the Baidu TTS SDK's SpeechSynthesizer: the parameter keys the app's configuration uses.
package com.baidu.tts.client;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spd_speaker", PARAM_VOLUME = "vol", PARAM_SPEED = "spd", PARAM_PITCH = "pit",
            PARAM_MIX_MODE = "mix_mode", MIX_MODE_DEFAULT = "DEFAULT",
            PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file", PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
}
