/*
 * Handles the ER1 when it is connected as a USB mass-storage disk. The constructor registers a
 * USBBroadCastReceiver so the listener hears attach, detach and permission results;
 * finishUsbHelper unregisters it and stops any copy. getDeviceList finds attached mass-storage
 * devices through UsbManager. getEr1Datalist and findFileByName look at the removable volume path
 * from ER1CmdHelper, and saveUSbFileToLocal copies a file on its own thread while reporting
 * percentages.
 */
package com.ixrarel.doctor.business.ecg.lepu.other;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The ER1 plugged in by cable: it shows as a USB disk, which the system mounts as a removable volume.
 * Lists the recorder's files there and copies one to the phone, telling the progress.
 */
public class UsbHelper {
    /** A USB mass-storage device attached now. */
    public static class StorageDevice {
        private final UsbDevice usbDevice;

        StorageDevice(UsbDevice usbDevice) {
            this.usbDevice = usbDevice;
        }

        public UsbDevice getUsbDevice() {
            return usbDevice;
        }
    }

    public interface DownloadProgressListener {
        void downloadProgress(int progress);
    }

    private final Activity activity;
    private final USBBroadCastReceiver receiver;
    private final USBBroadCastReceiver.UsbListener usbListener;
    private volatile boolean stopread;
    private boolean hasusbPermission;

    public UsbHelper(Activity activity, USBBroadCastReceiver.UsbListener listener) {
        this.activity = activity;
        this.usbListener = listener;
        receiver = new USBBroadCastReceiver(listener);
        IntentFilter filter = new IntentFilter(USBBroadCastReceiver.ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // This registration is undone only by finishUsbHelper, which the owner must call before
        // the activity goes away.
        activity.registerReceiver(receiver, filter);
    }

    public StorageDevice[] getDeviceList() {
        UsbManager manager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        List<StorageDevice> list = new ArrayList<>();
        for (UsbDevice d : manager.getDeviceList().values()) {
            for (int i = 0; i < d.getInterfaceCount(); i++) {
                if (d.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_MASS_STORAGE) {
                    list.add(new StorageDevice(d));
                    // A device with several mass-storage interfaces is still listed once.
                    break;
                }
            }
        }
        return list.toArray(new StorageDevice[0]);
    }

    /** The recorder's files (R + yyyyMMddHHmmss), none when its volume is not mounted. */
    public List<Er1SelectFileBean> getEr1Datalist() {
        List<Er1SelectFileBean> list = new ArrayList<>();
        // With no removable volume mounted, root is null and the list stays empty.
        String root = ER1CmdHelper.getEr1FilePaht(activity);
        File[] files = root == null ? null : new File(root).listFiles();
        if (files != null) {
            for (File f : files) {
                // Only top-level regular files named R followed by exactly 14 digits are listed;
                // folders and other names are skipped.
                if (f.isFile() && f.getName().matches("R\\d{14}")) list.add(new Er1SelectFileBean(false, f.getName()));
            }
        }
        return list;
    }

    public File findFileByName(String name) {
        String root = ER1CmdHelper.getEr1FilePaht(activity);
        // The name is trimmed before lookup. The result is null when no volume is mounted or the
        // path is not a regular file.
        File f = root == null ? null : new File(root, name.trim());
        return f != null && f.isFile() ? f : null;
    }

    /**
     * Copies the file to path on its own thread; setStopread(true) stops it. A read or write that
     * fails is told to the USB listener as a failed read, on the main thread.
     */
    public void saveUSbFileToLocal(File file, String path, DownloadProgressListener listener) {
        // Resetting here keeps an earlier stop from cancelling this copy.
        stopread = false;
        new Thread(() -> {
            // A null file ends the thread with no progress and no failure callback.
            if (file == null) return;
            // Using at least 1 avoids dividing by zero. An empty file reads end-of-stream at once
            // and reports no progress.
            long total = Math.max(1, file.length());
            long done = 0;
            int last = -1;
            byte[] buf = new byte[4096];
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(path)) {
                int n;
                // stopread is checked before each 4096-byte read; a stopped copy leaves the bytes
                // written so far at path.
                while (!stopread && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    // For a 10000-byte file the first chunk gives 4096 * 100 / 10000 = 40.
                    // Progress is reported only when it changes, and on the copy thread, not the
                    // main thread.
                    int progress = (int) (done * 100 / total);
                    if (progress != last) listener.downloadProgress(last = progress);
                }
            } catch (IOException e) {
                android.util.Log.e("UsbHelper", "copy failed", e);
                // The failure is reported with a null device, since no UsbDevice is tied to the
                // copy.
                activity.runOnUiThread(() -> usbListener.failedReadUsb(null));
            }
        }, "Er1UsbCopy").start();
    }

    public void setStopread(boolean stopread) {
        this.stopread = stopread;
    }

    public void setHasusbPermission(boolean hasusbPermission) {
        this.hasusbPermission = hasusbPermission;
    }

    public void finishUsbHelper() {
        // Setting stopread before unregistering lets a running copy end after its current chunk.
        stopread = true;
        activity.unregisterReceiver(receiver);
    }
}
