/*
 * Looks for USB serial devices for a limited time after the service starts, and announces the
 * first port it finds. onStartCommand starts a 15-second countdown whose ticks, about every 3
 * seconds, ask mHandler to run a probe. Each probe lists the ports of every detected driver. When
 * a port is found, the first one is kept in sPort, the countdown stops and a NoticeChildFragment
 * event carrying the port is posted. When none is found, the handler only shows a toast and logs,
 * and the next tick probes again.
 */
package com.ixrarel.doctor.business.home.check.other;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.event.NoticeChildFragment;

import java.util.ArrayList;
import java.util.List;

public class DeviceService extends Service {

    @SuppressLint("StaticFieldLeak")
    private void refreshDeviceList() {
        // The probe runs on a new Handler bound to the calling thread's looper. Because it is not
        // on mHandler, the removeCallbacksAndMessages call in onDestroy does not cancel it, so the
        // mDestroyed check below handles that case.
        new Handler().postDelayed(() -> {
            if (mDestroyed) {
                return;
            }
            // With the 1000 ms post delay, each probe starts about two seconds after its tick. The
            // sleep blocks the looper thread during that second.
            SystemClock.sleep(1000);
            final List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(mUsbManager);
            List<UsbSerialPort> list = new ArrayList();
            for (UsbSerialDriver driver : drivers) {
                List<UsbSerialPort> ports = driver.getPorts();
                list.addAll(ports);
            }
            // Only the first port is kept and any further ports are ignored. Cancelling the timer
            // stops further ticks from starting new probes.
            if (list.size() > 0) {
                sPort = list.get(0);
                timer.cancel();
                mHandler.sendEmptyMessage(FIND_DEVICE);
            } else {
                //没找到设备
                mHandler.sendEmptyMessage(NO_FIND_DEVICE);
            }

        }, 1000L);
    }

    private UsbSerialPort sPort;
    /**
     * Set in onDestroy and read by an already-queued probe, so that probe returns before touching
     * USB.
     */
    private boolean mDestroyed;
    private final static int FIND_DEVICE = 103;
    private final static int NO_FIND_DEVICE = 104;
    private UsbManager mUsbManager;

    @Override
    public void onCreate() {
        mUsbManager = (UsbManager) getSystemService(USB_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        timer.start();
        // START_STICKY lets the system recreate the service after it is killed, and the new
        // onStartCommand call restarts the countdown.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mDestroyed = true;
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    CountDownTimer timer = new CountDownTimer(15000, 3000) {
        public void onTick(long millisUntilFinished) {
            mHandler.sendEmptyMessage(MESSAGE_REFRESH);
        }

        public void onFinish() {
            mHandler.removeMessages(REMOVE_MESSAGE);
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MESSAGE_REFRESH:
                    refreshDeviceList();
                    break;
                case REMOVE_MESSAGE:
                    mHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH,
                            REFRESH_TIMEOUT_MILLIS);
                    break;
                case FIND_DEVICE:
                    ToastUtil.showMessage("发现可用设备");
                    EventBusUtils.post(new NoticeChildFragment(sPort));
                    break;
                case NO_FIND_DEVICE:
                    ToastUtil.showMessage("没有发现可用设备");


                    Log.e("tag", "没有发现可用设备，请检查设备1");
                    break;
            }
        }
    };
    private static final int MESSAGE_REFRESH = 101;
    private static final int REMOVE_MESSAGE = 102;
    private static final long REFRESH_TIMEOUT_MILLIS = 5000;
}
