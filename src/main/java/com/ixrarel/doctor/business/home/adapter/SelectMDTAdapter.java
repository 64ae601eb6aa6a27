/*
 * Lists MDT teams, each with head image, name, lead doctor, price and a checkbox. Ticked teams are
 * kept in a set held by the adapter, so ticks survive row recycling. BaseListAdapter calls convert
 * for each row, and ticking or unticking updates the set and forwards the change to ClickListener.
 */
package com.ixrarel.doctor.business.home.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.Set;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.glide.GlideUtils;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.MDTBean;

public class SelectMDTAdapter extends BaseListAdapter<MDTBean> {

    public SelectMDTAdapter(Context context) {
        super(context, R.layout.adapter_select_mdt);
    }

    private ClickListener listener;

    /**
     * Holds the ticked teams. Lookups use MDTBean's equals and hashCode, so after a reload a team
     * shows as ticked only if the new object compares equal to the stored one.
     */
    private final Set<MDTBean> checkedTeams = new HashSet<>();

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int position, final MDTBean entity) {
        GlideUtils.setDoctorHeadImage((CircleImageView) holder.getView(R.id.mdt_team_head_view), entity.getImgUrl());
        holder.setText(R.id.mdt_team_name, entity.getName());
        // "领衔专家：" means lead expert. getDoctorDto must not be null here.
        holder.setText(R.id.mdt_team_doctor_name, "领衔专家：" + entity.getDoctorDto().getNickName());
        holder.setText(R.id.mdt_team_money, "￥" + entity.getPrice());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.mdt_select);
        // Removing the old listener first stops setChecked from firing a recycled row's previous
        // listener. That listener would otherwise add or remove the wrong team and call onCheck
        // without a user tap.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedTeams.contains(entity));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkedTeams.add(entity);
                } else {
                    checkedTeams.remove(entity);
                }
                // listener must be set before any box is toggled, because there is no null check.
                listener.onCheck(b, entity);
            }
        });
    }

    public interface ClickListener {
        void onCheck(boolean check, MDTBean bean);
    }
}
