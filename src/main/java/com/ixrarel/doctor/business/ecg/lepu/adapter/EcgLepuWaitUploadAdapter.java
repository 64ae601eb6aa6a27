package com.ixrarel.doctor.business.ecg.lepu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ecg.EcgTestListbean;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Rows for tests waiting to be uploaded. Taps on the upload button reach the adapter's child-click
 * listener.
 */
public class EcgLepuWaitUploadAdapter extends BaseQuickAdapter<EcgTestListbean, BaseViewHolder> {


    public EcgLepuWaitUploadAdapter(int layoutResId, List<EcgTestListbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgTestListbean item) {
        String sex;
        if (item.getSex() == 1) {
            sex = "男";
        } else {
            sex = "女";
        }
        int age;
        String ageText;
        // The age rule matches the upload list. Up to 3 characters is the age itself; a longer
        // value starts with a four-digit year that is subtracted from the current year. A
        // non-numeric value leaves the age blank.
        try {
            if (item.getAge().length() <= 3) {
                age = Integer.valueOf(item.getAge());
            } else {
                age = Calendar.getInstance().get(Calendar.YEAR) - Integer.valueOf(item.getAge().substring(0, 4));
            }
            ageText = String.valueOf(age);
        } catch (NumberFormatException e) {
            ageText = "";
        }
        String userInfo = item.getName() + "  " + sex + "  " + ageText;
        String time = DateUtil.timeStamp2Date(item.getTestStartTime(), "yyyy-MM-dd HH:mm:ss");
        try {
            // a missing test duration is only logged
            item.getTestDuration().intValue();
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }

        View lv_upload = helper.getConvertView().findViewById(R.id.lv_upload);
        // The upload button is made visible on every row, and the click registration below depends
        // on it.
        lv_upload.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_user_info, userInfo)
                .setText(R.id.tv_sn, "设备编号: " + item.getDeviceSn())
                .setText(R.id.tv_date, time)
                .addOnClickListener(R.id.lv_upload);

    }


}
