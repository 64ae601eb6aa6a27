/*
 * Collects a consultation opinion for an MDT order, made of three free-text advice fields and a
 * referral flag. It then opens ProfileAssignFragment with the order id and a ProfileRequestBean
 * holding those values. The fee split and the submission happen on that screen, and this screen
 * closes itself once a non-empty result comes back.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.ProfileRequestBean;

/**
 * @describe 门诊填写会诊意见
 */
@TitleName("会诊意见")
public class WriteOpinionFragment extends BaseFragment implements View.OnClickListener {
    CheckBox ckMdtAdvice;
    LinearLayout layoutZhuanZhen;
    EditText etPrescription, etCheck, etDrug;

    /**
     * Stays "" when no arguments were passed; it is forwarded unchanged to the detail and
     * fee-split screens.
     */
    private String mdtOrderId = "";

    private void addOpinion() {
        String p = etPrescription.getText().toString();
        String c = etCheck.getText().toString();
        String d = etDrug.getText().toString();
        // At least one field must be filled; fields left empty are still sent as empty strings.
        if (TextUtils.isEmpty(p) && TextUtils.isEmpty(c) && TextUtils.isEmpty(d)) {
            ToastUtil.showMessage("至少要填写一项会诊意见");
            return;
        }

        ProfileRequestBean req = new ProfileRequestBean();
        req.setPrescriptionAdvice(p);
        req.setCheckAdvice(c);
        req.setInterveneAdvice(d);
        // A checked referral box is sent as 1, an unchecked one as 0.
        req.setIsReferral(ckMdtAdvice.isChecked() ? 1 : 0);

        // The order id must come before the request bean, because ProfileAssignFragment reads
        // args[0] as the id and args[1] as the bean.
        Navigate.push(getActivity(), ProfileAssignFragment.class, new NavigationResult() {
            @Override
            public void onResult(Object... objects) {
                // No result objects means the fee-split screen closed without completing, so this
                // screen stays open.
                if(objects == null || objects.length <= 0) {
                    return;
                }
                Navigate.pop(getContext());
            }
        } ,mdtOrderId, req);
    }

    @Override
    protected void initData() {
        Object[] args = Navigate.getInstance(this).getArgs();
        if(args == null || args.length < 1) {
            return;
        }

        mdtOrderId = (String)args[0];
    }

    @Override
    protected void initView(View rootView) {
        etPrescription = (EditText) rootView.findViewById(R.id.outpatient_opinion_chufang);
        etCheck = (EditText) rootView.findViewById(R.id.outpatient_opinion_check);
        etDrug = (EditText) rootView.findViewById(R.id.outpatient_opinion_drug);
        layoutZhuanZhen = rootView.findViewById(R.id.outpatient_opinion_zhuanzhen_layout);
        ckMdtAdvice = rootView.findViewById(R.id.ck_mdt_advice);

        rootView.findViewById(R.id.outpatient_opinion_btn_patient).setOnClickListener(this);
        rootView.findViewById(R.id.outpatient_opinion_not_write).setOnClickListener(this);
        rootView.findViewById(R.id.outpatient_opinion_write).setOnClickListener(this);
        // The referral checkbox and its layout are made visible in code, whatever the layout file
        // declares.
        ckMdtAdvice.setVisibility(View.VISIBLE);

        Navigate.getInstance(this).getBar().setVisibleBottomLine();
        layoutZhuanZhen.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_write_mdt_opinion;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.outpatient_opinion_btn_patient:
                Navigate.push(getActivity(), MDTOrderDetailFragment.class, mdtOrderId);
                break;
            case R.id.outpatient_opinion_not_write:
                Navigate.pop(this);
                break;
            // Goes through validation first; an opinion with all three fields empty never reaches
            // the fee-split screen.
            case R.id.outpatient_opinion_write:
                addOpinion();
                break;
        }
    }
}
