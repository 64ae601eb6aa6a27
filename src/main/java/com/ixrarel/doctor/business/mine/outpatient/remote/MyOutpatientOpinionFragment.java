/*
 * Shows a read-only outpatient opinion. initView finds the views, hides the three edit fields and
 * the button row, and shows the matching text views. initData then takes the record from the
 * navigation arguments and loads its detail, whose prescription, check and non-drug advice fill
 * those text views. The patient button opens the detail screen for the same record id.
 */
package com.ixrarel.doctor.business.mine.outpatient.remote;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.OutPatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

@TitleName("门诊意见")
public class MyOutpatientOpinionFragment extends BaseFragment implements View.OnClickListener {

    EditText etPrescription;
    TextView tvPrescription;
    EditText etCheck;
    TextView tvCheck;
    EditText etDrug;
    TextView tvDrug;

    LinearLayout btnLayout;
    LinearLayout layoutZhuanZhen;

    private OutPatientBean bean;
    @Override
    protected void initData() {
        // The record has to be the first navigation argument; with no arguments nothing is loaded
        // and bean stays null.
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects !=null && objects.length>0){
           bean = (OutPatientBean) objects[0];
           getData(bean.getId()+"");
        }
    }

    private void getData(String id) {
        // The lambda parameter shadows the field, so inside it bean is the fetched detail, not the
        // record that was passed in. A null detail leaves the text views unchanged, and a failed
        // request only shows the error message.
        DoctorApiHelper.INSTANCE.getOutpatientDetail(id).subscribe(bean -> {
            if (bean ==null){
                return;
            }

            tvPrescription.setText(bean.getPrescriptionAdvice());
            tvCheck.setText(bean.getCheckAdvice());
            tvDrug.setText(bean.getNonPharmaceuticalIntervention());
        }, e -> ToastUtil.showMessage(e.getMessage()));
    }

    @Override
    protected void initView(View view) {

        etPrescription = view.findViewById(R.id.outpatient_opinion_chufang);
        tvPrescription = view.findViewById(R.id.outpatient_opinion_tv_chufang);

        etCheck = view.findViewById(R.id.outpatient_opinion_check);
        tvCheck = view.findViewById(R.id.outpatient_opinion_tv_check);

        etDrug = view.findViewById(R.id.outpatient_opinion_drug);
        tvDrug = view.findViewById(R.id.outpatient_opinion_tv_drug);

        btnLayout = view.findViewById(R.id.outpatient_opinion_btn_layout);
        layoutZhuanZhen = view.findViewById(R.id.outpatient_opinion_zhuanzhen_layout);

        view.findViewById(R.id.outpatient_opinion_btn_patient).setOnClickListener(this);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
        etCheck.setVisibility(View.GONE);
        etDrug.setVisibility(View.GONE);
        etPrescription.setVisibility(View.GONE);
        tvCheck.setVisibility(View.VISIBLE);
        tvDrug.setVisibility(View.VISIBLE);
        tvPrescription.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.outpatient_opinion_btn_patient://查看患者信息
                // The record id is passed as a string, the same form getData sends to the detail
                // request.
                Navigate.push(getActivity(),MyOutPatientDetailFragment.class,""+bean.getId());
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_opinion;
    }
}
