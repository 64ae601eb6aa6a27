/*
 * Renders disease labels as chips and highlights the chip whose id equals currentId. setCurrentId
 * does not notify the adapter, so callers must refresh it themselves after changing the selection.
 * A label with an empty id and a doctorId not above 0 is always drawn plain, with the add-tag icon
 * shown.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DiseaseTypeBean;

import java.util.List;

public class DiseaseLabelsAdapter2 extends BaseQuickAdapter<DiseaseTypeBean, BaseViewHolder> {
    private Context context;
    /**
     * Must not be null, because convert calls currentId.equals; the empty default highlights no
     * label that has a non-empty id.
     */
    String currentId = "";

    public DiseaseLabelsAdapter2(Context context, int layoutResId, List<DiseaseTypeBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseTypeBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_diseaseName);
        TextView textView = helper.getView(R.id.tv_diseaseName);
        textView.setText(item.getName());
        // Labels in this first branch stay black on the unselected background with the icon
        // visible. All other labels hide the icon and turn white on the selected background only
        // when their id equals currentId. Example: with currentId "", a label with an empty id but
        // doctorId 5 falls to the else branch and shows as selected.
        if (TextUtils.isEmpty(item.getId()) && item.getDoctorId() <= 0) {
            linearLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.disease_label_bg_unselected_2));
            textView.setTextColor(context.getResources().getColor(R.color.black));
            helper.setGone(R.id.ivAddTag, true);
        } else {
            linearLayout.setBackground(ContextCompat.getDrawable(context,currentId.equals(item.getId()) ? R.drawable.disease_label_bg_selecte_2 : R.drawable.disease_label_bg_unselected_2));
            textView.setTextColor(currentId.equals(item.getId()) ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));
            helper.setGone(R.id.ivAddTag, false);
        }
    }
}
