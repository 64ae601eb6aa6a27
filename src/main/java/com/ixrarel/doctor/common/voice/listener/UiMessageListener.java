/*
 * Implements every engine callback. The start and finish callbacks log under the tag, the data and
 * progress callbacks do nothing, and onError both logs and posts to the handler given at
 * construction.
 */
package com.ixrarel.doctor.common.voice.listener;

import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.ixrarel.doctor.common.voice.MainHandlerConstant;

/**
 * Hears the speech engine: an error goes to the UI handler as UI_CHANGE_INPUT_TEXT_SELECTION with
 * its description, the rest is logged.
 */
public class UiMessageListener implements SpeechSynthesizerListener {

    private static final String TAG = "UiMessageListener";
    /**
     * Used only in onError, and never replaced after construction.
     */
    private final Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        Log.i(TAG, "synthesize start " + utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audio, int progress) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        Log.i(TAG, "synthesize finish " + utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        Log.i(TAG, "speech start " + utteranceId);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        Log.i(TAG, "speech finish " + utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        Log.e(TAG, "error " + error.code + " " + error.description);
        // obtainMessage places the description in the message's obj, with
        // UI_CHANGE_INPUT_TEXT_SELECTION as its what, so the handler reads the text from msg.obj.
        mainHandler.sendMessage(mainHandler.obtainMessage(MainHandlerConstant.UI_CHANGE_INPUT_TEXT_SELECTION, error.description));
    }
}
