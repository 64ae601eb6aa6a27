/*
 * Binds each doctor entry of an MDT team into an item_team row: round avatar, nickname, hospital
 * name and expertise text, all read from the entry's nested DoctorEntity.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.MDTBean;

public class TeamItemAdapter extends BaseListAdapter<MDTBean.OcStudioDoctorDtos> {
    public TeamItemAdapter(Context context) {
        super(context, R.layout.item_team);
    }

    @Override
    public void convert(ViewHolder viewHolder, int i, MDTBean.OcStudioDoctorDtos data) {

        DoctorEntity doctor = data.getDoctorDto();
        GlideUtils.setDoctorHeadImage((CircleImageView) viewHolder.getView(R.id.mdt_team_head_view),doctor.getHeadImageUrl());
        viewHolder.setText(R.id.mdt_team_doctor_name,doctor.getNickName());
        viewHolder.setText(R.id.mdt_team_doctor_hospital,doctor.getHospitalName());
        // The expertise string is written into the view whose id is nick_name.
        viewHolder.setText(R.id.nick_name,doctor.getExpertStr());
    }
}
