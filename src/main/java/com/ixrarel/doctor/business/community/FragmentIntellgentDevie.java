/*
 * Fills a summary card with the device count and the summed measurement count, using two
 * independent requests to DoctorApiHelper. onCreateView binds the views, then shows the detail
 * label only when the logged-in user's admin flag is 1. It makes the card open the all-results
 * screen only for that user, then starts both requests. Request errors are only printed, so the
 * card keeps its layout defaults.
 */
package com.ixrarel.doctor.business.community;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norravex.base.fragment.BaseFragment;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DeviceMeasureNumEntity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class FragmentIntellgentDevie extends BaseFragment {
    TextView mTvMeasureCount;
    TextView mTvDeviceCount;
    LinearLayout mLlContainer;
    RelativeLayout mRlContainer;
    TextView mTvDetail;

    /**
     * The number shown comes from the first device-list entry with the unit appended. A null
     * entity or an empty list shows the other container in its place.
     */
    private void getDeviceCount(){
        DoctorApiHelper.INSTANCE.getDiveceCount().subscribe(deviceCountEntity -> {
            if (deviceCountEntity!=null && deviceCountEntity.getDeviceList().size() >0){
                mLlContainer.setVisibility(View.VISIBLE);
                mRlContainer.setVisibility(View.GONE);
                mTvDeviceCount.setText(deviceCountEntity.getDeviceList().get(0).getNumber()+"台");
            }else {
                mRlContainer.setVisibility(View.VISIBLE);
                mLlContainer.setVisibility(View.GONE);
            }
        },e->{
            e.printStackTrace();
        });
    }

    private void getDeviceMeasurCount(){
        // Adds up num over every entry, so entries of 3 and 5 show 8. A null or empty list shows
        // 0.
        DoctorApiHelper.INSTANCE.getDeviceMeasureNum().subscribe(list->{
            int num = 0;
            if (list!=null && list.size() >0){
                for (DeviceMeasureNumEntity item:list) {
                    num += item.getNum();
                }
            }
            mTvMeasureCount.setText("检测次数:"+num);
        },e->e.printStackTrace());
    }


    public static FragmentIntellgentDevie newInstance(int title){
        FragmentIntellgentDevie fragment = new FragmentIntellgentDevie();
        Bundle bundle = new Bundle();
        bundle.putInt("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateView() {
        mTvMeasureCount = (TextView) mContentView.findViewById(R.id.tv_measure_count);
        mTvDeviceCount = (TextView) mContentView.findViewById(R.id.tv_device_count);
        mLlContainer = (LinearLayout) mContentView.findViewById(R.id.ll_container);
        mRlContainer = (RelativeLayout) mContentView.findViewById(R.id.rl_container);
        mTvDetail = (TextView) mContentView.findViewById(R.id.tv_detail);
        // Only an admin record whose is_admin equals 1 reveals the detail label. A null admin
        // record hides it.
        if (DoctorInfoConfig.instance().getUserInfo().getAdmin()!=null &&DoctorInfoConfig.instance().getUserInfo().getAdmin().getIs_admin() == 1) {
            mTvDetail.setVisibility(View.VISIBLE);
        } else {
            mTvDetail.setVisibility(View.GONE);
        }

        // The user's admin flag is checked again at click time. For an admin, the route registered
        // by ThreeToOneActivity opens with isAll true and no position, so the first tab shows.
        findViewById(R.id.cl_container).setOnClickListener(v -> {
            if (DoctorInfoConfig.instance().getUserInfo().getAdmin() != null
                    && DoctorInfoConfig.instance().getUserInfo().getAdmin().getIs_admin() == 1){
                ARouter.getInstance().build("/doctor/community/three_to_one_device_result").withBoolean("isAll", true).navigation();
            }
        });

        getDeviceCount();
        getDeviceMeasurCount();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_intlellgent_device_layout;
    }

    /**
     * Left empty because onCreateView finds the views through mContentView itself.
     */
    @Override
    protected void injectFragment(View view) {

    }
}
