/*
 * Shows one patient's header details and a list of check results for a date range, filtered by a
 * check item picked from a popup that opens when the navigation bar title is tapped. initData
 * relies on the views, bar and adapter that initView sets up, and then triggers the first load.
 * Every change of filter or date ends in getData, which clears the list and sends a new request. A
 * sequence counter makes sure only the newest reply fills the adapter. Each non-empty reply is
 * also turned into a BluePrintEntity of printable text lines.
 */
package com.ixrarel.doctor.business.patientManage;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norravex.business.health.entity.BluePrintEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.WebUtil;
import com.ixrarel.doctor.base.activity.Navigate;
import com.norravex.widget.NavigationBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.report.BaseData;
import com.ixrarel.doctor.bean.report.ReportDataListBean;
import com.ixrarel.doctor.business.home.adapter.HistoryResultRecordAdapter;
import com.ixrarel.doctor.business.home.check.other.CheckHttp;
import com.ixrarel.doctor.business.home.check.other.OnItemListener;
import com.ixrarel.doctor.business.home.check.other.SelectCheckItemWindow;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.widget.CommonButton;
import com.ixrarel.doctor.widget.CommonTextView;
import com.ixrarel.doctor.widget.MyListView;
import com.ixrarel.doctor.widget.datePicker.DatePickerPopWin;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者健康检测模块
 */

public class ReportFragment extends BaseFragment implements HistoryResultRecordAdapter.OnStatisticsClickListener, View.OnClickListener {
    /**
     * The view fields below, and bar, are only assigned in initView by id lookup, so they are null
     * before it runs.
     */
    LinearLayout patientInfoLayout;

    RoundedImageView headImage;


    TextView tvName;

    TextView tvSex;

    TextView tvHeight;

    TextView tvWeight;

    MyListView mRecycleView;

    CommonTextView tvStartTime;

    CommonTextView tvEndTime;

    CommonButton chooseDoctor;
    RelativeLayout emdata;

    /**
     * Created at most once, in initSelectPop. It stays null until then, so showPopWinow does
     * nothing before that point.
     */
    SelectCheckItemWindow popupWindow;

    private PatientBean patientBean;
    private HistoryResultRecordAdapter mAdapter;
    /**
     * Current check-item filter sent with every request. initData sets it to a "全部" item with -1
     * ids, and popup picks replace it.
     */
    private CheckItemBean checkItemBean;
    /**
     * Date bounds sent as the request range and passed on to the statistics page. The date picker
     * callbacks overwrite them.
     */
    private String startTime = "";
    private String endTime = "";
    NavigationBar bar;


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_history_report_result;
    }

    public ReportFragment() {
    }


    /**
     * Rebuilt from scratch on every non-empty reply and left unchanged when a reply is empty.
     */
    private BluePrintEntity entity;
    List<ReportDataListBean> dataListBeans;
    /**
     * Incremented on each getData call. A callback drops its reply unless its captured value still
     * matches, so only the latest request reaches the list. Example: a filter change sends request
     * 1 and a date change sends request 2; if reply 1 arrives last, 1 != 2 and it is ignored.
     */
    private int requestSeq;

    private void getData() {
        // Cleared at once, so rows from the previous filter or range are not shown while the new
        // request is pending.
        mAdapter.clearData();
        final int seq = ++requestSeq;
        Log.e("CheckHttp", "getData");
        // The callback gets the result rows (list) and a second list (list1), which is stored in
        // dataListBeans.
        CheckHttp.getMonthReport(1, patientBean, checkItemBean, startTime, endTime, (list, list1) -> {
            if (seq != requestSeq) {
                return;
            }
            mAdapter.addData(list);
            // The empty placeholder is hidden first and shown again in the else branch when the
            // row list is empty.
            emdata.setVisibility(View.GONE);
            dataListBeans = list1;
            if (!MyUtil.isEmpty(list)) {
                emdata.setVisibility(View.GONE);
                entity = new BluePrintEntity();
                entity.setTitle("检测结果");
                String s = patientBean.getName() + "  " + patientBean.getSexString() + "  " + patientBean.getAgeInt();
                entity.setPatienInfo("患者：" + s);
                entity.setDoctorName("家庭医生：" + DoctorInfoConfig.instance().getUserInfo().getNickName());
                // The measure time is taken from the first row only.
                entity.setMeasureTime("检测时间：" + list.get(0).getTime());
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    BaseData data = list.get(i);
                    // A row holds either a single test (testName/value/result) or parallel lists
                    // read at the same index, and values and results must be at least as long as
                    // testNames. Example: names [A, B] give the lines "A   v0   r0" and "B   v1
                    // r1".
                    if (MyUtil.isEmpty(data.getTestNames())) {
                        strings.add(data.getTestName() + "   " + data.getValue() + "   " + data.getResult());
                    } else {
                        for (int s1 = 0; s1 < data.getTestNames().size(); s1++) {
                            strings.add(data.getTestNames().get(s1) + "   " + data.getValues().get(s1) + "   " + data.getResults().get(s1));
                        }
                    }
                }
                entity.setResult(strings);

            } else {
                emdata.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Sets the title to "全部" and builds the popup once for the patient's memberId. A pick stores
     * the item, shows its name in the title and reloads the data. Later calls keep the existing
     * window and its listener.
     */
    private void initSelectPop(NavigationBar bar) {
        bar.setTitle("全部"); // 显示 选择框
        if (popupWindow == null) {
            popupWindow = new SelectCheckItemWindow(getActivity(), patientBean.getMemberId(), new OnItemListener() { // 需要 memberId
                @Override
                public void click(CheckItemBean name) {
                    checkItemBean = name;
                    // 显示 选择的 意图    name
                    bar.setTitle(checkItemBean.getName());
                    getData();
                }
            });
        }

    }

    // 监听 按钮  展示 弹窗
    private void showPopWinow() {
        if (popupWindow != null) {
            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }
    }


    //弹出时间选择
    private void showTimePopWin(final CommonTextView commonTextView, final boolean isStart) {
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getContext(), (year, month, day, dateDesc) -> {
            commonTextView.setText(dateDesc);
            if (isStart) {
                startTime = dateDesc;
            } else {
                endTime = dateDesc;
            }
            getData();
        })
                .textConfirm("完成").textCancel("取消")
                .btnTextSize(16).viewTextSize(25)
                .colorCancel(getResources().getColor(R.color.color_00b38b))
                .colorConfirm(getResources().getColor(R.color.color_00b38b))
                .minYear(1900) //最小年限
                .maxYear(2550) // 最大年限
                .dateChose(MyUtil.getDate(System.currentTimeMillis() / 1000, "-", "-", "")) // 日期选择
                .build();
        pickerPopWin.showPopWin(getActivity());
    }

    @Override
    protected void initData() {
        // Both bounds get default values; the end is today's date formatted as yyyy-MM-dd.
        startTime = MyUtil.getDateTime();
        endTime = MyUtil.getDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        // The first navigation argument must be a PatientBean, or this cast throws.
        patientBean = (PatientBean) Navigate.getInstance(this).getArgs()[0];
        LogUtils.e(patientBean.getMemberId());
        chooseDoctor.setVisibility(View.GONE);


        Navigate.getInstance(this).getBar().getTitle();

        if (!TextUtils.isEmpty(patientBean.getHeadImageUrl())) {
            GlideUtils.setImgeView(headImage, patientBean.getHeadImageUrl());
        }
        tvName.setText(patientBean.getName());
        // append adds the value after whatever label text the layout already gives these views.
        tvSex.append(patientBean.getSexString());

        if (patientBean.getWeight() == 0) {
            tvWeight.setVisibility(View.GONE);
        }

        if (patientBean.getHeight() == 0) {
            tvHeight.setVisibility(View.GONE);
        }

        // With both height and weight hidden, the info block is centred vertically. The cast
        // requires its parent to be a RelativeLayout.
        if (patientBean.getHeight() == 0 && patientBean.getWeight() == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) patientInfoLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            patientInfoLayout.setLayoutParams(layoutParams);
        }
        // Still appended when the views are hidden, so the text is correct if they are shown
        // later.
        tvHeight.append(patientBean.getHeight() + "cm");
        tvWeight.append(patientBean.getWeight() + "kg");

        // Tries to select the popup's first item through its own listener. Any exception is only
        // logged, so the rest of setup still runs.
        try {
            Log.e("Frosty", "begin ");
            popupWindow.getListener().click(popupWindow.getmAdapter().getData().get(0));
            Log.e("Frosty", "end ");
        } catch (Exception e) {
            Log.e("Frosty", "Exception" + e.getMessage());
        }


        // The title and filter are reset to "全部" after the popup is set up, so the first load is
        // unfiltered.
        initSelectPop(bar);// 初始化 listener
        checkItemBean = new CheckItemBean(-1, "全部", -1);
        getData();
    }

    @Override
    protected void initView(View root) {
        // Looks up the views and restyles the shared bar title as a 15sp, 27dp-high drop-down with
        // an arrow on its right. Tapping the title opens the item popup. Creates the adapter with
        // this fragment as its statistics listener.
        headImage = root.findViewById(R.id.patient_info_head);
        tvName = root.findViewById(R.id.result_patient_name);
        tvSex = root.findViewById(R.id.result_patient_sex);
        tvHeight = root.findViewById(R.id.result_patient_height);
        tvWeight = root.findViewById(R.id.result_patient_weight);
        mRecycleView = root.findViewById(R.id.result_report_recycle);
        tvStartTime = root.findViewById(R.id.start_time);
        tvEndTime = root.findViewById(R.id.end_time);
        patientInfoLayout = root.findViewById(R.id.patient_info_layout);

        chooseDoctor = root.findViewById(R.id.history_choose_doctor);
        emdata = root.findViewById(R.id.emdata);

        root.findViewById(R.id.start_time).setOnClickListener(this);
        root.findViewById(R.id.end_time).setOnClickListener(this);

        bar = Navigate.getInstance(this).getBar();
        TextView tvTitle = bar.getTitle();

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(getResources().getColor(R.color.color_14af9c));
        tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_title));


        // 下拉箭头显示在标题文字右侧
        Drawable drawable = getResources().getDrawable(R.drawable.icon_test_arrow_down);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());

        tvTitle.setCompoundDrawablePadding(15);
        tvTitle.setCompoundDrawables(null, null, drawable, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, MyUtil.dip2px(getContext(), 27));
        layoutParams.gravity = Gravity.CENTER;

        tvTitle.setLayoutParams(layoutParams);

        tvTitle.setOnClickListener(v -> {
            showPopWinow();
        });
        // Starts empty; getData fills it.
        mAdapter = new HistoryResultRecordAdapter(getActivity(), getContext(), new ArrayList<>(), this);
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Both date views open the same picker, and the flag chooses which bound is updated.
        switch (v.getId()) {
            case R.id.start_time:
                showTimePopWin((CommonTextView) v, true);
                break;
            case R.id.end_time:
                showTimePopWin((CommonTextView) v, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStatistics(int code, String title, int measureType) {
        // Opens the chart page with the row title plus "折线图", the patient's identifiers, the
        // measure type as a string and the current date range.
        WebUtil.toStatistics(getActivity(), title + "折线图",patientBean.getMemberId(), patientBean.getId(),patientBean.getVisitCard(),  measureType + "", startTime, endTime);
    }

}
