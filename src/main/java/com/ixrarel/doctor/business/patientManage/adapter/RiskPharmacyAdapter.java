/*
 * Binds nearby-location rows from RiskNearHospitalBean: image, name, distance and address. It also
 * attaches a click handler to the guide_map view.
 */
package com.ixrarel.doctor.business.patientManage.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.RiskNearHospitalBean;

import java.util.List;

public class RiskPharmacyAdapter extends BaseQuickAdapter<RiskNearHospitalBean, BaseViewHolder> {

    /**
     * 高德地图包名
     */
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap";
    /**
     * 百度地图包名
     */
    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    /**
     * 腾讯地图包名
     */
    public static final String TENCENT_PACKAGENAME = "com.tencent.map";
    /**
     * All rows use the single layout item_pharmacy.
     */
    public RiskPharmacyAdapter(List<RiskNearHospitalBean> list) {
        super(R.layout.item_pharmacy, list);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }


    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, RiskNearHospitalBean item) {
        ImageView iv = helper.getView(R.id.iv);

        // The image is loaded through GlideUtils.
        GlideUtils.setImgeView(iv, item.getImageUrl());
        helper.setText(R.id.tv_name, item.getName());
        // The distance is added to "km" exactly as the bean gives it, so 1.5 shows as "1.5km".
        helper.setText(R.id.tv_far, item.getDistance() + "km");
        helper.setText(R.id.tv_addr, item.getAddress());
        helper.setOnClickListener(R.id.guide_map, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }
}
