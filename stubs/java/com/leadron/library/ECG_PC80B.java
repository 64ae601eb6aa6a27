// Stand-in for the Leadron PC-80B ECG SDK: commands go out through IOReaderSender, bytes the device sends are fed
// in with toAdd and reported through ECG_PC80BCallback (each SDK version's wave callback is called).
// Frame: 0xA5 type len payload... sum (sum = low byte of type+len+payload).
//   0x01 wave    [frameNo, waveHi, waveLo, gain, HR, status(1=lead ok)]
//   0x02 result  [HR, arrhythmia code] + optional ASCII conclusion
//   0x03 version ASCII "soft,hard"
//   0x04 battery [level]
// Commands sent: start 0xA5 0x10 0x00 0x10, stop 0xA5 0x11 0x00 0x11.
package com.leadron.library;

import java.io.ByteArrayOutputStream;

public class ECG_PC80B {
    public interface ECG_PC80BCallback {
        default void onEcgWave(int frameNumber, int waveData, int gain, int hr, boolean statusFlag) {
        }

        default void onEcgWave(int waveData, boolean statusFlag, int heartBeat, int manualMarkerFlag, String gainLabels, int batteryLevel,
                               String changeInfo, int testBeginTick, String lead, int supplementInfo, String statusCH) {
        }

        default void onEcgWave(int wave, boolean statusFlag, int resInt1, int resInt2, String resString, int stageCode, String stageName,
                               int errorCode, String errorMsg) {
        }

        default void onEcgResult(int hr, int arr, String strCH, String strEN, String strResult, String strLeft, String strRight,
                                 String strSDNN, String strQTc, String strDiagnosis, int state, int per, String autoDiag, int blockCount,
                                 String gainStr, int arrTag, String heartVariability, int minHr, String rpt) {
        }

        default void onGetDeviceVer(String softVer, String hardVer) {
        }

        default void onBatteryLevel(int level) {
        }
    }

    private static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";
    private static final String WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";

    private final ECG_PC80BCallback callback;
    private final IOReaderSender io;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private boolean started;

    public ECG_PC80B(ECG_PC80BCallback callback, IOReaderSender io) {
        this.callback = callback;
        this.io = io;
    }

    public String getUUID_SERVICE() {
        return SERVICE;
    }

    public String getUUID_NOTIFY_CHARACTERISTIC() {
        return NOTIFY;
    }

    public String getUUID_WRITE_CHARACTERISTIC() {
        return WRITE;
    }

    public void toStart() {
        started = true;
        io.toSend(new byte[]{(byte) 0xA5, 0x10, 0x00, 0x10});
        byte[] buf = new byte[256];
        int n = io.toRead(buf);
        if (n > 0) toAdd(java.util.Arrays.copyOf(buf, n));
    }

    public void toStop() {
        if (!started) return;
        started = false;
        io.toSend(new byte[]{(byte) 0xA5, 0x11, 0x00, 0x11});
    }

    public synchronized void toAdd(byte[] data) {
        if (data == null) return;
        pending.write(data, 0, data.length);
        byte[] b = pending.toByteArray();
        int i = 0;
        while (i + 4 <= b.length) {
            if ((b[i] & 0xff) != 0xA5) {
                i++;
                continue;
            }
            int type = b[i + 1] & 0xff, len = b[i + 2] & 0xff;
            if (i + 4 + len > b.length) break;
            int sum = type + len;
            for (int k = 0; k < len; k++) sum += b[i + 3 + k] & 0xff;
            if ((sum & 0xff) == (b[i + 3 + len] & 0xff)) handle(type, b, i + 3, len);
            i += 4 + len;
        }
        pending.reset();
        pending.write(b, i, b.length - i);
    }

    private void handle(int type, byte[] b, int at, int len) {
        int[] d = new int[len];
        for (int k = 0; k < len; k++) d[k] = b[at + k] & 0xff;
        if (type == 0x01 && len >= 6) {
            int wave = d[1] << 8 | d[2];
            callback.onEcgWave(d[0], wave, d[3], d[4], d[5] == 1);
            // The newer SDK's wave callback: stage 2 is measuring with the leads on.
            callback.onEcgWave(wave, d[5] == 1, d[4], 0, String.valueOf(d[3]), 0, "", 0, "", d[5] == 1 ? 2 : 0, d[5] == 1 ? "测量中" : "导联脱落");
            // The PC-80B SDK's staged wave callback (the Nikang measuring screen's): stage 2 as above.
            callback.onEcgWave(wave, d[5] == 1, d[4], 0, String.valueOf(d[3]), d[5] == 1 ? 2 : 0, d[5] == 1 ? "测量中" : "导联脱落", 0, "");
        } else if (type == 0x02 && len >= 2) {
            String text = len > 2 ? new String(b, at + 2, len - 2) : "";
            callback.onEcgResult(d[0], d[1], text, text, text, "", "", "", "", text, 0, 0, text, 0, "", d[1], "", d[0], "");
        } else if (type == 0x03) {
            String[] v = (new String(b, at, len) + ",").split(",", -1);
            callback.onGetDeviceVer(v[0], v[1]);
        } else if (type == 0x04 && len >= 1) {
            callback.onBatteryLevel(d[0]);
        }
    }
}
