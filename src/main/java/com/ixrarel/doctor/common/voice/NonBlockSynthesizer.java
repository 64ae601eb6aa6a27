/*
 * Singleton subclass of MySynthesizer whose constructor starts engine initialisation on a new
 * thread and returns right away. When init finishes, it reports the outcome to the main handler:
 * PRINT on success, UI_CHANGE_INPUT_TEXT_SELECTION on failure. Whichever getInstance call comes
 * first fixes the config and handler.
 */
package com.ixrarel.doctor.common.voice;

import android.content.Context;
import android.os.Handler;

public class NonBlockSynthesizer extends MySynthesizer {
    private static NonBlockSynthesizer controller;

    private NonBlockSynthesizer(Context context, InitConfig initConfig,
                                Handler mainHandler) {
        super(context, mainHandler);
        initThread(initConfig);
    }


    public static NonBlockSynthesizer getInstance(Context context,InitConfig initConfig, Handler mainHandler) {
        // Locks on MySynthesizer.class rather than this class.
        synchronized (MySynthesizer.class) {
            if (controller == null) {
                controller = new NonBlockSynthesizer(context,initConfig, mainHandler);
            }
        }
        return controller;
    }

    private void initThread(InitConfig initConfig) {
        // init runs off the calling thread, so the handler message is what signals that
        // initialisation has finished.
        new Thread(() -> {
            if (init(initConfig)) {
                this.mainHandler.sendEmptyMessage(MainHandlerConstant.PRINT);
            } else {
                this.mainHandler.sendEmptyMessage(MainHandlerConstant.UI_CHANGE_INPUT_TEXT_SELECTION);
            }
        }).start();
    }

    // 返回已创建的实例，尚未创建时为 null
    public static NonBlockSynthesizer getInstance() {
        return controller;
    }
}
