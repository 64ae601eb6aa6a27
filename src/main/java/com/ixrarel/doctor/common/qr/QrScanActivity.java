/*
 * Scanning screen built on the zbar QRActivity base. It reads the scan mode from the launching
 * intent, shows matching hint text, and wires up the back, flashlight, local-image and zoom
 * controls. Scanning runs between onResume and onPause. The first decoded content goes into the
 * launching intent under "data" and is returned with RESULT_OK. In IsJkm mode it also requests
 * hospital data into the shared bean field, which loadToken later reads and overwrites.
 */
package com.ixrarel.doctor.common.qr;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.R;
import cn.bertsir.zbar.view.VerticalSeekBar;

import com.google.gson.Gson;
import com.norravex.common.ResponseCallback;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.ixrarel.doctor.bean.DzjkmHspitalBean;
import com.ixrarel.doctor.http.NetConfig;
import com.ixrarel.doctor.utils.PermissionsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 扫一扫页面
 */
public class QrScanActivity extends QRActivity implements View.OnClickListener {

    /**
     * Hint label under the scan frame; its text is chosen in onCreate from qrFunction.
     */
    TextView mTvDesc;

    /**
     * Set only by the success branches of the two requests and null until then; loadToken reads
     * it, so it must be non-null before that call.
     */
    private DzjkmHspitalBean bean;

    private void loadHospital() {
        Handler_Http.enqueue(Handler_Http.getJsonRequest(NetConfig.getUrl("eleHospital/getEleHospital"), "获取电子健康卡hospital", new HashMap<>()), new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                Log.w("url", response.toString());
                if (response.isSuccess()) {
                    Log.w("url", "11111?");
                    // On a failed response the field keeps its previous value, which is null if no
                    // request has succeeded yet.
                    bean = response.getModel(DzjkmHspitalBean.class);
                }
            }
        });
    }

    private void loadToken() {
        Map<String, Object> map = new HashMap<>();
        // Throws NullPointerException if the hospital response has not arrived yet, because bean
        // is still null.
        map.put("appId", bean.getAppid());
        Handler_Http.enqueue(Handler_Http.getJsonRequest("https://p-healthopen.tengmed.com/rest/auth/HealthCard/HealthOpenAuth/AuthObj/getAppToken", "获取电子健康卡token", map), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    // Parses the whole response text into the same bean type, replacing the
                    // hospital data that loadHospital stored.
                    bean = new Gson().fromJson(response.toString(), DzjkmHspitalBean.class);
                }
            }
        });
    }

    public enum QrScanFunction {
        AddMember, IsJkm, Sign, Other
    }

    /**
     * Stays Other when the intent carries no QrScanFunction extra.
     */
    private QrScanFunction qrFunction = QrScanFunction.Other;

    @Override
    public void finish() {
        super.finish();
    }

    private VerticalSeekBar vsb_zoom;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case cn.bertsir.zbar.R.id.back:
                onBackPressed();
                break;
            // Decoding from a local image runs only inside the storage-permission callback, so it
            // is skipped until access is granted.
            case com.ixrarel.doctor.R.id.btn_code_local:
                PermissionsUtils.INSTANCE.checkStorage(this, () -> {
                    localDecode();
                    return null;
                });
                break;
            case com.ixrarel.doctor.R.id.flash:
                // The button's selected state tracks the torch: each tap flips both together.
                boolean selected = v.isSelected();
                v.setSelected(!selected);
                setFlash(!selected);
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixrarel.doctor.R.layout.activity_test_custom_scan);
        mTvDesc = findViewById(com.ixrarel.doctor.R.id.tv_desc);

        findViewById(cn.bertsir.zbar.R.id.back).setOnClickListener(this);
        findViewById(com.ixrarel.doctor.R.id.flash).setOnClickListener(this);
        findViewById(com.ixrarel.doctor.R.id.btn_code_local).setOnClickListener(this);


        vsb_zoom = findViewById(com.ixrarel.doctor.R.id.vsb_zoom);
        vsb_zoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps seek-bar progress to a zoom fraction, for example progress 50 becomes 0.5f.
                setZoom(progress / 100.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // The cast throws ClassCastException if the extra is some other Serializable type.
        if (getIntent() != null && getIntent().getSerializableExtra("QrScanFunction") != null) {
            qrFunction = (QrScanFunction) getIntent().getSerializableExtra("QrScanFunction");
        }
        switch (qrFunction) {
            // AddMember and Other share the same hint text.
            case AddMember:
            case Other:
                mTvDesc.setText("仅支持识别“天下医生平台的产品、服务、功能”二维码\n" +
                        "扫一扫时请将二维码至于中间");
                break;
            case IsJkm:
                mTvDesc.setText("请扫描电子健康二维码");
                // Only this mode fetches hospital data; the request is asynchronous, so bean is
                // filled in later.
                loadHospital();
                break;
            case Sign:
                mTvDesc.setText("请将摄像头对准【慢病·专病】办理\n" +
                        "专属二维码");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        //停止扫描
        stopScan();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始扫描
        startScan();

    }


    @Override
    protected void onScanSuccess(ScanResult mResult) {
        // Reuses the launching intent, so the caller gets its own extras back, including
        // QrScanFunction, together with the result.
        Intent intent = getIntent();
        intent.putExtra("data", mResult.getContent());
        setResult(RESULT_OK, intent);
        finish();
    }
}
