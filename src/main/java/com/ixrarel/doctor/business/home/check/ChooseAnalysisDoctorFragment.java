/*
 * Lists doctors page by page, filtered by the name typed in the search box, and sends the current
 * check report to the doctor the user taps. The initial load, pull refresh, load-more and search
 * all go through requestData, which reads the shared pageIndex and doctorName. Refresh and search
 * reset pageIndex to 1, so the adapter is cleared before the new first page is added. A successful
 * send closes the host activity.
 */
package com.ixrarel.doctor.business.home.check;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.bean.DoctorBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.ChooseDoctorAdapter;
import com.norravex.kits.utils.KeyBoardUtils;
import com.ixrarel.doctor.utils.MyUtil;

@TitleName("选择解读医生")
public class ChooseAnalysisDoctorFragment extends BaseCheckFragment {

    XRecyclerView mRecycleView;
    EditText etSearch;

    private ChooseDoctorAdapter mAdapter;
    /**
     * Starts empty, so the first load requests page 1 with an empty name.
     */
    private String doctorName = "";
    /**
     * 1-based page for the next request; refresh and search reset it to 1, and requestData
     * advances it only after a non-empty page.
     */
    private int pageIndex = 1;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_choose_analysis_doctor;
    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected boolean hasBack() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        requestData();
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mRecycleView = (XRecyclerView) v.findViewById(R.id.report_choose_doctor);
        etSearch = ((EditText) v.findViewById(R.id.choose_doctor_et_search));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setPullRefreshEnabled(true);
        mRecycleView.setLoadingMoreEnabled(true);
        mAdapter = new ChooseDoctorAdapter(getContext());
        mRecycleView.setAdapter(mAdapter);
        // Tapping a row sends the report to that doctor at once, with no confirmation step.
        mAdapter.setOnItemClickListener(bean -> {
            sendAnalysis(bean);
        });

        etSearch.setOnKeyListener((v1, keyCode, event) -> {
            // Only the key-up of Enter is handled and consumed by returning true; every other key
            // event returns false and falls through to the EditText.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {  // 修改回车键功能
                // 按回车键要执行的操作
                KeyBoardUtils.closeKeyboard(getActivity());
                // doctorName is stored before the emptiness check, so an empty box still clears
                // the filter that later refresh and load-more calls use, even though no request is
                // made here.
                doctorName = etSearch.getText().toString();
                if (MyUtil.isEmpty(doctorName)) {
                    ToastUtil.showMessage("请输入医生名称");
                } else {
                    pageIndex = 1;
                    requestData();
                }
                return true;
            }
            return false;
        });

        mRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                requestData();
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses pageIndex as it is; after an empty page it was not advanced, so
                // the same page is requested again.
                requestData();
            }
        });
    }

    private void requestData() {
        DoctorApiHelper.INSTANCE.getSelectDoctorList(pageIndex, doctorName).subscribe(doctorBeans -> {
                    // Page 1 replaces the list: a search sets pageIndex to 1, old rows are cleared
                    // and new rows added, and pageIndex becomes 2 if any arrived.
                    if (pageIndex == 1) {
                        mAdapter.clearData();
                    }

                    if (doctorBeans.size() > 0) {
                        pageIndex++;
                    }
                    mAdapter.addData(doctorBeans);
                    // Called on both success and error so the loading indicator always stops.
                    mRecycleView.refreshComplete();
                }, throwable -> {
                    mRecycleView.refreshComplete();
                    ToastUtil.showMessage(throwable.getMessage());
                }
        );
    }

    private void sendAnalysis(DoctorBean bean){
        // The navigation args must hold at least three entries with a String in slot 2; it is sent
        // with the chosen doctor's id and the inherited patient member id and visit-card flag.
        Object[] obj = Navigate.getInstance(this).getArgs();
        DoctorApiHelper.INSTANCE.sendReport(bean.getId(),patientBean.getMemberId()+"",checkItemBean.isVisitCard(),(String)obj[2]).subscribe(entity -> {
            if (!entity.isSuccess()){
                ToastUtil.showMessage(entity.getMessage());
            }else {
                ToastUtil.showMessage("发送成功");
                // Only a success response closes the activity; a failed one shows the server
                // message and keeps the list open.
                getActivity().finish();
            }

        },e->{
            ToastUtil.showMessage(e.getMessage());
        });
    }

}
