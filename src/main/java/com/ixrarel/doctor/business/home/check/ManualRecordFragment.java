/*
 * Lets the user type in readings for one check item by hand and upload them for the current
 * patient. initView binds the list, the three blood-sugar period buttons and the save button.
 * initData then builds a ManualRecordAdapter from the check item's type and shows the period row
 * only for type 33. On save, onClick rejects the save if any row is empty, and saveData picks the
 * upload call from the item type. On success it pushes ReportFragment with the server result and
 * closes the host activity after a delay. The chosen period lives in xueTangType and only the
 * type-33 upload reads it.
 */
package com.ixrarel.doctor.business.home.check;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.ManualRecordBean;
import com.ixrarel.doctor.bean.save.BloodPressureBean;
import com.ixrarel.doctor.bean.save.BloodSugarBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.ManualRecordAdapter;
import com.ixrarel.doctor.widget.CommonTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads checkItemBean and patientBean inherited from BaseCheckFragment; both must be non-null by
 * the time initData and a save click run, since the adapter and every upload branch dereference
 * them.
 */
public class ManualRecordFragment extends BaseCheckFragment implements View.OnClickListener {

    /**
     * 血糖
     */
    LinearLayout bloodSugarLayout;
    /**
     * 空腹
     */
    CommonTextView kongFu;
    /**
     * With kongFu these form a single-choice group; onClick restyles all three through
     * changeBackground on every tap.
     */
    CommonTextView oneHour;
    CommonTextView twoHour;

    ListView listView;
    private ManualRecordAdapter adapter;
    /**
     * Period code sent as the blood-sugar remark: 11, 12 or 13 after a tap on kongFu, oneHour or
     * twoHour respectively. It starts at 11, so a save with no tap sends 11.
     */
    private int xueTangType = 11;

    public static ManualRecordFragment newInstance() {
        return new ManualRecordFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_only_manual;
    }

    @Override
    protected boolean hasBack() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter receives the item type. listView must already be bound by initView, or
        // setAdapter throws NullPointerException.
        adapter = new ManualRecordAdapter(getContext(), checkItemBean.getType());
        listView.setAdapter(adapter);
        // The row is only ever made visible here, never hidden, so for other types its visibility
        // is whatever the layout declares.
        if (checkItemBean.getType() == 33) {//血糖
            bloodSugarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        listView = view.findViewById(R.id.manual_record_list);
        kongFu = view.findViewById(R.id.manual_xuetang_kongfu);
        oneHour = view.findViewById(R.id.manual_xuetang_hours1);
        twoHour = view.findViewById(R.id.manual_xuetang_hours2);
        bloodSugarLayout = view.findViewById(R.id.manual_layout1);
        view.findViewById(R.id.btn_save_manual_record).setOnClickListener(this);
        view.findViewById(R.id.manual_xuetang_kongfu).setOnClickListener(this);
        view.findViewById(R.id.manual_xuetang_hours1).setOnClickListener(this);
        view.findViewById(R.id.manual_xuetang_hours2).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_manual_record:
                // A true result from the inherited fastClick() ends the tap here, before
                // validation or any upload.
                if (fastClick()) {
                    return;
                }
                List<ManualRecordBean> data = adapter.getData();
                // Validation is all-or-nothing: one blank row, for example one empty entry in a
                // three-row list, stops the save with a toast and nothing is sent.
                for (ManualRecordBean bean : data) {
                    if (TextUtils.isEmpty(bean.getValue())) {
                        ToastUtil.showMessage("数据不能为空！");
                        return;
                    }
                }
                saveData(data);
                break;
            case R.id.manual_xuetang_kongfu:
                // Each period tap stores its code and restyles all three buttons. The tapped one
                // gets the e8f7f5/14af9c pair and the others get f1f1f1/adadad, so exactly one
                // looks selected.
                xueTangType = 11;
                changeBackground(kongFu, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(oneHour, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(twoHour, R.color.color_f1f1f1, R.color.color_adadad);
                break;
            case R.id.manual_xuetang_hours1:
                xueTangType = 12;
                changeBackground(oneHour, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(kongFu, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(twoHour, R.color.color_f1f1f1, R.color.color_adadad);
                break;
            case R.id.manual_xuetang_hours2:
                xueTangType = 13;
                changeBackground(twoHour, R.color.color_e8f7f5, R.color.color_14af9c);
                changeBackground(oneHour, R.color.color_f1f1f1, R.color.color_adadad);
                changeBackground(kongFu, R.color.color_f1f1f1, R.color.color_adadad);
                break;
        }
    }

    /**
     * Both arguments are color resource ids, not ARGB values; they are resolved through
     * getResources() before being applied to background and text.
     */
    private void changeBackground(CommonTextView comm, int bgColor, int textColor) {
        comm.setBackgroundColor(getResources().getColor(bgColor));
        comm.setTextColor(getResources().getColor(textColor));
    }

    /**
     * Dispatches on the check item type. Each handled branch builds a request and subscribes to
     * it. On success it pushes ReportFragment with checkItemBean, patientBean and the returned
     * result, then schedules finish(). On error it only shows the throwable's message, so the
     * screen stays open and the user can press save again. A type with no matching case sends
     * nothing.
     */
    private void saveData(List<ManualRecordBean> data) {
        switch (checkItemBean.getType()) {
            case 31://体重
                double weight;
                try {
                    // Only the first row is read as the weight: "72.5" parses to 72.5, while text
                    // such as "abc" throws NumberFormatException and ends the save with a toast.
                    weight = Double.valueOf(data.get(0).getValue());
                } catch (NumberFormatException e) {
                    showToast("体重不合理");
                    return;
                }
                // The accepted range is open at both ends: 0 and 1000 are rejected, 0.1 and 999.9
                // pass. The raw rows, not the parsed number, are what gets uploaded.
                if (weight <= 0 || weight >= 1000) {
                    showToast("体重不合理");
                    return;
                }
                DoctorApiHelper.INSTANCE.saveWeight(data, "" + patientBean.getMemberId(), checkItemBean.isVisitCard(), 1)
                        .subscribe( bean-> {
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean, bean);
                            finish();
                        }, e-> {
                            LogUtils.e(e.getMessage());
                            ToastUtil.showMessage(e.getMessage());
                        });
                break;
            case 32://血压
                // Blood pressure goes up as one BloodPressureBean filled from the rows by key.
                // Rows with other keys are ignored, and a missing key leaves its field unset.
                List<BloodPressureBean> list = new ArrayList<>();
                BloodPressureBean bean = new BloodPressureBean();
                for (int i = 0; i < data.size(); i++) {
                    // getKey() is dereferenced, so every row needs a non-null key in this branch.
                    if (data.get(i).getKey().equals("systolicPressure")) {
                        bean.setSystolicPressure(data.get(i).getValue());
                    } else if (data.get(i).getKey().equals("diastolicPressure")) {
                        bean.setDiastolicPressure(data.get(i).getValue());
                    } else if (data.get(i).getKey().equals("heartRate")) {
                        bean.setHeartRate(data.get(i).getValue());
                    }
                }
                // Source 1 and a timestamp in whole seconds are stamped on the bean; dividing
                // currentTimeMillis by 1000 drops the milliseconds, e.g. 5123 ms becomes 5.
                bean.setSource(1);
                bean.setTime(System.currentTimeMillis() / 1000);
                list.add(bean);
                DoctorApiHelper.INSTANCE.saveBloodPressure(list, "" + patientBean.getMemberId(),checkItemBean.isVisitCard())
                        .subscribe( listResult->{
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,listResult);
                            finish();
                        },throwable-> {
                            ToastUtil.showMessage(throwable.getMessage());
                        });
                break;
            case 33://血糖
                List<BloodSugarBean> xueTangList = new ArrayList<>();
                BloodSugarBean xuetang = new BloodSugarBean();
                for (int i = 0; i < data.size(); i++) {
                    // Only rows keyed bloodSugar are kept; if several match, the last one wins.
                    if (data.get(i).getKey().equals("bloodSugar")) {
                        xuetang.setBloodSugar(data.get(i).getValue());
                    }
                }
                // The period chosen with the three buttons travels in the remark field.
                xuetang.setRemark(xueTangType);
                xuetang.setSource(1);
                xuetang.setTime(System.currentTimeMillis() / 1000);
                xueTangList.add(xuetang);
                // Unlike the other uploads, this call passes an empty string as its last argument
                // instead of 1.
                DoctorApiHelper.INSTANCE.saveBloodSugar(xueTangList, "" + patientBean.getMemberId(), checkItemBean.isVisitCard(),"")
                        .subscribe( listResult->{
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,listResult);
                            finish();
                        }, throwable-> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 34://血氧
                 DoctorApiHelper.INSTANCE.saveBloodOxygen(data, "" + patientBean.getMemberId(),checkItemBean.isVisitCard(),1)
                        .subscribe( listResult -> {
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,listResult);
                            finish();
                        },
                        throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 35://心率
                DoctorApiHelper.INSTANCE.saveHeartRate(data, "" + patientBean.getMemberId(),checkItemBean.isVisitCard(),1)
                        .subscribe( listResult -> {
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,listResult);
                            finish();
                        },
                        throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 36:
                break;
            case 37://尿酸检查
                DoctorApiHelper.INSTANCE.saveUricAcid(data, "" + patientBean.getMemberId(),checkItemBean.isVisitCard(),1)
                        .subscribe( listResult -> {
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,listResult);
                            finish();
                        },
                        throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 38://血胆固醇检查
                DoctorApiHelper.INSTANCE.saveCholesterol(data, "" + patientBean.getMemberId(),checkItemBean.isVisitCard(),1)
                        .subscribe( listResult -> {
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,listResult);
                            finish();
                        },
                        throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 47://血酮检查
                DoctorApiHelper.INSTANCE.saveBloodKetone(data, "" + patientBean.getMemberId(),checkItemBean.isVisitCard(),1)
                        .subscribe( cardResult -> {
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,cardResult);
                            finish();
                        },
                        throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 39://肺功能检查
                DoctorApiHelper.INSTANCE.savePulmonaryFunc(data, "" + patientBean.getMemberId(),checkItemBean.isVisitCard(),1)
                        .subscribe( cardResult -> {
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,cardResult);
                            finish();
                        },
                        throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
            case 40:
                // This call takes the member id twice, once as a string and once as the raw value.
                DoctorApiHelper.INSTANCE.saveUrineRoutine(data, "" + patientBean.getMemberId(), patientBean.getMemberId(),checkItemBean.isVisitCard(),1)
                        .subscribe( cardResult -> {
                            Navigate.push(getActivity(), ReportFragment.class, checkItemBean, patientBean,cardResult);
                            finish();
                        },
                        throwable -> ToastUtil.showMessage(throwable.getMessage()));
                break;
        }

    }

    /**
     * Closes the host activity 1500 ms later rather than at once. The no-argument Handler binds to
     * the calling thread's Looper, so finish() must be called on a thread that has one. The null
     * and isFinishing checks cover a fragment that has been detached, or an activity already
     * closing, by the time the delay ends.
     */
    private void finish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        }, 1500);
    }
}
