// Stand-in for the Creative SDK's FingerOximeter: reads frames the oximeter sends and reports them.
// Frame: 0xAA 0x55 type len payload... sum (sum = low byte of type+len+payload).
//   0x53 param  [SpO2, PR, PI*10, status(1=ok), mode, power*10, powerLevel]
//   0x52 wave   [value, flag, value, flag, ...]
//   0x54 60F work status [mode, step, param, PR]
//   0xFC version ASCII "hard,soft,name"
// Commands sent: start 0xAA 0x55 0x01 0x00 0x01, stop ... 0x02, version query ... 0xFC.
package com.creative.FingerOximeter;

import com.creative.base.BaseDate;
import com.creative.base.IReader;
import com.creative.base.ISender;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FingerOximeter {
    private final IReader reader;
    private final ISender sender;
    private final IFingerOximeterCallBack callBack;
    private volatile boolean running;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public FingerOximeter(IReader reader, ISender sender, IFingerOximeterCallBack callBack) {
        this.reader = reader;
        this.sender = sender;
        this.callBack = callBack;
    }

    public void Start() {
        if (running) return;
        running = true;
        command(0x01);
        new Thread(this::readLoop, "FingerOximeter").start();
    }

    public void Stop() {
        if (!running) return;
        command(0x02);
        running = false;
    }

    public void QueryDeviceVer() {
        command(0xFC);
    }

    private void command(int type) {
        try {
            sender.send(new byte[]{(byte) 0xAA, 0x55, (byte) type, 0, (byte) type});
        } catch (IOException e) {
            running = false;
            callBack.OnConnectLose();
        }
    }

    private void readLoop() {
        byte[] buf = new byte[256];
        try {
            while (running) {
                int n = reader.read(buf);
                if (n < 0) throw new IOException("link closed");
                if (n == 0) {
                    Thread.sleep(20);
                    continue;
                }
                pending.write(buf, 0, n);
                parse();
            }
        } catch (Exception e) {
            if (running) {
                running = false;
                callBack.OnConnectLose();
            }
        }
    }

    private void parse() {
        byte[] b = pending.toByteArray();
        int i = 0;
        while (i + 5 <= b.length) {
            if ((b[i] & 0xff) != 0xAA || (b[i + 1] & 0xff) != 0x55) {
                i++;
                continue;
            }
            int type = b[i + 2] & 0xff, len = b[i + 3] & 0xff;
            if (i + 5 + len > b.length) break;
            int sum = type + len;
            for (int k = 0; k < len; k++) sum += b[i + 4 + k] & 0xff;
            if ((sum & 0xff) == (b[i + 4 + len] & 0xff)) handle(type, b, i + 4, len);
            i += 5 + len;
        }
        pending.reset();
        pending.write(b, i, b.length - i);
    }

    private void handle(int type, byte[] b, int at, int len) {
        int[] d = new int[len];
        for (int k = 0; k < len; k++) d[k] = b[at + k] & 0xff;
        if (type == 0x53 && len >= 7) {
            callBack.OnGetSpO2Param(d[0], d[1], d[2] / 10f, d[3] == 1, d[4], d[5] / 10f, d[6]);
        } else if (type == 0x52) {
            List<BaseDate.Wave> waves = new ArrayList<>();
            for (int k = 0; k + 1 < len; k += 2) waves.add(new BaseDate.Wave(d[k], d[k + 1]));
            callBack.OnGetSpO2Wave(waves);
        } else if (type == 0x54 && len >= 4 && callBack instanceof IPC60FCallBack) {
            ((IPC60FCallBack) callBack).onGetWorkStatus_60F(d[0], d[1], d[2], d[3]);
        } else if (type == 0xFC) {
            String[] v = (new String(b, at, len) + ",,").split(",", -1);
            callBack.OnGetDeviceVer(v[0], v[1], v[2]);
        }
    }
}
