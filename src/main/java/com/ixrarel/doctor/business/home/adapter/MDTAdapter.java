/*
 * Fills adapter_mdt rows from MDTBean items through BaseListAdapter's convert hook. It loads the
 * team image with GlideUtils and sets name, lead expert, price and specialty text with fixed
 * labels.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.MDTBean;

public class MDTAdapter extends BaseListAdapter<MDTBean> {
    public MDTAdapter(Context context) {
        super(context, R.layout.adapter_mdt);
    }

    @Override
    public void convert(ViewHolder viewHolder, int i, MDTBean MDTBean) {
        CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.mdt_team_head_view);
        GlideUtils.setDoctorHeadImage(circleImageView, MDTBean.getImgUrl());

        viewHolder.setText(R.id.mdt_team_name, MDTBean.getName());
        // getDoctorDto must be non-null here or binding throws. Prefixing the price with "" turns
        // it into text for setText.
        viewHolder.setText(R.id.mdt_team_doctor_name, "领衔专家：" + MDTBean.getDoctorDto().getNickName());
        viewHolder.setText(R.id.mdt_team_money, "" + MDTBean.getPrice());
        viewHolder.setText(R.id.mdt_team_content, "团队擅长：" + MDTBean.getIntroduce());
    }
}
