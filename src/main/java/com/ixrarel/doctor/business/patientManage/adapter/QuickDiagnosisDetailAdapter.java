/*
 * Binds doctor rows for a quick consultation from each QdDoctorBean's nested doctor DTO. If the
 * doctor has remaining scheduling slots, the row shows an active "去预约" (book) button that calls
 * toAppointListener. Otherwise it shows a greyed "无号源" (no slots) label. Every bound branch resets
 * the button's clickability, background and text, because rows are recycled.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.QdDoctorBean;
import com.ixrarel.doctor.fui.futils.DrawableUtils;

import java.util.List;

public class QuickDiagnosisDetailAdapter extends BaseQuickAdapter<QdDoctorBean, BaseViewHolder> {
    /**
     * Optional. It is checked at click time, so it can be set after rows are bound.
     */
    public toAppointListener listener;
    public QuickDiagnosisDetailAdapter(List<QdDoctorBean> list) {
        super(R.layout.item_quick_diagnosis_detail, list);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }
    public void setListener(toAppointListener listener) {
        this.listener = listener;
    }
    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, QdDoctorBean item) {
        TextView todo = helper.getView(R.id.tv_todo);
        ImageView iv = helper.getView(R.id.iv_head);
        // Every field comes from this DTO. When it is null, the row is cleared and the button disabled.
        if (item.getQuickConsultationDoctorDto()!=null) {
            // A schedulingNum of 0 or below counts as no slots.
            if (item.getQuickConsultationDoctorDto().getSchedulingNum() > 0) {
                todo.setBackground(DrawableUtils.paintCornerDrawable(0xff14AF9C, 200f));
                todo.setTextColor(0xffffffff);
                todo.setText("去预约");
                todo.setClickable(true);
                todo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole QdDoctorBean is passed, not just the DTO.
                        if (listener!=null){
                            listener.toAppoint(item);
                        }
                    }
                });
            } else {
                // A click listener from an earlier binding of this view stays attached. Turning
                // off clickability keeps taps from reaching it.
                todo.setClickable(false);
                todo.setBackground(null);
                todo.setTextColor(0xff999999);
                todo.setText("无号源");
            }
            GlideUtils.setImgeView(iv, item.getQuickConsultationDoctorDto().getHeadImageUrl());
            // The expert badge is always hidden in these rows.
            helper.setGone(R.id.tv_sj, false);
            helper.setText(R.id.tv_name, item.getQuickConsultationDoctorDto().getName());
            helper.setText(R.id.tv_title, item.getQuickConsultationDoctorDto().getTitleName());
            helper.setText(R.id.tv_hospital, item.getQuickConsultationDoctorDto().getHospitalName());
            helper.setText(R.id.tv_ks, item.getQuickConsultationDoctorDto().getDeptName());
            // The price is added to the label as it is, with no formatting.
            helper.setText(R.id.tv_price, "挂号费  ¥" + item.getQuickConsultationDoctorDto().getPrice());
            helper.setText(R.id.tv_js, "擅长领域:" + item.getQuickConsultationDoctorDto().getRemark());
        } else {
            todo.setClickable(false);
            todo.setBackground(null);
            todo.setText("");
            // Clears the image so a recycled row does not show the previous doctor's photo.
            iv.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_hospital, "");
            helper.setText(R.id.tv_ks, "");
            helper.setText(R.id.tv_price, "");
            helper.setText(R.id.tv_js, "");
        }
    }
    public interface toAppointListener {
        void toAppoint(QdDoctorBean bean);
    }

}
