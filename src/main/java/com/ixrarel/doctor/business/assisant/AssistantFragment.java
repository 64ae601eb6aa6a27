/*
 * Shows the assistant entries and turns each tap into a screen change: web pages, fixed or taken
 * from the current user's info, open in HomeWebActivity with a "url" and a "title" extra, and one
 * entry only shows a toast. The layout comes from getViewLayout. initView then makes this fragment
 * the listener of six views, so onClick only ever sees those ids.
 */
package com.ixrarel.doctor.business.assisant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.HomeWebActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;

public class AssistantFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Attaches an empty argument bundle; the fragment takes no parameters.
     */
    public static AssistantFragment newInstance() {
        Bundle args = new Bundle();
        AssistantFragment fragment = new AssistantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is preloaded: each entry's target is either fixed or read from DoctorInfoConfig at
     * tap time.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Every id registered here has a matching case in onClick; a newly added entry needs both,
        // or its tap falls through the switch and does nothing.
        view.findViewById(R.id.dtmps).setOnClickListener(this);
        view.findViewById(R.id.free_get_device).setOnClickListener(this);
        view.findViewById(R.id.drug_tools).setOnClickListener(this);
        view.findViewById(R.id.physical_tools).setOnClickListener(this);
        view.findViewById(R.id.txys_guanwang).setOnClickListener(this);
        view.findViewById(R.id.science_manage).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each navigating case builds its own Intent, passing the page address as "url" and the
        // header text as "title".
        Intent intent;
        switch (v.getId()) {
            case R.id.drug_tools:
                intent = new Intent(getContext(), HomeWebActivity.class);
                intent.putExtra("url", "http://drugs.dxy.cn/search/drug.htm");
                intent.putExtra("title", "用药助手");
                startActivity(intent);
                break;
            case R.id.dtmps:
                ToastUtil.showMessage("暂未开放");
                break;
            case R.id.physical_tools:
                intent = new Intent(getContext(), HomeWebActivity.class);
                intent.putExtra("url", "http://service.medcalcs.medlive.cn/web/");
                intent.putExtra("title", "医学工具");
                startActivity(intent);
                break;
            case R.id.free_get_device:
                // toNext() gates this entry: when it returns false the tap ends here and no screen
                // opens.
                if (!toNext()) {
                    return;
                }

                intent = new Intent(getContext(), HomeWebActivity.class);
                // The address is read from the current user's info when tapped, so it reflects
                // that info at click time rather than when the view was built.
                intent.putExtra("url", DoctorInfoConfig.instance().getUserInfo().getDeviceApplyUrl());
                intent.putExtra("title", "数字智能床旁录入设备");
                startActivity(intent);
                break;
            case R.id.science_manage:
                intent = new Intent(getContext(), HomeWebActivity.class);
                // Same lookup as above, using the user's platform login address.
                intent.putExtra("url", DoctorInfoConfig.instance().getUserInfo().getBigdataLoginUrl());
                intent.putExtra("title", "科研管理平台");
                startActivity(intent);
                break;
            case R.id.txys_guanwang:
                intent = new Intent(getContext(), HomeWebActivity.class);
                intent.putExtra("url", "http://www.portal.example//");
                intent.putExtra("title", "医生门户");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_assistant;
    }
}
