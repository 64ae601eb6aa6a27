/*
 * Shows one patient's header (photo, name, sex, height, weight) above a date range and a list of
 * past measurement records for the selected check item, and offers sharing and sending those
 * records to a doctor. initData sets the default range, makes the navigation title a dropdown of
 * check items and triggers the first load. Each change of date or check item calls getData, which
 * clears the list and requests CheckHttp.getMonthReport. Its callback refills the adapter,
 * replaces dataListBeans and rebuilds the BluePrintEntity print model that the more menu and the
 * doctor flow read later. startTime, endTime, the inherited checkItemBean and these two results
 * are the state shared across the handlers.
 */
package com.ixrarel.doctor.business.home.check;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norravex.business.health.device.dialog.TestReportShareDialog;
import com.norravex.business.health.entity.BluePrintEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ScreenShotUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.GsonUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.bean.report.BaseData;
import com.ixrarel.doctor.bean.report.ReportDataListBean;
import com.ixrarel.doctor.business.home.adapter.HistoryResultRecordAdapter;
import com.ixrarel.doctor.business.home.check.other.AttentionPopupWindow;
import com.ixrarel.doctor.business.home.check.other.CheckHttp;
import com.ixrarel.doctor.business.home.check.other.HistoryReportPopupWindow;
import com.ixrarel.doctor.business.home.check.other.ReportMoreListener;
import com.ixrarel.doctor.business.home.check.other.SelectCheckItemWindow;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.share.WeiXinHelp;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.CommonTextView;
import com.ixrarel.doctor.widget.MyListView;
import com.ixrarel.doctor.widget.datePicker.DatePickerPopWin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryReportFragment extends BaseCheckFragment implements HistoryResultRecordAdapter.OnStatisticsClickListener, View.OnClickListener {
    RoundedImageView headImage;
    TextView tvName;
    TextView tvSex;
    TextView tvHeight;
    TextView tvWeight;
    MyListView mRecycleView;
    CommonTextView tvStartTime;
    CommonTextView tvEndTime;
    LinearLayout patientInfoLayout;
    ScrollView view;
    RelativeLayout emdata;
    CommonButton chooseDoctor;

    /**
     * Created in initData; getData and the request callback both depend on it, so getData must not
     * run before initData.
     */
    private HistoryResultRecordAdapter mAdapter;

    private HistoryReportPopupWindow mPopupWindow;

    /**
     * Query range in the text form shown on the two date views; it is sent to getMonthReport and
     * to the statistics page.
     */
    private String startTime = "", endTime = "";

    /**
     * Built by initPopWin; its selection callback replaces checkItemBean and reloads.
     */
    SelectCheckItemWindow popupWindow;

    /**
     * Replaced wholesale by each successful response, so it may end up null if the response list
     * is null; both send-to-doctor paths check for null and empty.
     */
    List<ReportDataListBean> dataListBeans = new ArrayList<>();

    /**
     * Stays null until the first response arrives and is rebuilt on every response, so more()
     * passes whichever model is current.
     */
    private BluePrintEntity entity;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_history_report_result;
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);
        headImage = parent.findViewById(R.id.patient_info_head);
        tvName = parent.findViewById(R.id.result_patient_name);
        tvSex = parent.findViewById(R.id.result_patient_sex);
        tvHeight = parent.findViewById(R.id.result_patient_height);
        tvWeight = parent.findViewById(R.id.result_patient_weight);
        mRecycleView = parent.findViewById(R.id.result_report_recycle);
        tvStartTime = parent.findViewById(R.id.start_time);
        tvEndTime = parent.findViewById(R.id.end_time);
        patientInfoLayout = parent.findViewById(R.id.patient_info_layout);
        view = parent.findViewById(R.id.layout_report);
        emdata = parent.findViewById(R.id.emdata);
        chooseDoctor = parent.findViewById(R.id.history_choose_doctor);
        parent.findViewById(R.id.start_time).setOnClickListener(this);
        parent.findViewById(R.id.end_time).setOnClickListener(this);
        parent.findViewById(R.id.history_choose_doctor).setOnClickListener(this);
    }

    @Override
    protected boolean hasBack() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // The end date is today formatted as yyyy-MM-dd, while the start date comes from
        // MyUtil.getDateTime() with no explicit pattern.
        startTime = MyUtil.getDateTime();
        endTime = MyUtil.getDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        NavigationBar bar = Navigate.getInstance(this).getBar();

        bar.setRightIcon(R.mipmap.icon_more_func);
        // The more button gets its icon and listener here, but its layout starts hidden.
        bar.getRightButtonLayout().setVisibility(View.GONE);
        bar.setRightButtonOnClickListener(view -> {
            more();
        });

        if (!TextUtils.isEmpty(patientBean.getHeadImageUrl())) {
            GlideUtils.setImgeView(headImage, patientBean.getHeadImageUrl());
        }
        tvName.setText(patientBean.getName());
        // append keeps any label text the layout already gives these views, so the value follows
        // that prefix.
        tvSex.append(patientBean.getSexString());
        if (patientBean.getWeight() == 0) {
            tvWeight.setVisibility(View.GONE);
        }
        if (patientBean.getHeight() == 0) {
            tvHeight.setVisibility(View.GONE);
        }
        // When both height and weight are hidden, the remaining name line is centred vertically in
        // its RelativeLayout parent.
        if (patientBean.getHeight() == 0 && patientBean.getWeight() == 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)patientInfoLayout.getLayoutParams();

            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            patientInfoLayout.setLayoutParams(lp);
        }

        tvHeight.append(patientBean.getHeight() + "cm");
        tvWeight.append(patientBean.getWeight() + "kg");
        // The adapter starts empty and reports statistics clicks back to this fragment through
        // onStatistics.
        mAdapter = new HistoryResultRecordAdapter(getActivity(), getContext(), new ArrayList<>(), this);
        mRecycleView.setAdapter(mAdapter);

        TextView title = bar.getTitle();
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(getResources().getColor(R.color.color_14af9c));
        title.setBackground(getResources().getDrawable(R.drawable.bg_title));
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_test_arrow_down);
        // setCompoundDrawables draws only with bounds already set, so the arrow is sized to its
        // intrinsic minimum here first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        title.setCompoundDrawablePadding(15);
        title.setCompoundDrawables(null, null, nav_up, null);
        title.setText(checkItemBean.getName());
        // The title gets a 27dp-tall, wrap-width pill centred in the bar.
        LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, MyUtil.dip2px(getContext(), 27));
        pa.gravity = Gravity.CENTER;
        title.setLayoutParams(pa);
        // Built eagerly so the check below can read its data.
        initPopWin(bar);

        title.setOnClickListener(view1 -> {
            if (popupWindow == null) {
                initPopWin(bar);
            }
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });
        // If the window already holds check items, its listener is fired with the first one, which
        // switches the title and item and calls getData.
        if (popupWindow.getData()!=null&&popupWindow.getData().size()>0 ){
            popupWindow.getListener().click(popupWindow.getData().get(0));
        }
        getData();
    }

    private void getData() {
        // Both the shown rows and the cached list are cleared before the request, so old results
        // disappear while the new range or item loads.
        mAdapter.clearData();
        dataListBeans.clear();
        // The first argument is passed as 0; the patient, check item and current range select the
        // records.
        CheckHttp.getMonthReport(0, patientBean, checkItemBean, startTime, endTime, new CheckHttp.HistoryListener() {
            @Override
            public void onSuccess(List<BaseData> data, List<ReportDataListBean> dataListBeans) {

                mAdapter.addData(data);
                // The parameter shadows the field, so the field is set through the outer-class
                // reference.
                HistoryReportFragment.this.dataListBeans = dataListBeans;

                // An empty response still leaves a fresh entity with no title or content.
                entity = new BluePrintEntity();
                if (MyUtil.isEmpty(data)){
                    emdata.setVisibility(View.VISIBLE);
                    mRecycleView.setVisibility(View.GONE);
                    // The choose-doctor button is set to GONE in both branches.
                    chooseDoctor.setVisibility(View.GONE);
                }else {
                    emdata.setVisibility(View.GONE);
                    mRecycleView.setVisibility(View.VISIBLE);
                    chooseDoctor.setVisibility(View.GONE);
                    entity.setTitle("检测结果");
                    // Name, sex and age are joined by two spaces each.
                    String content = patientBean.getName()+"  "+patientBean.getSexString()+"  "+patientBean.getAgeInt();

                    entity.setPatienInfo("患者："+content);
                    entity.setDoctorName("家庭医生："+DoctorInfoConfig.instance().getUserInfo().getNickName());
                    // The measure time shown is that of the first record in the response.
                    entity.setMeasureTime("检测时间："+data.get(0).getTime());
                    // group the print contents by test item
                    Map<String, BluePrintEntity.PrintCheckItem> map = new HashMap<>();
                    for (int i = 0; i < data.size(); i++) {
                        BaseData  datas = data.get(i);
                        // A record with no testNames list carries a single name, result and value;
                        // otherwise testNames, results and values are read as parallel lists by
                        // the same index.
                        if(MyUtil.isEmpty( datas.getTestNames())){
                            BluePrintEntity.Content contents = new BluePrintEntity.Content();
                            contents.setTestName(datas.getTestName());
                            contents.setResult(datas.getResult());
                            contents.setTestValue(datas.getValue());
                            contents.setCheckTime(datas.getTime());
                            if(map.containsKey(datas.getTestItem())){
                                map.get( datas.getTestItem()).getContents().add(contents);
                            }else{
                                BluePrintEntity.PrintCheckItem checkItem = new BluePrintEntity.PrintCheckItem();
                                checkItem.setTestName(data.get(i).getTestName());
                                List<BluePrintEntity.Content> contentList = new ArrayList<>();
                                contentList.add(contents);
                                checkItem.setContents(contentList);
                                checkItem.setReferenceRange(data.get(i).getReferenceRange());
                                map.put(datas.getTestItem(),checkItem);
                            }
                        }else {
                            // Each index gives one Content with the record's shared time, while
                            // the group itself is named from the record's single testName, not
                            // from testNames.
                            for (int j = 0; j < datas.getTestNames().size(); j++){
                                BluePrintEntity.Content contents = new BluePrintEntity.Content();
                                contents.setTestName(datas.getTestNames().get(j));
                                contents.setResult(datas.getResults().get(j));
                                contents.setTestValue(datas.getValues().get(j));
                                contents.setCheckTime(datas.getTime());
                                if(map.containsKey(datas.getTestItem())){
                                    map.get(datas.getTestItem()).getContents().add(contents);
                                }else{
                                    BluePrintEntity.PrintCheckItem checkItem = new BluePrintEntity.PrintCheckItem();

                                    checkItem.setTestName(data.get(i).getTestName());
                                    List<BluePrintEntity.Content> contentList = new ArrayList<>();
                                    contentList.add(contents);
                                    checkItem.setContents(contentList);
                                    checkItem.setReferenceRange(data.get(i).getReferenceRange());
                                    map.put(datas.getTestItem(),checkItem);
                                }
                            }
                        }
                    }

                    entity.setPrintContent(map);
                }
            }
        });
    }

    @Override
    public void onStatistics(int position, String name, int testItem) {
        // Opens the statistics page titled with the item name plus a fixed suffix, passing the
        // test item as text and the current date range.
        WebUtil.toStatistics(getActivity(), name+"折线图", patientBean.getMemberId(), patientBean.getId(), patientBean.getVisitCard(), testItem+"", startTime, endTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start_time:
                // The cast holds because only the two CommonTextView date fields use these ids.
                showTimePopWin((CommonTextView) v,true);
                break;
            case R.id.end_time:
                showTimePopWin((CommonTextView) v,false);
                break;
            case R.id.history_choose_doctor :
                chooseDoctor();
                break;
            default:
                break;
        }
    }

    /**
     * 更多
     */
    private void more() {
        // A new popup is built on each press so it carries the current entity.
        mPopupWindow = new HistoryReportPopupWindow(getActivity(), entity);
        mPopupWindow.setListener(new ReportMoreListener() {
            @Override
            public void onAttention() {
                new AttentionPopupWindow(getActivity()).showAtLocation(getView(), Gravity.CENTER, 0, 0);
            }

            @Override
            public void selectDoctor() {
                if (dataListBeans == null || dataListBeans.size() <= 0) {
                    ToastUtil.showMessage("没有检测数据，不能发送给医生");
                    return;
                }
                // The records go to the doctor-choosing screen as JSON, together with the current
                // check item and patient.
                Navigate.push(getActivity(), ChooseAnalysisDoctorFragment.class, checkItemBean, patientBean, GsonUtil.getInstance().bean2Json(dataListBeans));
            }

            @Override
            public void share() {
                TestReportShareDialog.showDialog(getContext(), shareType -> {
                    try {
                        // Shares a screenshot of the scrolling report view; a shareType of 1
                        // passes true. Any exception ends the share with no message.
                        WeiXinHelp.shareReport(ScreenShotUtils.shootView(view), shareType == 1);
                    } catch (Exception e) {
                        return;
                    }
                });
            }
        });
        // Anchored to the top-right of the fragment view, 3dp in from the right and 68dp down.
        mPopupWindow.showAtLocation(getView(), Gravity.TOP | Gravity.RIGHT, MyUtil.dip2px(getContext(), 3), MyUtil.dip2px(getContext(), 68));
    }

    private void showTimePopWin(CommonTextView view,boolean isStart) {

        // Picking a date updates the tapped field's text and the matching bound, then reloads with
        // the new range.
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getContext(), (year, month, day, dateDesc) -> {
            view.setText(dateDesc);
            if (isStart){
                startTime = dateDesc;
            }else {
                endTime =dateDesc;
            }

            getData();
        }).textConfirm("完成")
                .textCancel("取消")
                .btnTextSize(16)
                .viewTextSize(25)
                .colorCancel(getResources().getColor(R.color.color_00b38b))
                .colorConfirm(getResources().getColor(R.color.color_00b38b))
                .minYear(1900)
                .maxYear(2550)
                .dateChose(MyUtil.getDate(System.currentTimeMillis()/1000,"-","-",""))
                .build();
        pickerPopWin.showPopWin(getActivity());
    }

    private void initPopWin(NavigationBar bar){
        // The lambda's parameter shadows the field, hence the explicit this; the selection also
        // becomes the new title before reloading.
        popupWindow = new SelectCheckItemWindow(getActivity(),patientBean.getMemberId(), checkItemBean -> {
            this.checkItemBean = checkItemBean;

            bar.setTitle(this.checkItemBean.getName());
            getData();
        });
    }

    /**
     * Also used by the choose-doctor button, so it repeats the null and empty checks on the cached
     * records.
     */
    public void chooseDoctor() {
        List<ReportDataListBean> list = this.dataListBeans;
        if (list != null && list.size() > 0) {
            String beans = GsonUtil.getInstance().bean2Json(list);
            // If serialization yields an empty string, the same no-data message is shown instead
            // of navigating.
            if (TextUtils.isEmpty(beans)) {
                ToastUtil.showMessage("没有检测数据，不能发送给医生");
            } else {
                Navigate.push(getActivity(), ChooseAnalysisDoctorFragment.class, checkItemBean, patientBean, beans);
            }
        } else {
            ToastUtil.showMessage("没有检测数据，不能发送给医生");
        }
    }
}
