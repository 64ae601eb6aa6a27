/*
 * Lets the user choose how ECG files reach the app, then starts that path. The first option reads
 * files from a USB-attached device through the shared UsbHelper. It checks that a device is
 * present and permitted, then asks the host activity to show the file list dialog with type 1. The
 * second option has the host activity send a file-list command to the device. Both paths cast the
 * stored activity to EcgLepumeasureIngActivity, so the dialog must be opened from that screen.
 */
package com.ixrarel.doctor.business.ecg.lepu.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.dialog.BaseDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.business.ecg.lepu.event.Er1DownLoadWayEvent;
import com.ixrarel.doctor.business.ecg.lepu.other.ER1CmdHelper;
import com.ixrarel.doctor.business.ecg.lepu.other.UsbHelper;
import com.ixrarel.doctor.business.ecg.lepu.page.EcgLepumeasureIngActivity;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.widget.CommonButton;

public class EcgDownloadFieWaYDialog extends BaseDialog {

    private ImageView imageClose;
    private RadioButton rbWay1;
    private RadioButton rbWay2;
    private CommonButton btnConfirm;
    private Activity activity;
    /**
     * Supplied by the caller and used to enumerate attached devices and read their file data.
     */
    private UsbHelper usbHelper;


    public EcgDownloadFieWaYDialog(Activity activity,UsbHelper usbHelper) {
        super(activity);
        this.activity = activity;
        this.usbHelper = usbHelper;
    }

    @Override
    protected void initView() {
        imageClose = findViewById(R.id.iv_close);
        rbWay1 = findViewById(R.id.rb_w1);
        rbWay2 = findViewById(R.id.rb_w2);
        btnConfirm = findViewById(R.id.btn_confirm);
        imageClose.setOnClickListener(this::onViewClick);
        btnConfirm.setOnClickListener(this::onViewClick);
        rbWay1.setTextColor(getContext().getResources().getColor(R.color.text_color_02));
        rbWay2.setTextColor(getContext().getResources().getColor(R.color.text_color_02));
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1, -1, Gravity.CENTER);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_ecg_download_way;
    }

    @Override
    protected void onViewClick(View v) {
        // Ignores taps that MyUtil.isFastClick flags, so a double tap cannot start a download or
        // send the command twice.
        if (MyUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:

                if (rbWay1.isChecked()) {
                    downloadfiles();
                }
                // The second way hands off to the device: the activity sends the file-list command
                // and the dialog closes at once. If neither option is checked, confirm does
                // nothing.
                if (rbWay2.isChecked()) {
                    ((EcgLepumeasureIngActivity) activity).sendCmd(ER1CmdHelper.getFileList());
                   dismiss();

                }
                break;
        }
    }


   private void downloadfiles() {
        //检测设备是否为空
        if (usbHelper.getDeviceList().length==0){
            ToastUtil.showMessage("请插入可用设备");
            return;
        }
        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(getContext(), 0, new Intent("com.android.example.USB_PERMISSION"), 0);
        UsbManager mUsbManager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
        //查看设备权限
        if(!mUsbManager.hasPermission(usbHelper.getDeviceList()[0].getUsbDevice())){
            mUsbManager.requestPermission(usbHelper.getDeviceList()[0].getUsbDevice(), mPermissionIntent);
            return;
        }
        ((EcgLepumeasureIngActivity) activity).showFileListDiaog(usbHelper.getEr1Datalist(),1);
        dismiss();
    }

   private void downloadfile() {
        if (rbWay1.isChecked()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ER1CmdHelper.getStoragePath(getContext(), true);
            }else{
                ER1CmdHelper.getStoragePath(getContext(), false);
            }
            Log.e("dsqt1", " " + ER1CmdHelper.getEr1FilePaht(getContext()));
            Log.e("dsqt2", " " + ER1CmdHelper.getexternalSDCardPath(getContext()));
            Log.e("dsqt3", " " + System.getenv("SECONDARY_STORAGE"));
            Log.e("dsqt4", " " + ER1CmdHelper.getStoragePath(getContext(), true));
            Log.e("dsqt5", " " + ER1CmdHelper.getStoragePath(getContext(), false));

            EventBusUtils.post(new Er1DownLoadWayEvent(1));
        } else {
            EventBusUtils.post(new Er1DownLoadWayEvent(2));

        }
        dismiss();
    }
}
