/*
 * Result screen for the urine test. It reads the "token" and "id" extras set by the capture screen
 * and asks the server for that record's details. On success it fills the grid adapter with the
 * returned bean, shows the clinical description and expert advice, and posts
 * UserInfoEvent.DEVICE_DATA_CHANGED with the bean through EventBusUtils. On failure it shows only
 * the server's error message. The progress dialog closes after either outcome.
 */
package com.norravex.business.health.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.HealthHealthNetAdapter;
import com.norravex.business.health.device.adapter.RoutineUrineTestResultAdapter;
import com.norravex.business.health.entity.NiaoResponse;
import com.norravex.common.UserInfoEvent;
import com.norravex.entity.RoutineUrineTestBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.callback.JsonCallback;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.AutoGridView;
import com.ixrarel.doctor.R;

/**
 * 尿常规检测界面_检测结果
 *
 */

public class RoutineUrineTestResultActivity extends BaseTitlebarActivity {
    @BindView(R.id.analysis)
    TextView analysis;
    @BindView(com.norravex.R.id.grid_view)
    AutoGridView gridView;
    @BindView(R.id.propose)
    TextView propose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norravex.R.layout.activity_routine_urine_test_result);
        ButterKnife.bind(this);
        setTitle(com.norravex.R.string.routine_urine_test_result_title);
        Intent intent = getIntent();
        // Both extras come from RoutineUrineTestActivity's btn2 handler once an upload has
        // succeeded.
        getData(intent.getStringExtra("token"),intent.getStringExtra("id"));
    }

    private void getData(String token,String id) {
        ProgressDialogUtil.showProgressDialog(this);
        Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.getDetails(token,id),new JsonCallback<NiaoResponse>() {
            @Override
            public void onResponse(NiaoResponse response) {
                if(response.isSuccess()){
                    // The bean feeds the grid adapter and both text views below.
                    RoutineUrineTestBean bean = response.getModel(RoutineUrineTestBean.class);
                    RoutineUrineTestResultAdapter adapter = new RoutineUrineTestResultAdapter(mContext,bean);
                    gridView.setAdapter(adapter);
                    analysis.setText(bean.getClinical_desc());
                    // The analysis view is enabled only when the description contains the text
                    // "未发现异常", so its enabled state marks that case.
                    analysis.setEnabled(bean.getClinical_desc().contains("未发现异常"));
                    propose.setText(bean.getExpert_advice());
                    // Sends the bean through UserInfoEvent.DEVICE_DATA_CHANGED for any
                    // subscribers.
                    EventBusUtils.post(UserInfoEvent.DEVICE_DATA_CHANGED.setData(bean));
                }else {
                    showToast(response.getError_msg());
                }
                ProgressDialogUtil.closeProgressDialog();

            }
        });
    }
}
