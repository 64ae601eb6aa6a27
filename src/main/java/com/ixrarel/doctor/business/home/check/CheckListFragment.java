/*
 * Lists the check items from CheckFuncModel.getCheckData() in a two-column grid and sends a tapped
 * item to its check screen. A patient given to newInstance travels through the fragment arguments
 * and is read back in initData, so it stays null when none was given. A tap first passes through a
 * voice permission request, whose callback opens the check page when a patient is known and
 * otherwise pushes the add-patient screen with the chosen item.
 */
package com.ixrarel.doctor.business.home.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.home.adapter.CheckListAdapter;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.business.home.check.other.CheckFuncModel;
import com.ixrarel.doctor.business.home.check.other.SpaceItemDecoration;
import com.ixrarel.doctor.business.urine.UrineDrActivity;
import com.ixrarel.doctor.fui.ffragment.FAddPatientFragment;
import com.ixrarel.doctor.utils.PermissionsUtils;

@TitleName("选择检测项")
public class CheckListFragment extends BaseCheckFragment {
    XRecyclerView mRecycleView;
    private PatientBean patientBean;
    private CheckListAdapter mAdapter;

    /**
     * The patient is stored under the key "patientBean", which initData reads back with the same
     * key; a null patient is allowed and sends click to the add-patient path.
     */
    public static CheckListFragment newInstance(PatientBean patientBean) {
        CheckListFragment checkListActivity = new CheckListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("patientBean", patientBean);
        checkListActivity.setArguments(bundle);
        return checkListActivity;
    }

    @Override
    protected void initData() {
        // Assumes the fragment came from newInstance, since without arguments getArguments()
        // returns null and this line throws.
        patientBean = getArguments().getParcelable("patientBean");
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_check_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mRecycleView = view.findViewById(R.id.check_item_list);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // The list is filled once from CheckFuncModel.getCheckData(), so pull-to-refresh and load-more
        // stay off.
        mRecycleView.setPullRefreshEnabled(false);
        mRecycleView.setLoadingMoreEnabled(false);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 9, 6, 15));
        mAdapter = new CheckListAdapter(getContext(), CheckFuncModel.getCheckData());
        mAdapter.setListener(bean -> click(bean));
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    protected boolean hasBack() {
        return false;
    }

    public void click(CheckItemBean checkItemBean) {
        // Type 1 items end at a toast and never reach the permission request.
        if (checkItemBean.getType() == 1) {
            ToastUtil.showMessage("功能开发中。。。");
            return;
        }

        // The navigation runs inside the callback handed to requestBaiDuVoice, which returns null
        // as its value.
        PermissionsUtils.INSTANCE.requestBaiDuVoice(getActivity(), () -> {
            if (patientBean != null) {
                intoCheckPage(checkItemBean);
            } else {
                Navigate.push(getActivity(), FAddPatientFragment.class, checkItemBean);
            }
            return null;
        });

    }

    /**
     * 点击某个检测项
     *
     * @param checkItemBean
     */
    private void intoCheckPage(CheckItemBean checkItemBean) {
        try {
            // Type 40 records the start with detectStart and then opens UrineDrActivity with
            // action "2"; every other type goes through CheckFragmentUtil.toNext.
            if (checkItemBean.getType() == 40) {
                // 尿检直接跳转
                CheckFragmentUtil.detectStart(checkItemBean,patientBean);
                Intent intent = new Intent(getActivity(), UrineDrActivity.class);
                intent.setAction("2");
                startActivity(intent);
            } else {
                CheckFragmentUtil.toNext(getActivity(), checkItemBean, patientBean);
            }
        } catch (Exception e) {
            // An exception thrown while opening a check is logged and shown as a toast, so the tap
            // does not crash the fragment.
            Log.e("CheckListFragment", "intoCheckPage failed", e);
            ToastUtil.showMessage("页面打开失败");
        }
    }
}
