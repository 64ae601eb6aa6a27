/*
 * Scanner screen built on the zbar scanning activity. It loads its own layout, wires the back,
 * flash and zoom controls, and scans only while the screen is in the foreground. When a code is
 * decoded, it returns the code's content to the caller in the "data" extra with RESULT_OK and then
 * finishes. The "isMobio" extra defaults to true and decides whether the device image is shown;
 * that image also opens the manual code entry screen.
 */
package com.ixrarel.doctor.business.ecg.mobio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.R;
import cn.bertsir.zbar.view.VerticalSeekBar;

import com.norravex.uitls.CommUtils;

public class EcgQrScanActivity extends QRActivity implements View.OnClickListener {

    TextView mTvDesc;
    ImageView iVDevice;
    Boolean  isMobio=true;
    private VerticalSeekBar vsb_zoom;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // The view's selected state stores the torch state, so each tap flips it and passes
            // the new value to setFlash.
            case com.ixrarel.doctor.R.id.flash:
                boolean selected = view.isSelected();
                view.setSelected(!selected);
                setFlash(!selected);
                break;
            case com.ixrarel.doctor.R.id.btn_code_local:
                // The entry screen opens only when CommUtils.isFastClick() returns true, which
                // keeps repeated taps from stacking several copies.
                if (CommUtils.isFastClick()) {
                    startActivity(new Intent(this, EcgFillCodeActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixrarel.doctor.R.layout.activity_test_custom_scan);
        isMobio = getIntent().getBooleanExtra("isMobio",true);
        mTvDesc = findViewById(com.ixrarel.doctor.R.id.tv_desc);
        // The device image uses the same id that onClick handles as btn_code_local, so tapping the
        // image opens manual code entry.
        iVDevice = findViewById(com.ixrarel.doctor.R.id.btn_code_local);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(com.ixrarel.doctor.R.id.flash).setOnClickListener(this);
        vsb_zoom = (VerticalSeekBar) findViewById(com.ixrarel.doctor.R.id.vsb_zoom);
        vsb_zoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress is scaled by 100 before it reaches setZoom; a progress of 50 gives a
                // zoom of 0.5.
                float f = (float) (progress) / 100;
                setZoom(f);
            }
        });

        mTvDesc.setText("请对准设备上的二维码来连接设备");
        iVDevice.setImageResource(com.ixrarel.doctor.R.mipmap.bg_ecg_device);
        iVDevice.setOnClickListener(this);

        if(isMobio){
            iVDevice.setVisibility(View.VISIBLE);
        }else{
            iVDevice.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Scanning stops on pause and restarts in onResume, so the camera scans only while this
        // screen is visible.
        stopScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScan();
    }

    @Override
    protected void onScanSuccess(ScanResult rawResult) {
        // The launching intent is reused, so any extras the caller sent come back along with
        // "data".
        Intent intent = getIntent();
        intent.putExtra("data", rawResult.getContent());
        setResult(RESULT_OK, intent);
        finish();
    }

}
