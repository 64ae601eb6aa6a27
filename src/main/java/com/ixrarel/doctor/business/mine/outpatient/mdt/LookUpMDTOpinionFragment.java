/*
 * Shows, read-only, the opinions given on one consultation order. initData takes the order id from
 * the Navigate arguments, and getData fetches the order detail. It then gathers the prescription,
 * check and intervention advice of the doctor's own team and of every other team into three text
 * blocks. initView hides the edit fields and the button row of the layout and shows the text
 * fields and the referral area instead. When any team is marked for referral, the referral link is
 * shown; the same id also feeds both click targets in onClick.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.outpatient.referral.AddReferralFragment;

/**
 * 查看会诊意见
 */
@TitleName(value = "会诊意见")
public class LookUpMDTOpinionFragment extends BaseFragment implements View.OnClickListener {

    EditText etPrescription, etCheck, etDrug;
    TextView tvPrescription, tvCheck, tvDrug, toReferral;
    LinearLayout btnLayout, layoutZhuanZhen;

    CheckBox ckMdtAdvice;

    /**
     * Order id from the first Navigate argument. It stays null when no argument is given.
     */
    private String id;

    /**
     * 查看意见
     * @param id
     */
    private void getData(String id) {
        DoctorApiHelper.INSTANCE.getMDTOrderDetail(id)
                .subscribe(data -> {
                    // A null detail returns without touching the views.
                    if (data == null) {
                        return;
                    }

                    // Each block collects one line per team in the form name:advice. For example,
                    // a team named A with check advice X adds "A:X" and a newline to the check
                    // block.
                    String chufang = "";
                    String jiancha = "";
                    String yongyao = "";
                    boolean isReferral = false;

                    if (data.getMyConsultationTeamDto() != null) {
                        // isReferral only ever turns on, so one team with isReferral 1 is enough.
                        if (data.getMyConsultationTeamDto().getIsReferral() == 1) {
                            isReferral = true;
                        }
                        // Teams with empty advice add no line. The own team's lines come first,
                        // before the other teams'.
                        if (!TextUtils.isEmpty(data.getMyConsultationTeamDto().getPrescriptionAdvice()))
                            chufang += data.getMyConsultationTeamDto().getOcStudioDto().getName() + ":" + data.getMyConsultationTeamDto().getPrescriptionAdvice() + "\n";
                        if (!TextUtils.isEmpty(data.getMyConsultationTeamDto().getCheckAdvice())) {
                            jiancha += data.getMyConsultationTeamDto().getOcStudioDto().getName() + ":" + data.getMyConsultationTeamDto().getCheckAdvice() + "\n";
                        }
                        if (!TextUtils.isEmpty(data.getMyConsultationTeamDto().getInterveneAdvice())) {
                            yongyao += data.getMyConsultationTeamDto().getOcStudioDto().getName() + ":" + data.getMyConsultationTeamDto().getInterveneAdvice() + "\n";
                        }
                    }

                    // The loop expects a non-null team list from the detail.
                    for (MDTOrderBean.ConsultationTeamDtosBean bean : data.getConsultationTeamDtos()) {
                        if (bean.getIsReferral() == 1) {
                            isReferral = true;
                        }
                        if (!TextUtils.isEmpty(bean.getPrescriptionAdvice()))
                            chufang += bean.getOcStudioDto().getName() + ":" + bean.getPrescriptionAdvice() + "\n";
                        if (!TextUtils.isEmpty(bean.getCheckAdvice()))
                            jiancha += bean.getOcStudioDto().getName() + ":" + bean.getCheckAdvice() + "\n";
                        if (!TextUtils.isEmpty(bean.getInterveneAdvice()))
                            yongyao += bean.getOcStudioDto().getName() + ":" + bean.getInterveneAdvice() + "\n";
                    }

                    tvPrescription.setText(chufang);
                    tvCheck.setText(jiancha);
                    tvDrug.setText(yongyao);
                    // Nothing is hidden when no team asks for referral, so the link and the
                    // checkbox keep their earlier state.
                    if (isReferral) {
                        toReferral.setVisibility(View.VISIBLE);
                        ckMdtAdvice.setVisibility(View.VISIBLE);
                        // The checkbox is ticked but stays unclickable, so it only reports the
                        // referral.
                        ckMdtAdvice.setChecked(true);
                        ckMdtAdvice.setClickable(false);
                    }
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                });


    }

    @Override
    protected void initData() {
        // The first argument must be a String, or the cast fails.
        Object[] objects = Navigate.getInstance(this).getArgs();
        if (objects != null && objects.length > 0) {
            id = (String) objects[0];
            getData(id);
        }
    }

    @Override
    protected void initView(View view) {
        etPrescription = (EditText) view.findViewById(R.id.outpatient_opinion_chufang);
        tvPrescription = (TextView) view.findViewById(R.id.outpatient_opinion_tv_chufang);
        etCheck = (EditText) view.findViewById(R.id.outpatient_opinion_check);
        tvCheck = (TextView) view.findViewById(R.id.outpatient_opinion_tv_check);
        etDrug = (EditText) view.findViewById(R.id.outpatient_opinion_drug);
        tvDrug = (TextView) view.findViewById(R.id.outpatient_opinion_tv_drug);
        btnLayout = (LinearLayout) view.findViewById(R.id.outpatient_opinion_btn_layout);
        layoutZhuanZhen = (LinearLayout) view.findViewById(R.id.outpatient_opinion_zhuanzhen_layout);

        ckMdtAdvice = (CheckBox) view.findViewById(R.id.ck_mdt_advice);
        toReferral = (TextView) view.findViewById(R.id.to_referral);

        view.findViewById(R.id.outpatient_opinion_btn_patient).setOnClickListener(this);
        view.findViewById(R.id.to_referral).setOnClickListener(this);

        Navigate.getInstance(this).getBar().setVisibleBottomLine();

        // The layout holds both editable and read-only fields; this screen uses only the read-only
        // ones.
        etCheck.setVisibility(View.GONE);
        etDrug.setVisibility(View.GONE);
        etPrescription.setVisibility(View.GONE);

        tvCheck.setVisibility(View.VISIBLE);
        tvDrug.setVisibility(View.VISIBLE);
        tvPrescription.setVisibility(View.VISIBLE);


        // The button row is hidden and the referral area shown. The checkbox is visible but only
        // getData ticks it.
        btnLayout.setVisibility(View.GONE);
        layoutZhuanZhen.setVisibility(View.VISIBLE);
        ckMdtAdvice.setVisibility(View.VISIBLE);
        ckMdtAdvice.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.outpatient_opinion_btn_patient:
                // Opens the order detail with the same id.
                Navigate.push(getActivity(), MDTOrderDetailFragment.class, id);
                break;
            case R.id.to_referral:
                // 转诊
                Navigate.push(getActivity(), AddReferralFragment.class, 5, id);
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_write_mdt_opinion;
    }
}
