/*
 * Shows one routine urine test result. onCreate reads token, id and memberId from the launching
 * intent, and getData requests the record's details while a progress dialog is showing. On a
 * successful response, saveData first converts the detail items and uploads them. The result is
 * then shown in the grid adapter and in the analysis and advice text views, and a device data
 * changed event carries the model to listeners. On a failed response, the error message is shown
 * as a toast.
 */
package com.ixrarel.doctor.business.urine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.business.health.HealthHealthNetAdapter;
import com.norravex.business.health.device.adapter.RoutineUrineTestResultAdapter;
import com.norravex.business.health.entity.NiaoResponse;
import com.norravex.common.UserInfoEvent;
import com.norravex.entity.RoutineUrineTestBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.AutoGridView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

import java.util.ArrayList;
import java.util.List;

public class RoutineUrineTestResultActivity extends BaseTitlebarActivity {

    AutoGridView gridView;
    TextView analysis;
    TextView propose;

    /**
     * Set from the intent in onCreate before getData runs. saveData sends it as memberId + "",
     * which turns a missing extra into the text "null".
     */
    String memberId = "";

    private void getData(String token, String id) {

        // The dialog is closed at the end of onResponse for both successful and failed responses.
        ProgressDialogUtil.showProgressDialog(this);
        Handler_Http.enqueue(HealthHealthNetAdapter.NIAO.getDetails(token, id), new JsonCallback<NiaoResponse>() {
            @Override
            public void onResponse(NiaoResponse response) {
                if (response.isSuccess()) {

                    saveData(response);

                    // Parses the model again from the same response that saveData has already
                    // parsed for the upload.
                    RoutineUrineTestBean model = response.getModel(RoutineUrineTestBean.class);

                    RoutineUrineTestResultAdapter adapter = new RoutineUrineTestResultAdapter(mContext, model);
                    gridView.setAdapter(adapter);

                    analysis.setText(model.getClinical_desc());
                    // The analysis view is enabled only when the clinical description contains
                    // "未发现异常"; any other description leaves it disabled.
                    analysis.setEnabled(model.getClinical_desc().contains("未发现异常"));
                    propose.setText(model.getExpert_advice());

                    //数据改变消息
                    EventBusUtils.post(UserInfoEvent.DEVICE_DATA_CHANGED.setData(model));
                } else
                    showToast(response.getError_msg());
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    private void initView() {
        gridView = findViewById(R.id.grid_view);
        analysis = findViewById(R.id.analysis);
        propose = findViewById(R.id.propose);
    }

    /**
     * Converts every detail item into a ManualRecordBean and uploads the list together with
     * response.getData() and memberId. The annotation silences the lint warning for the unused
     * result of subscribe.
     */
    @SuppressLint("CheckResult")
    private void saveData(NiaoResponse response) {
        if (response.isSuccess()) {
            RoutineUrineTestBean model = response.getModel(RoutineUrineTestBean.class);
            List<ManualRecordBean> data = new ArrayList<>();
            // Each detail item produces exactly one bean. A recognized name sets the key, display
            // name and unit, while an unrecognized name leaves those unset, but the bean still
            // gets status and value and is added. For example, "肌酐" becomes key "creatinine" with
            // unit "mmol/L".
            for (int i = 0; i < model.getDetail_data().size(); i++) {
                RoutineUrineTestBean.DetailDataBean datum = model.getDetail_data().get(i);
                ManualRecordBean manualRecordBean = new ManualRecordBean();
                if (datum.getCname().equals("微量白蛋白")){
                    manualRecordBean.setKey("microalbumin");
                    manualRecordBean.setName("微量白蛋白");
                    manualRecordBean.setUnit("mg/L");
                } else if (datum.getCname().equals("抗坏血酸")){
                    manualRecordBean.setKey("ascorbicAcid");
                    manualRecordBean.setName("抗坏血酸");
                    manualRecordBean.setUnit("mmol/L");
                } else if (datum.getCname().equals("葡萄糖")){
                    manualRecordBean.setKey("grapeAcid");
                    manualRecordBean.setName("葡萄糖");
                    manualRecordBean.setUnit("mmol/L");
                } else if (datum.getCname().equals("肌酐")){
                    manualRecordBean.setKey("creatinine");
                    manualRecordBean.setName("肌酐");
                    manualRecordBean.setUnit("mmol/L");
                } else if (datum.getCname().equals("尿钙")){
                    manualRecordBean.setKey("urinarycalcium");
                    manualRecordBean.setName("尿钙");
                    manualRecordBean.setUnit("mmol/L");
                } else if (datum.getCname().equals("蛋白质")){
                    manualRecordBean.setKey("protein");
                    manualRecordBean.setName("蛋白质");
                    manualRecordBean.setUnit("g/L");
                } else if (datum.getCname().equals("潜血")){
                    manualRecordBean.setKey("occultBlood");
                    manualRecordBean.setName("潜血");
                    manualRecordBean.setUnit("cells/μl");
                } else if (datum.getCname().equals("酸碱度")){
                    manualRecordBean.setKey("ph");
                    manualRecordBean.setName("酸碱度");
                    manualRecordBean.setUnit("");
                } else if (datum.getCname().equals("比重")){
                    manualRecordBean.setKey("specificGravity");
                    manualRecordBean.setName("比重值");
                    manualRecordBean.setUnit("");
                } else if (datum.getCname().equals("胆红素")){
                    manualRecordBean.setKey("bilirubin");
                    manualRecordBean.setName("胆红素");
                    manualRecordBean.setUnit("μmol/L");
                } else if (datum.getCname().equals("尿胆原")){
                    manualRecordBean.setKey("urinaryCalculus");
                    manualRecordBean.setName("尿胆原");
                    manualRecordBean.setUnit("μmol/L");
                } else if (datum.getCname().equals("酮体")){
                    manualRecordBean.setKey("ketone");
                    manualRecordBean.setName("酮体");
                    manualRecordBean.setUnit("mmol/L");
                } else if (datum.getCname().equals("白细胞")){
                    manualRecordBean.setKey("wbc");
                    manualRecordBean.setName("白细胞");
                    manualRecordBean.setUnit("cells/μl");
                } else if (datum.getCname().equals("亚硝酸盐")) {
                    manualRecordBean.setKey("nitrite");
                    manualRecordBean.setName("亚硝酸盐");
                    manualRecordBean.setUnit("μmol/L");
                }
                manualRecordBean.setStatus(datum.getRecord_detail_status());
                manualRecordBean.setValue(datum.getRecord_detail_value());
                data.add(manualRecordBean);
            }
            // The success result is discarded; only a failure is reported, by toasting its
            // message.
            DoctorApiHelper.INSTANCE.saveUrineRoutine(data, response.getData(), memberId + "", false, 2).subscribe(uploadDataResult -> {}, e ->{
                ToastUtil.showMessage(e.getMessage());
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine_urine_test_result);
        // initView has to run after setContentView so that findViewById finds the views, and
        // before getData so that the response callback can fill them.
        initView();

        setTitle(R.string.routine_urine_test_result_title);

        Intent intent = getIntent();
        String token = intent.getStringExtra("token");
        String id = intent.getStringExtra("id");
        memberId = intent.getStringExtra("memberId");
        getData(token, id);
    }
}
