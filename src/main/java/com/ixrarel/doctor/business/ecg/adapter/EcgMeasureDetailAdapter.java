/*
 * Binds each ECG test record to a list row. The device serial, the start time formatted to the
 * minute and the heart rate with a bpm suffix go into text views. The row's waveform view is
 * started on its own thread, and a gain of 2000 is set on it and on the background view behind it.
 */
package com.ixrarel.doctor.business.ecg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.creative.draw.BackGround;
import com.norravex.creative.draw.DrawThreadPC80B;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ecg.EcgLiKangDateBean;
import com.yuki.library.timeselector.utils.DateUtil;

import java.util.List;

public class EcgMeasureDetailAdapter extends BaseQuickAdapter<EcgLiKangDateBean.EcgTestRecordDtosDTO, BaseViewHolder> {
    public EcgMeasureDetailAdapter(int layoutResId, List<EcgLiKangDateBean.EcgTestRecordDtosDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcgLiKangDateBean.EcgTestRecordDtosDTO item) {
        String testTimelval = DateUtil.timeStamp2Date(item.getTestStartTime(), "yyyy-MM-dd HH:mm");
        BackGround bg = (BackGround) helper.itemView.findViewById(R.id.main_pc80B_view_bg);
        DrawThreadPC80B dt = (DrawThreadPC80B) helper.itemView.findViewById(R.id.electrocardiogram);

        helper.setText(R.id.tv_sn, String.valueOf(item.getDeviceSn()))
                .setText(R.id.tv_testtime, testTimelval)
                .setText(R.id.tv_heart , item.getHeartRate() + "bpm");
        // DrawThreadPC80B is run as a Runnable, so each bind of a row starts one more thread named
        // DrawPC80BThread.
        new Thread(dt, "DrawPC80BThread").start();
        bg.setGain(2000.0F);
        dt.setGain(2000);
    }
}
