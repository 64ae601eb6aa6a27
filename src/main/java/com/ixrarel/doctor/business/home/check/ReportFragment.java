/*
 * Shows the result of one check for a patient: it fills a header with the patient's details,
 * requests the measured records through CheckHttp, and lists them in a ResultRecordAdapter. From
 * the same records it builds a print entity and a one-entry report-id list, which the more-actions
 * page and doctor selection use. reportId, entity and dataListBeans are filled only in the
 * request's success callback, so chooseDoctor, deleteReport and the more-actions button depend on
 * that callback having run. checkItemBean, patientBean and valueListBean are inherited from
 * BaseCheckFragment and must be set before initData runs. The buttons open history, delete the
 * report, close every activity except MainActivity, or start the next check.
 */
package com.ixrarel.doctor.business.home.check;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qzc.customdialog.CustomDialog;
import com.norravex.business.health.entity.BluePrintEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ActivityStashManager;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.uitls.GsonUtil;
import com.ixrarel.doctor.MainActivity;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.report.BaseData;
import com.ixrarel.doctor.bean.report.ReportDataListBean;
import com.ixrarel.doctor.bean.save.PreDiabetesBean;
import com.ixrarel.doctor.bean.save.ValueListBean;
import com.ixrarel.doctor.business.home.BloodSugarDataChooseDialog;
import com.ixrarel.doctor.business.home.adapter.ResultRecordAdapter;
import com.ixrarel.doctor.business.home.analysis.AnalysisTipPopupWindow;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.business.home.check.other.CheckHttp;
import com.ixrarel.doctor.business.urine.UrineDrActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.ui.dialog.TipDialog;
import com.ixrarel.doctor.utils.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFragment extends BaseCheckFragment implements View.OnClickListener {

    private AnalysisTipPopupWindow popupWindow;
    /**
     * Corner radius used for both bottom buttons; colorRadio holds eight copies of it and is
     * passed as the corner radii of btn_over's stroke drawables.
     */
    float radio = 80;
    float[] colorRadio = new float[]{radio, radio, radio, radio, radio, radio, radio, radio};

    TextView tvName;
    TextView tvSex;
    TextView tvHeight;
    TextView tvWeight;
    TextView tvItemName;
    TextView tvTime;
    ListView mRecycleView;
    /**
     * Backing list handed to the adapter; it starts empty and grows only through mAdapter.addData
     * in the request callback.
     */
    private List<BaseData> beans = new ArrayList<>();
    /**
     * Stays -1 until the first record's report id arrives and returns to -1 after a successful
     * delete; chooseDoctor and deleteReport refuse to act while it is -1.
     */
    private int reportId = -1;
    /**
     * Print payload rebuilt on each successful request and passed to MoreHandleFragment from the
     * right bar button.
     */
    private BluePrintEntity entity = new BluePrintEntity();

    private ResultRecordAdapter mAdapter;

    /**
     * In the shown code it holds at most one ReportDataListBean, because it is filled only while
     * empty; it is serialized to JSON for doctor selection and the more-actions page.
     */
    private List<ReportDataListBean> dataListBeans = new ArrayList<>();
    private ReportDataListBean reportDataListBean = new ReportDataListBean();
    /**
     * Same list object that is set as reportDataListBean's values, so adding to it changes the
     * serialized report list.
     */
    private List<Integer> ids = new ArrayList<>();
    TextView result_patient_age;
    LinearLayout patientInfoLayout;
    ImageView lookDetail;
    RelativeLayout rl_head_info;
    RoundedImageView headImage;
    Button btn_over;
    Button btn_continue;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_report_result;
    }

    @Override
    protected boolean hasBack() {
        return false;
    }

    /**
     * For check type 40, CheckFragmentUtil.detectStart runs first and then UrineDrActivity opens
     * with action "2". Every other type goes through CheckFragmentUtil.toNext. Exceptions are
     * caught here, so onClick still pops this fragment even if starting fails.
     */
    private void intoCheckPage(PatientBean bean) {
        try{
            if (checkItemBean.getType() == 40){
                CheckFragmentUtil.detectStart(checkItemBean, bean);
                Intent intent = new Intent(getActivity(), UrineDrActivity.class);
                intent.setAction("2");
                startActivity(intent);
            }else{
                CheckFragmentUtil.toNext(getActivity(), checkItemBean, bean);
            }
        }catch (Exception e){

        }
    }

    private void showSugarDialog() {
        // Returns without a dialog if either bean is missing. The dialog appears only when a
        // PreDiabetesBean exists and its needQuery is 1, and it receives the member id as a
        // string.
        if (valueListBean == null || patientBean == null) {
            return;
        }
        PreDiabetesBean bloodSugar = valueListBean.getPreDiabetes();
        if (bloodSugar != null && bloodSugar.getNeedQuery() == 1) {
            BloodSugarDataChooseDialog popupWindow = new BloodSugarDataChooseDialog(getActivity(), String.valueOf(patientBean.getMemberId()), bloodSugar);
            popupWindow.show();
        }
    }

    @Override
    protected void initView(View view) {
        // Base views are bound first; the rest of this method only looks up this layout's own
        // views and styles them.
        super.initView(view);
        headImage = view.findViewById(R.id.patient_info_head);
        tvName = (TextView) view.findViewById(R.id.result_patient_name);
        tvSex = (TextView) view.findViewById(R.id.result_patient_sex);

        result_patient_age = view.findViewById(R.id.result_patient_age);

        tvHeight = (TextView) view.findViewById(R.id.result_patient_height);
        tvWeight = (TextView) view.findViewById(R.id.result_patient_weight);

        tvTime = (TextView) view.findViewById(R.id.result_time);
        tvItemName = (TextView) view.findViewById(R.id.result_check_item_name);
        mRecycleView = (ListView) view.findViewById(R.id.result_report_recycle);
        patientInfoLayout = view.findViewById(R.id.patient_info_layout);
        lookDetail = view.findViewById(R.id.lookDetail);
        rl_head_info = view.findViewById(R.id.rl_head_info);
        btn_over = view.findViewById(R.id.btn_over);
        btn_continue = view.findViewById(R.id.btn_continue);
        // Only these four views send clicks to onClick; lookDetail gets its own listener later,
        // once data arrives.
        view.findViewById(R.id.tv_to_look_history).setOnClickListener(this);
        view.findViewById(R.id.result_delete_report).setOnClickListener(this);
        view.findViewById(R.id.btn_over).setOnClickListener(this);
        view.findViewById(R.id.btn_continue).setOnClickListener(this);
        // White header card with 20-unit rounded corners.
        rl_head_info.setBackgroundDrawable(DrawableUtils.paintCornerDrawable(getResources().getColor(R.color.white),
                20.0F));
        // Two stroke drawables with the same 2-pixel green border differ only in fill, white or
        // transparent_11, and are combined into a pressed-state selector.
        btn_over.setBackgroundDrawable(DrawableUtils.makeDrawablePressedSelector(
                DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.withdraw_green), colorRadio, getResources().getColor(R.color.white)),
                DrawableUtils.paintStrokeCornerDrawable(2, getResources().getColor(R.color.withdraw_green), colorRadio, getResources().getColor(R.color.transparent_11))
        ));
        btn_continue.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getResources().getColor(R.color.theme),getResources().getColor(R.color.withdraw_green),radio));
    }


    /*** 选择发送解读医生*/
    public void chooseDoctor() {
        // -1 means nothing has loaded yet or the report was deleted.
        if (reportId == -1) {
            ToastUtil.showMessage("没有检测数据，不能发送解读");
            return;
        }

        String jsonString = GsonUtil.getInstance().bean2Json(dataListBeans);

        // TextUtils.isEmpty covers both a null and an empty JSON result from the serializer.
        if (TextUtils.isEmpty(jsonString)) {
            ToastUtil.showMessage("没有检测数据，不能发送解读");
            return;
        }
        Navigate.push(getActivity(), ChooseAnalysisDoctorFragment.class, checkItemBean, patientBean, jsonString);
    }

    public void deleteReport() {
        if (reportId == -1) {
            ToastUtil.showMessage("没有要删除的数据");
            return;

        }
        // Deletion happens only after the user confirms. On success the list is cleared and
        // reportId is reset, so a second delete shows the "nothing to delete" toast. The id is
        // sent as text, e.g. 123 becomes "123".
        TipDialog.show(getContext(), "删除该检测数据将无法找回，您确定删除吗？", new TipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CheckHttp.deleteReport(checkItemBean.getType(), reportId + "", new CheckHttp.DeleteListener() {
                    @Override
                    public void onSuccess() {
                        mAdapter.clearData();
                        reportId = -1;
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The lambda reads entity, dataListBeans and reportId when clicked, not when set up, so it
        // passes whatever the latest request callback stored. setRightGone hides the button
        // straight after, leaving the handler in place.
        Navigate.getInstance(this).getBar().setRightButton(R.mipmap.gengduo, v -> {
            Navigate.push(getActivity(), MoreHandleFragment.class, checkItemBean, patientBean, entity, GsonUtil.getInstance().bean2Json(dataListBeans), reportId);
        });
        Navigate.getInstance(this).getBar().setRightGone();
        Navigate.getInstance(this).getBar().getTitle().setTextColor(Color.parseColor("#464C66"));

        // The head image is loaded only for a non-empty URL; otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(patientBean.getHeadImageUrl())){
            GlideUtils.setImgeView(headImage,patientBean.getHeadImageUrl());
        }
        tvName.setText(patientBean.getName());
        // The sex, height and weight values are appended after any label text the layout already
        // holds. Height 170 appends "170cm".
        tvSex.append(patientBean.getSexString());

        // An empty age string is shown as "0岁"; "45" is shown as "45岁".
        result_patient_age.setText((TextUtils.isEmpty(patientBean.getAgeInt())? "0":patientBean.getAgeInt())+"岁");
        if (patientBean.getWeight() == 0) {
            tvWeight.setVisibility(View.GONE);
        }
        if (patientBean.getHeight() == 0) {
            tvHeight.setVisibility(View.GONE);
        }

        // When both height and weight are zero, both rows are gone, so the remaining info block is
        // centred vertically in its parent.
        if (patientBean.getHeight() == 0 && patientBean.getWeight() == 0){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) patientInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            patientInfoLayout.setLayoutParams(layoutParams);
        }
        // The values are appended even to rows hidden above, which only changes hidden text.
        tvHeight.append(patientBean.getHeight() + "cm");
        tvWeight.append(patientBean.getWeight() + "kg");
        tvItemName.setText(checkItemBean.getName());
        // The header shows today's date as yyyy-MM-dd, while the print entity uses the first
        // record's own time.
        tvTime.setText(MyUtil.getDateTime(System.currentTimeMillis(), "yyyy-MM-dd"));

        // The adapter is created before the request so the callback has somewhere to add records.
        mAdapter = new ResultRecordAdapter(getActivity(), getContext(), beans);
        mRecycleView.setAdapter(mAdapter);
        // The blood-sugar dialog is shown before the data request starts, not after it returns.
        showSugarDialog();//弹出糖尿病询问框

        CheckHttp.requestData(checkItemBean, valueListBean, new CheckHttp.RequestListener() {
            @Override
            public void onSuccess(List<BaseData> list) {
                // A null or empty result leaves reportId at -1 and builds no print data or report
                // list.
                if (list == null || list.size() == 0) {
                    return;
                }
                // warn when these devices report a result measured without a calibrated strip code
                if (list.get(0).getDeviceId() == 47 || list.get(0).getDeviceId() == 37 || list.get(0).getDeviceId() == 38 || list.get(0).getDeviceId() == 33){
                        // valid is checked for null before unboxing. Only an explicit 0 shows the
                        // notice, and the page still renders the records afterwards.
                        if (list.get(0).getValid() != null && list.get(0).getValid() == 0){
                            DialogUtil.showMsgWithClick(getActivity(), "温馨提示", "本次检测结果因未校准试纸CODE而不准确，检测结果无法发送医生解读！",
                                    "我下次一定校准", null);
                        }
                }
                // The detail icon depends only on the first record: it appears when that record
                // has a list of test names, and its dialog shows that record's reference range
                // until the cancel view is tapped.
                if (MyUtil.isEmpty(list.get(0).getTestNames())) {
                    lookDetail.setVisibility(View.GONE);
                } else {
                    lookDetail.setVisibility(View.VISIBLE);
                    lookDetail.setOnClickListener(v -> {
                        CustomDialog customDialog = CustomDialog.with(getActivity())
                                .setLayoutId(R.layout.look_deta_data)
                                .setWidthHeight(-2,-2)
                                .create();
                        TextView loodData = customDialog.findViewById(R.id.loodData);
                        loodData.setText(list.get(0).getReferenceRange());
                        customDialog.setCustomClicks((view1, view2, dialog) -> {
                            if (view1.getId() == R.id.look_cancel){
                                dialog.dismiss();
                            }
                        });
                    });

                }

                mAdapter.addData(list);
                if (list.size() > 0) {
                    // Only the first record's report id is kept, and it is used for deletion,
                    // doctor selection and the report list.
                    reportId = list.get(0).getReportId();
                }
                entity.setTitle("检测结果");
                //设置打印的病患的信息
                String sex = patientBean.getSexString();
                // Fields are joined with two spaces, e.g. name "A", sex "男", age "45" gives "A  男
                // 45".
                String s = patientBean.getName() + "  " + sex + "  " + patientBean.getAgeInt();
                entity.setPatienInfo("患者：" + s);
                entity.setDoctorName("家庭医生：" + DoctorInfoConfig.instance().getUserInfo().getNickName());
                entity.setMeasureTime("检测时间：" + list.get(0).getTime());
                // Groups print rows by testItem. Because it is a HashMap, the order of groups in
                // the printout is not the order the records arrived in.
                Map<String, BluePrintEntity.PrintCheckItem> map = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    BaseData data = list.get(i);
                    BluePrintEntity.Content content;
                    // A record without a name list becomes one Content. A record with one becomes
                    // one Content per name, with values and results taken at the same index j.
                    // Results are set only when that list is non-empty.
                    if (MyUtil.isEmpty(data.getTestNames())) {
                        content = new BluePrintEntity.Content();
                        content.setTestName(data.getTestName());
                        content.setResult(data.getResult());
                        content.setTestValue(data.getValue());
                        content.setCheckTime(data.getTimeString());
                        // The first record of a testItem creates its group and fixes its reference
                        // range; later records with the same testItem only add contents. Two
                        // records with testItem "X" give one group with two rows.
                        if (map.containsKey(data.getTestItem())) {
                            BluePrintEntity.PrintCheckItem item = map.get(data.getTestItem());
                            item.getContents().add(content);
                        } else {
                            BluePrintEntity.PrintCheckItem item = new BluePrintEntity.PrintCheckItem();
                            item.setTestName(data.getTestItem());
                            List contents = new ArrayList<BluePrintEntity.Content>();
                            contents.add(content);
                            item.setContents(contents);
                            item.setReferenceRange(data.getReferenceRange());
                            map.put(data.getTestItem(), item);
                        }
                    } else {
                        // testNames [a, b] with values [1, 2] adds two Content rows, a=1 and b=2,
                        // under the record's testItem.
                        for (int j = 0; j < data.getTestNames().size(); j++) {
                            content = new BluePrintEntity.Content();
                            content.setTestName(data.getTestNames().get(j));
                            if (data.getResults() != null && data.getResults().size() > 0) {
                                content.setResult(data.getResults().get(j));
                            }
                            content.setTestValue(data.getValues().get(j));
                            content.setCheckTime(data.getTimeString());
                            if (map.containsKey(data.getTestItem())) {
                                BluePrintEntity.PrintCheckItem item = map.get(data.getTestItem());
                                item.getContents().add(content);
                            } else {

                                BluePrintEntity.PrintCheckItem item = new BluePrintEntity.PrintCheckItem();
                                item.setTestName(data.getTestItem());
                                List contents = new ArrayList<BluePrintEntity.Content>();
                                contents.add(content);
                                item.setContents(contents);
                                item.setReferenceRange(data.getReferenceRange());
                                map.put(data.getTestItem(), item);

                            }
                        }
                    }
                }
                entity.setPrintContent(map);


                // Only the first successful callback adds the report entry. It uses the check type
                // as device id and a list holding that call's reportId, so a later callback does
                // not add a second entry.
                if (dataListBeans.size() == 0) {
                    ids.add(reportId);
                    reportDataListBean.setDeviceId(checkItemBean.getType());
                    reportDataListBean.setValues(ids);
                    dataListBeans.add(reportDataListBean);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any action runs.
        if (MyUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.result_delete_report:
                deleteReport();
                break;
            case R.id.tv_to_look_history:
                Navigate.push(getActivity(), HistoryReportFragment.class, checkItemBean, patientBean);
                break;

            case R.id.btn_over:
                // Finishes every activity the stash manager tracks except MainActivity, ending
                // this result flow.
                ActivityStashManager.getInstance().finishAllExceptActivity(MainActivity.class);
                break;
            case R.id.btn_continue:
                // The next check starts first, then this fragment is popped, so going back does
                // not return to this result page.
                intoCheckPage(patientBean);
                Navigate.pop(this);
                break;
        }
    }
}
