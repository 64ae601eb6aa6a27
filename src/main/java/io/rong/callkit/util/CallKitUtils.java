package io.rong.callkit.util;

import android.Manifest;

public class CallKitUtils {
    /** True while a call is connected; screens that start calls check it first. */
    public static boolean callConnected;

    /** What an audio or video call needs: camera, microphone and storage. */
    public static String[] getCallpermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
