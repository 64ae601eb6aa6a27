/*
 * Shows one reply form that serves three outcomes, chosen by the first navigation argument:
 * refusing a referral (0), accepting a referral (1), or refusing an MDT consultation (any other
 * value). initData reads the arguments and sets the bar title, label and hint. It also stores
 * either the referral id and sign or the order bean. initView wires the button to commit, which
 * sends the typed text through DoctorApiHelper and pops back on success, or shows the error
 * message as a toast.
 */
package com.ixrarel.doctor.business.home.outpatient;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.MDTOrderBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

public class ResultFragment extends BaseFragment {
    EditText etReason;
    TextView tvReasonName;
    private MDTOrderBean orderBean;

    private String referralId;
    /**
     * 转诊SIGN
     */
    private String referralSign;
    /**
     * Stays 0, the referral refusal path, when no arguments arrive; otherwise initData replaces it
     * with args[0].
     */
    private int type = 0;


    /**
     * 转诊处理 同意转诊
     */
    private void agree(String reason) {
        // Any emitted item counts as success; a failure only shows the exception message as a
        // toast.
        DoctorApiHelper.INSTANCE
                .referralAgree(referralId, referralSign, reason)
                .subscribe(
                        detail -> {
                            Navigate.pop(getActivity(), true);
                        },
                        e -> ToastUtil.showMessage(e.getMessage())
                );
    }

    /**
     * 转诊处理，拒绝转诊
     */
    private void refuse(String reason) {
        // The argument order here is id, reason, sign, which differs from referralAgree, where the
        // sign comes before the reason.
        DoctorApiHelper.INSTANCE
                .referralRefuse(referralId, reason, referralSign)
                .subscribe(
                        baseEntity -> {
                            Navigate.pop(getActivity(), true);
                        },
                        e -> ToastUtil.showMessage(e.getMessage())
                );
    }

    public void commit() {
        String reason = etReason.getText().toString();
        // Only accepting a referral requires non-empty text, and its toast asks for the receiving
        // doctor's details; both refusal paths may send an empty reason.
        if (type == 0) {
            refuse(reason);
        } else if (type == 1) {
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showMessage("请填写接诊医生信息");
                return;
            }
            agree(reason);
        } else {

            // The team id and order id are turned into strings by concatenating them with an empty
            // string. The response's isSuccess flag decides between popping with a refusal toast
            // and showing the server's message.
            DoctorApiHelper.INSTANCE
                    .agreeOrRefuseMDT(""+orderBean.getMyConsultationTeamDto().getId(), ""+orderBean.getId(), reason, -1, null)
                    .subscribe(
                            e -> {
                                if (e.isSuccess()){
                                    ToastUtil.showMessage("已拒绝此会诊");
                                    Navigate.pop(this, true);
                                }else {
                                    ToastUtil.showMessage(e.getMessage());
                                }
                            },
                            throwable -> ToastUtil.showMessage(throwable.getMessage())
                    );

        }
    }

    @Override
    protected void initData() {
        Object[] array = Navigate.getInstance(this).getArgs();
        // The expected layout is [0] the int type; then [1] the referral id and [2] the referral
        // sign for types 0 and 1, or [1] an MDTOrderBean for any other type.
        if (array != null && array.length > 0) {
            type = (int) array[0];
        }
        NavigationBar bar = Navigate.getInstance(this).getBar();
        if (type == 0) {
            bar.setTitle("拒绝转诊回复");
            tvReasonName.setText("回复内容");
            etReason.setHint("请输入拒绝转诊回复内容");
            referralId = (String) array[1];
            referralSign = (String) array[2];
        } else if (type == 1) {
            bar.setTitle("同意转诊回复");
            tvReasonName.setText("回复内容");
            etReason.setHint("请输入同意转诊回复内容");
            referralId = (String) array[1];
            referralSign = (String) array[2];
        } else {
            orderBean = (MDTOrderBean) array[1];
            bar.setTitle("拒绝转诊回复");
            tvReasonName.setText("回复内容");
            etReason.setHint("请输入拒绝转诊回复内容");

        }

    }

    @Override
    protected void initView(View view) {
        etReason = (EditText) view.findViewById(R.id.et_reason);
        tvReasonName = (TextView) view.findViewById(R.id.tv_reason_name);
        // commit reads type, the ids or the bean when the button is clicked, so the values filled
        // in by initData are the ones that get sent.
        view.findViewById(R.id.btn_reason_commit).setOnClickListener(v -> commit());
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_referral_result;
    }
}
