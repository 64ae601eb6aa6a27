/*
 * One shared instance writes the log lines; writeFile does nothing until init has set the
 * directory, so init must be called first.
 */
package com.norravex.bluetooth.connect;

import android.bluetooth.BluetoothDevice;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Once enabled, appends a line per device event to bluetooth-debug/<device id>.log on external storage.
 */
public class BluetoothDebugController {
    private static final BluetoothDebugController INSTANCE = new BluetoothDebugController();
    private File dir;

    public static BluetoothDebugController getInstance() {
        return INSTANCE;
    }

    public void init() {
        // If the directory cannot be made, the FileWriter below throws IOException, which is only
        // logged, so a failed write does not reach the caller.
        dir = new File(Environment.getExternalStorageDirectory(), "bluetooth-debug");
        dir.mkdirs();
    }

    public void writeFile(String deviceId, BluetoothDevice device) {
        if (dir == null) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Colons are replaced so an address id such as AA:BB writes to AA_BB.log; true opens the
        // file for appending, so earlier lines stay.
        try (FileWriter w = new FileWriter(new File(dir, deviceId.replace(':', '_') + ".log"), true)) {
            w.write(time + " " + deviceId + (device != null ? " " + device.getAddress() : "") + "\n");
        } catch (IOException e) {
            Log.e("BluetoothDebug", "write failed", e);
        }
    }
}
