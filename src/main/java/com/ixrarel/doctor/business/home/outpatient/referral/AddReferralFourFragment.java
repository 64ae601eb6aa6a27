/*
 * Review step for a referral: it reads the id and an edit flag from its arguments and loads the
 * detail through the base class. In edit mode, and only when the current doctor is the receiving
 * principal, agree and refuse buttons and a signature area appear. Agree and refuse push a
 * ResultFragment with a code, the id and a signature URL. A result from agree sets a flag, and the
 * next onResume swaps this screen for the step-five screen. A result from refuse pops the
 * navigation instead.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.listener.NavigationResult;
import com.ixrarel.doctor.bean.ReferralDetail;
import com.ixrarel.doctor.business.home.outpatient.ResultFragment;
import com.ixrarel.doctor.config.DoctorInfoConfig;

/**
 * 步骤4-审核
 */

public class AddReferralFourFragment extends AddReferralBaseFragment implements View.OnClickListener {
    /**
     * Defaults to true when the argument is absent (see initData).
     */
    private boolean isEdit;
    private String id;
    /**
     * Set by a successful signature upload; if still empty when the user agrees or refuses, the
     * doctor's profile signature is used.
     */
    private String signUrl;
    /**
     * Set from the agree result callback and consumed in onResume, so the swap to step five
     * happens when this screen is shown again.
     */
    private boolean isTransaction = false;

    public static AddReferralFourFragment getInstance(String id, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("edit", isEdit);
        AddReferralFourFragment fragment = new AddReferralFourFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //同意
    private void onAgree() {
        // A freshly uploaded signature wins over the profile signature.
        if (TextUtils.isEmpty(signUrl)) {
            signUrl = DoctorInfoConfig.instance().getUserInfo().getDoctorSign();
        }
        // Passes 1 for agree, where onRefuse passes 0; the id and signature URL follow in that
        // order.
        Navigate.push(getActivity(),
                ResultFragment.class,
                new NavigationResult() {
                    @Override
                    public void onResult(Object... result) {
                        // Any non-empty result counts as completed; a null or empty result leaves
                        // the screen as it is.
                        if (result != null && result.length > 0) {
                            isTransaction = true;
                        }
                    }
                },
                1, id, signUrl);
    }

    //拒绝
    private void onRefuse() {
        if (TextUtils.isEmpty(signUrl)) {
            signUrl = DoctorInfoConfig.instance().getUserInfo().getDoctorSign();
        }
        Navigate.push(getActivity(),
                ResultFragment.class,
                new NavigationResult() {
                    @Override
                    public void onResult(Object... result) {
                        if (result != null && result.length > 0) {
                            // After a completed refusal this screen is popped instead of moving to
                            // step five.
                            Navigate.pop(getActivity());
                        }
                    }
                },
                0, id, signUrl);
    }

    @Override
    protected void editView(ReferralDetail bean) {

        // Both conditions must hold. For example, in edit mode but with another doctor as the
        // receiving principal, no buttons or receiving-signature area appear.
        if (isEdit && bean.getInPrincipalDto().getId() == DoctorInfoConfig.instance().getId()) {
            btnAgree.setVisibility(View.VISIBLE);
            btnRefuse.setVisibility(View.VISIBLE);
            layoutZhuanRuSign.setVisibility(View.VISIBLE);
            GlideUtils.setImage(imageZhuanRuSign, R.mipmap.icon_default_patient_head, DoctorInfoConfig.instance().getUserInfo().getDoctorSign());
        } else if (!isEdit && bean.getStatus() == 4) {
            layoutZhuanRuSign.setVisibility(View.VISIBLE);
            GlideUtils.setImage(imageZhuanRuSign, R.mipmap.icon_default_patient_head, bean.getInPrincipalSign());
        }
        // The outgoing principal's signature is loaded in every mode.
        GlideUtils.setImage(imageZhuanChuSign, R.mipmap.icon_default_patient_head, bean.getOutPrincipalSign());
    }

    @Override
    protected void getSignBitmap(Bitmap bitmap) {
        // A null bitmap hides the preview, leaving the area empty rather than stale.
        if (bitmap == null) {
            imageZhuanRuSign.setVisibility(View.GONE);
            return;
        }
        imageZhuanRuSign.setImageBitmap(bitmap);
        imageZhuanRuSign.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getSignUrl(String url) {
        signUrl = url;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // A missing flag means edit mode.
        isEdit = bundle.getBoolean("edit", true);
        id = bundle.getString("id");
        getDetail(id);
    }

    @Override
    protected void initView(View view) {
        // super must run first because the lines below use fields that it binds.
        super.initView(view);
        view.findViewById(R.id.referral_agree).setOnClickListener(this);
        view.findViewById(R.id.referral_refuse).setOnClickListener(this);
        view.findViewById(R.id.referral_zhuanru_sign).setOnClickListener(this);
        view.findViewById(R.id.referral_zhuanru_sign).setOnClickListener(this);

        // unEdit runs before the detail request returns, so the thumbnails that init adds later
        // are not cleared.
        layoutZhuanChuSign.setVisibility(View.VISIBLE);
        doctorSign.setClickable(false);
        zhuanChuSign.setClickable(false);

        unEdit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.referral_agree:
                onAgree();
                break;
            case R.id.referral_refuse:
                onRefuse();
                break;
            case R.id.referral_zhuanru_sign:
                // Only the receiving principal signs, before agreeing or refusing; read-only shows
                // the stored signature.
                if (isEdit) {
                    onSign();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before the swap so that later resumes do not replace the screen again.
        if (isTransaction) {
            isTransaction = false;
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment = AddReferralFiveFragment.getInstance(id);
            ft.replace(R.id.replace_content, fragment);
            ft.commit();
            ((ImageView) getActivity().findViewById(R.id.referral_flow_image)).setImageResource(R.mipmap.referral_five);
        }
    }
}
