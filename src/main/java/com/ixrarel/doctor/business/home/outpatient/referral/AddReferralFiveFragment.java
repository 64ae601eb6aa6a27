/*
 * Shows the outcome of a referral that is identified by the "id" argument. When the detail's
 * status is -1, the success layout is hidden and the remark is shown with the refuse label, using
 * "无" if the remark is empty. Any other status shows the receive information instead. The
 * to_detail button replaces the shared container with a read-only review screen for the same id.
 */
package com.ixrarel.doctor.business.home.outpatient.referral;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 步骤5-同意接诊
 */

public class AddReferralFiveFragment extends BaseFragment implements View.OnClickListener {
    TextView tvContent;
    LinearLayout layoutSuccess;
    TextView refuseName;
    private String id;
    /**
     * Holds the detail subscription so onDestroyView can drop a late response.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public static AddReferralFiveFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        AddReferralFiveFragment fragment = new AddReferralFiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        layoutSuccess = view.findViewById(R.id.layout_success);
        refuseName = view.findViewById(R.id.tv_refuse_name);
        view.findViewById(R.id.to_detail).setOnClickListener(this);

    }

    @SuppressLint("CheckResult")
    private void getDetail(String id) {
        disposables.add(DoctorApiHelper.INSTANCE.getReferralDetail(id)
                .subscribe(referralDetail -> {
                    // Status -1 takes the refusal branch; every other status shows the receive
                    // information.
                    if (referralDetail.getStatus() == -1) {
                        layoutSuccess.setVisibility(View.GONE);
                        tvContent.setText(MyUtil.isEmpty(referralDetail.getRemark()) ? "无" : referralDetail.getRemark());
                        refuseName.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setText(referralDetail.getReceiveInfo());
                    }},error -> ToastUtil.showMessage(error.getMessage())));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, and id stays null.
        if (bundle == null) return;
        id = bundle.getString("id");
        getDetail(id);

    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_referral_five;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Passes false so the review screen opens read-only; a null id becomes the string "null"
        // through the concatenation.
        Fragment fragment = AddReferralFourFragment.getInstance(id + "",false);
        ft.replace(R.id.replace_content, fragment);
        ft.commit();
    }
}
