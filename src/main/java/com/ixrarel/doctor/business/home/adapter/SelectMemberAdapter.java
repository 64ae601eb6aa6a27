/*
 * Lists doctors, each with head image, nickname, title and a checkbox whose changes go to
 * ClickListener. The logged-in doctor, matched by id against DoctorInfoConfig, cannot be picked:
 * ticking that row shows a toast and unticks the box. The adapter stores no checked state, so the
 * listener's owner tracks the selection.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class SelectMemberAdapter extends BaseListAdapter<DoctorEntity> {

    public SelectMemberAdapter(Context context) {
        super(context, R.layout.adapter_select_member);
    }

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int i, final DoctorEntity entity) {
        GlideUtils.setDoctorHeadImage((CircleImageView) holder.getView(R.id.mdt_team_head_view), entity.getHeadImageUrl());
        holder.setText(R.id.mdt_team_name, entity.getNickName());
        // The title text is set only when both the title object and its name are non-null.
        if(entity.getDoctorTitleDto() != null && entity.getDoctorTitleDto().getName() != null) holder.setText(R.id.mdt_team_doctor_name, entity.getDoctorTitleDto().getName());
        CheckBox ck = (CheckBox) holder.getView(R.id.mdt_select);
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // entity.getId() must not be null, since longValue is called on it. The toast
                // reads "不能选择自己" (cannot select yourself).
                if(entity.getId().longValue() == DoctorInfoConfig.instance().getId()){
                    ToastUtil.showMessage("不能选择自己");
                    ck.setChecked(false);
                }else listener.onCheck(b, entity);
            }
        });
    }

    public interface ClickListener {
        void onCheck(boolean check, DoctorEntity bean);
    }
}
