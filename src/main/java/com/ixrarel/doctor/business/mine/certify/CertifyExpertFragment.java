/*
 * Shows and collects a doctor's expert profile: an introduction, a field of expertise, and
 * optional papers, research projects and awards. onCreateView fills the five views from the user
 * info held by DoctorInfoConfig, skips empty values, and adds a clickable tip that opens the
 * customer-service chat. onNextClick checks the two required texts, writes all five values back to
 * that user info, and checks the network last. It relies on injectFragment having bound the views
 * before onCreateView runs.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.base.fragment.BaseFragment;
import com.norravex.common.CustomerServuceConfig;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.NetworkUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class CertifyExpertFragment extends BaseFragment {
    EditText etLunwen;
    EditText etKeyan;
    EditText etRewardl;
    TextView info;
    TextView field;
    TextView tvTips;

    /**
     * The tip string is 15 characters long and the span runs from index 11 to the end, so it
     * covers the last four characters, the part asking to contact customer service. Tapping it
     * starts the customer-service chat for the host activity.
     */
    private void setTipsClick() {
        SpannableString link = new SpannableString("如需修改个人执业资料请联系客服");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CustomerServuceConfig.startChatActivity(getActivity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true); //下划线
                ds.setColor(getResources().getColor(R.color.app2_main));
            }
        };
        link.setSpan(clickableSpan, 11, link.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpan; without
        // it the span is drawn but never clicked.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        //设置高亮背景为透明色
        tvTips.setHighlightColor(Color.TRANSPARENT);
        tvTips.setText(link);
    }

    @Override
    protected void injectFragment(View view) {
        etLunwen = view.findViewById(R.id.et_lunwen);
        etKeyan = view.findViewById(R.id.et_keyan);
        etRewardl = view.findViewById(R.id.et_rewardl);
        info = view.findViewById(R.id.info);
        field = view.findViewById(R.id.field);
        tvTips=view.findViewById(R.id.tv_tips);
    }

    @Override
    protected void onCreateView() {
        // Each stored value is copied only when it is non-empty, so an empty one leaves whatever
        // the layout shows, such as a hint.
        if (!TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getIntroduce())) {
            info.setText(DoctorInfoConfig.instance().getUserInfo().getIntroduce());
        }
        if (!TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getRemark())) {
            field.setText(DoctorInfoConfig.instance().getUserInfo().getRemark());
        }
        if (!TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getContentArticle())) {
            etLunwen.setText(DoctorInfoConfig.instance().getUserInfo().getContentArticle());
        }
        if (!TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getContentProject())) {
            etKeyan.setText(DoctorInfoConfig.instance().getUserInfo().getContentProject());
        }
        if (!TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getContentPrize())) {
            etRewardl.setText(DoctorInfoConfig.instance().getUserInfo().getContentPrize());
        }
        setTipsClick();
    }

    public boolean onNextClick() {
        // The introduction must not be blank by CustomTextUtils.isBlank and must have at least 10
        // characters; a 9-character text is rejected, focus moves to the view, and false stops the
        // step.
        if (CustomTextUtils.isBlank(info) || info.getText().length() < 10) {
            showToast(R.string.register_introduction_info_is_null);
            info.requestFocus();
            return false;
        }
        if (CustomTextUtils.isBlank(field) || field.getText().length() < 10) {
            showToast(R.string.register_introduction_field_is_null);
            field.requestFocus();
            return false;
        }
        // All five values are written to the user info before the network check, so they stay
        // there even when the method then returns false for lack of network.
        DoctorInfoConfig.instance().getUserInfo().setIntroduce(info.getText().toString());
        DoctorInfoConfig.instance().getUserInfo().setRemark(field.getText().toString());
        DoctorInfoConfig.instance().getUserInfo().setContentArticle(etLunwen.getText().toString());
        DoctorInfoConfig.instance().getUserInfo().setContentProject(etKeyan.getText().toString());
        DoctorInfoConfig.instance().getUserInfo().setContentPrize(etRewardl.getText().toString());
        if (!NetworkUtil.haveNetwork(getContext())) {
            showToast(R.string.toast_network_disable);
            return false;
        }
        return true;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_certify_expert;
    }
}
