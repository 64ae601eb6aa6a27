/*
 * Shows fixed usage instructions. onCreate sets the title and the step text on the layout's views
 * and makes the back icon close the screen.
 */
package com.ixrarel.doctor.business.ecg.lepu.page;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

/**
 * How a dynamic ECG measurement with the ER1 goes, opened from the tip icon of the measuring
 * screen.
 */
public class EcglepuTipActivity extends BaseActivity {

    @Override
    protected int ContentViewId() {
        return R.layout.activity_ecg_lepu_tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("使用说明");
        // The back icon only finishes the screen; no result is returned to the caller.
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText("1. 打开手机蓝牙，开启ER1心电设备，设备连接后显示电量和设备信息。\n"
                + "2. 为患者贴好电极并接上导联体，导联体连接后开始记录。\n"
                + "3. 检测期间保持设备佩戴，检测时长不足18小时上传前会有提示。\n"
                + "4. 检测结束后点击下载，选择蓝牙或数据线下载记录文件。\n"
                + "5. 下载完成后上传数据，并按提示获取心电报告。");
    }
}
