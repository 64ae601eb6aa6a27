package com.ixrarel.doctor.business.ecg.lepu.kt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ixrarel.doctor.business.ecg.lepu.event.ER1RtEvent;
import com.ixrarel.doctor.business.ecg.lepu.event.Er1ResponseEvent;
import com.ixrarel.doctor.business.ecg.lepu.other.UniversalBleCmd;
import com.norravex.base.eventbus.EventBusUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The BLE side of an ER1 page: joins notifications into whole answer packets (checked by their
 * CRC-8) and posts each as an Er1ResponseEvent; while running, asks for real-time data once a second
 * (ER1RtEvent).
 */
public class Er1BleInterface {
    /**
     * Ticks are posted on the main looper, whichever thread calls runRtTask.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the tail of a packet across notifications; init and onNotify are synchronized on it.
     */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean state;

    private final Runnable rtTask = new Runnable() {
        @Override
        public void run() {
            if (state) {
                EventBusUtils.post(new ER1RtEvent());
                // The task reschedules itself only while state is true, so setState(false) ends
                // the loop at its next run.
                handler.postDelayed(this, 1000);
            }
        }
    };

    /** A page starts with no half-received packet. */
    public synchronized void init(Activity activity, View waveContainer) {
        pending.reset();
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void runRtTask() {
        // Removing first keeps repeated calls from starting a second one-second loop.
        handler.removeCallbacks(rtTask);
        handler.post(rtTask);
    }

    public void stopruntask() {
        handler.removeCallbacks(rtTask);
    }

    public synchronized void onNotify(byte[] data) {
        pending.write(data, 0, data.length);
        byte[] buf = pending.toByteArray();
        int i = 0;
        while (i < buf.length) {
            // A byte starts a packet only if it is 0xA5 and the next byte's complement follows it,
            // as in A5 E1 1E. When those two bytes have not arrived yet, the start is accepted for
            // now.
            if ((buf[i] & 0xFF) != 0xA5 || (i + 2 < buf.length && (byte) ~buf[i + 1] != buf[i + 2])) {
                i++;
                continue;
            }
            // The 7-byte header plus the CRC byte make 8; with fewer bytes left, the rest waits
            // for the next notification.
            if (buf.length - i < 8) break;
            // Little-endian content length: bytes 05 00 give 5 content bytes, so the packet is 13
            // bytes long.
            int len = (buf[i + 5] & 0xFF) | (buf[i + 6] & 0xFF) << 8;
            if (buf.length - i < len + 8) break;
            byte[] packet = Arrays.copyOfRange(buf, i, i + len + 8);
            if (UniversalBleCmd.crc8(packet, packet.length - 1) == packet[packet.length - 1]) {
                EventBusUtils.post(new Er1ResponseEvent(packet, new Er1BleResponse.Er1Response(packet)));
                i += packet.length;
            } else {
                // On a bad CRC only the 0xA5 byte is skipped, so a real packet start inside the
                // rejected span is still found.
                i++;
            }
        }
        // Bytes before i are dropped (packets already posted or bytes skipped as noise); the
        // unfinished tail from i is kept.
        pending.reset();
        pending.write(buf, i, buf.length - i);
    }
}
