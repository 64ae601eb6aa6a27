/*
 * Fills prescription rows in a BaseListAdapter with the patient's avatar, name, sex and age, the
 * prescribing doctor and a payment status label. A tap opens the prescription page built by
 * WebUtil with startActivityForResult.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.bean.PrescriptionEntity;

public class PatientPrescriptionAdapter extends BaseListAdapter<PrescriptionEntity>{
    private Activity activity;

    public PatientPrescriptionAdapter(Activity mContext) {
        super(mContext,R.layout.adapter_patient_pres);
        this.activity = mContext;
    }

    @Override
    public void convert(ViewHolder holder, int position, PrescriptionEntity prescriptionEntity) {
        // The member and doctor objects must be present, because each getter result is
        // dereferenced without a check.
        GlideUtils.setUserHeadImage((ImageView) holder.getView(R.id.electronImage), prescriptionEntity.getMemberDto().getHeadImageUrl());
        // Sex 0 shows 女 and any other value shows 男; for example, sex 1 with age 30 yields "name
        // 男   30".
        holder.setText(R.id.electName, prescriptionEntity.getMemberDto().getName() + "  " + (prescriptionEntity.getMemberDto().getSex() == 0 ? "女" : "男") + "   " + prescriptionEntity.getMemberDto().getAgeInteger());
        holder.setText(R.id.doctorName, "处方医生：" + prescriptionEntity.getDoctorDto().getNickName());
        TextView payStatus = (TextView) holder.getView(R.id.payStatus);
        // Statuses 0 to 5 each set a label. Any other value sets no text, so a recycled row keeps
        // its previous label.
        int status = prescriptionEntity.getStatus();
        if (status == 0) {
            payStatus.setText("审核中");
        } else if (status == 1) {
            payStatus.setText("待划价");
        } else if (status == 2) {
            payStatus.setText("待付款");
        } else if (status == 3) {
            payStatus.setText("待配送");
        } else if (status == 4) {
            payStatus.setText("待收货");
        } else if (status == 5) {
            payStatus.setText("完成");
        }
        holder.getConvertView().setOnClickListener(v -> {
            // The request code 10086 is the value the activity's result handler has to match.
            activity.startActivityForResult(WebUtil.toPrescription(activity, prescriptionEntity),10086);
        });
    }
}
