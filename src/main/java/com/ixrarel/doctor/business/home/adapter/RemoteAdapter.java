/*
 * Fills adapter_remote_doctor_layout rows from DoctorEntity items. Each row shows the head image
 * through GlideUtils, nickname, position, hospital, department and an online-status badge.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;

public class RemoteAdapter extends BaseListAdapter<DoctorEntity> {
    public RemoteAdapter(Context context) {
        super(context, R.layout.adapter_remote_doctor_layout);
    }

    @Override
    public void convert(ViewHolder viewHolder, int i, DoctorEntity doctorEntity) {
        ImageView expertHead = (ImageView) viewHolder.getView(R.id.iv_expert_head);
        GlideUtils.setDoctorHeadImage(expertHead, doctorEntity.getHeadImageUrl());

        viewHolder.setText(R.id.tv_doctor_name, doctorEntity.getNickName());
        viewHolder.setText(R.id.tv_position, doctorEntity.getPositionName());
        // getHospitalDto must be non-null here or binding throws.
        viewHolder.setText(R.id.tv_hospital_name, doctorEntity.getHospitalDto().getName());
        viewHolder.setText(R.id.tv_hospital_keshi, doctorEntity.getDepartmentName());

        TextView textView = (TextView) viewHolder.getView(R.id.doctor_state);
        // Only an isOnline value of exactly 1 shows "在线" on remote_shape_btn; 0 or any other value
        // shows "离线" on the grey shape. Both branches set text and background so a recycled row
        // never keeps the other state.
        if (doctorEntity.getIsOnline() == 1) {
            textView.setText("在线");
            textView.setBackgroundResource(R.drawable.remote_shape_btn);
        } else {
            textView.setText("离线");
            textView.setBackgroundResource(R.drawable.remote_shape_btn_gray);
        }
    }
}
