/*
 * Fills the second tab of a combined package with the bundled active health-management package
 * taken from the serialized detail. `injectFragment` reads the detail from the fragment arguments,
 * takes its package, and writes name, price, validity, target group and content into fixed labels.
 * When either the detail or its package is missing, the layout is left as inflated.
 */
package com.ixrarel.doctor.business.patientManage.PatientService.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseFragment;
import com.ixrarel.doctor.bean.HhcDetailBean;
import com.ixrarel.doctor.utils.DoubleUtils;

/**
 * Second tab of a combined package: the personal or family active health-management package that
 * comes with the hospital check (the detail's physicalExaminationBusiness). Shows nothing when the
 * detail has none.
 */
public class HhcDetail2Fragment extends BaseFragment {

    /**
     * Arguments are kept in the bundle, so they survive the fragment being recreated by the
     * system.
     */
    public static HhcDetail2Fragment newInstance(boolean isOrder, HhcDetailBean bean) {
        HhcDetail2Fragment fragment = new HhcDetail2Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOrder", isOrder);
        bundle.putSerializable("beanDetail", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_hhc_detail2;
    }

    @Override
    protected void injectFragment(View view) {
        HhcDetailBean beanDetail = (HhcDetailBean) getArguments().getSerializable("beanDetail");
        // A missing detail and a missing package take the same early-return path.
        HhcDetailBean.PhysicalExaminationBusiness business = beanDetail == null ? null : beanDetail.getPhysicalExaminationBusiness();
        // Returning here leaves every label with the layout's default text.
        if (business == null) return;
        ((TextView) view.findViewById(R.id.tv_name)).setText(business.getName());
        ((TextView) view.findViewById(R.id.tv_price)).setText("￥" + DoubleUtils.toTwoDouble(business.getPrice()));
        ((TextView) view.findViewById(R.id.tv_service_time)).setText("服务有效期：" + business.getValidPeriod() + "月");
        ((TextView) view.findViewById(R.id.tv_buy_count)).setText("适用人群：" + business.getApplicableThrong());
        ((TextView) view.findViewById(R.id.tv_content)).setText(business.getContent());
    }
}
