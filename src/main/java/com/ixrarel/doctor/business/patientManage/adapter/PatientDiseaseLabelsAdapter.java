/*
 * Shows disease labels by name on a fixed label background, with each row's delete icon hidden.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DiseaseTypeBean;

import java.util.List;

public class PatientDiseaseLabelsAdapter extends BaseQuickAdapter<DiseaseTypeBean, BaseViewHolder> {
    public PatientDiseaseLabelsAdapter(List<DiseaseTypeBean> data) {
        super(R.layout.item_disease_label,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseTypeBean item) {
        helper.setText(R.id.tv_diseaseName,item.getName());
        // The delete icon is hidden on every bind, so no row in this list shows it.
        helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        // The background is set on every bind, so all recycled rows look the same.
        helper.getConvertView().setBackgroundResource(R.drawable.lable_bg);

    }
}
