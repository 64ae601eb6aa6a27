/*
 * Shows the detail screen for one measurement check record and lets a doctor write and send an
 * opinion on it. initData reads the navigation arguments (a type code, a MeasureResultEntity and
 * an optional boolean), fills the patient header and shows or hides sections by type, then calls
 * requestData. requestData posts the record id, parses the reply and turns every detect-data entry
 * into an AnalyserReportDetailBean through getCheckBaseData. Only after that does it bind the list
 * with sticky headers through initAdapter and set whether the opinion can be edited. The patient
 * id kept from that reply drives the chat, call and phone actions in onClick. sendOpinion checks
 * the text and hands it to SendAnalyserResultDialog, and a bus event closes the screen.
 */
package com.ixrarel.doctor.business.home.analysis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qzc.customdialog.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.MeasureResultEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.DoctorApplication;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.AnalyserReportDetailBean;
import com.ixrarel.doctor.bean.CheckBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.AnalyserReportDetailAdapter;
import com.ixrarel.doctor.business.home.adapter.CheckItemAdapter;
import com.ixrarel.doctor.business.message.rongyun.RongForwordHelper;
import com.ixrarel.doctor.business.patientManage.PatientInfoFragment;
import com.ixrarel.doctor.business.practice.bean.AnalyserCaseBean;
import com.ixrarel.doctor.db.TestItemCodeAndNameUtil;
import com.ixrarel.doctor.fui.bean.FollowUpDoctorSelectBean;
import com.ixrarel.doctor.okhttp.ApiCallback;
import com.ixrarel.doctor.okhttp.ApiHttp;
import com.ixrarel.doctor.ui.dialog.SendAnalyserResultDialog;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongVoIPIntent;
import io.rong.callkit.util.CallKitUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import qdx.stickyheaderdecoration.NormalDecoration;

/**
 * @function 复核报告
 */
@TitleName("解读报告")
public class RecheckReportFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Builds one report row from a single detect-data record by parsing its detectData JSON and,
     * if present, its unitResult JSON. Each data key except hemoglobin and type is looked up for a
     * display name, and keys with no name are dropped. For example, data {"glu":"5.6"} with units
     * {"glu":"mmol/L"} gives value "5.6mmol/L" under the looked-up name. Null input returns null.
     * If parsing throws, the bean keeps only its device id because the setters after the loop are
     * skipped.
     */
    public static AnalyserReportDetailBean getCheckBaseData(CheckBean.ObjectBean.DetectDatasBean._$32Bean checkData) {
        if (null == checkData) {
            return null;
        }
        AnalyserReportDetailBean reportData = new AnalyserReportDetailBean(checkData.getDeviceId() + "");
        List<String> strings = new ArrayList<>();
        List<String> valueList = new ArrayList<>();
        List<String> resultList = new ArrayList<>();
        try {
            JSONObject dataJson = new JSONObject(checkData.getDetectData());
            JSONObject unitJson = null;
            // Units are optional; an empty unitResult leaves unitJson null, and values are then
            // stored without a unit.
            if (!TextUtils.isEmpty(checkData.getUnitResult())) {
                unitJson = new JSONObject(checkData.getUnitResult());
            }
            Iterator keys = dataJson.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();

                if (key.equals("hemoglobin") || key.equals("type")) {
                    continue;
                }
                // A new lookup helper is created for every key. A key whose name lookup comes back
                // empty adds nothing to any of the three lists.
                String name = new TestItemCodeAndNameUtil(DoctorApplication.getInstance()).queryCNName(key);
                if (!TextUtils.isEmpty(name)) {
                    strings.add(name);
                    if (unitJson != null) {
                        // optString gives an empty string for a key missing from the unit JSON, so
                        // such a value simply has no suffix.
                        valueList.add(dataJson.optString(key) + unitJson.optString(key));
                    } else {
                        valueList.add(dataJson.optString(key));
                    }
                    // Results are added only when the map exists, so resultList can be empty while
                    // the name and value lists are filled. A key missing from the map adds a null
                    // entry, which keeps the list in step with the names.
                    if (checkData.getIntelligentResultMap() != null) {
                        resultList.add(checkData.getIntelligentResultMap().get(key));
                    }
                }
            }
            // The lists are attached only after the loop has finished, so a half-parsed record
            // never exposes partial lists.
            reportData.setNameList(strings);
            reportData.setResultList(resultList);
            reportData.setValueList(valueList);
            reportData.setSource(checkData.getSource());
            reportData.setTime(MyUtil.getDateTime(checkData.getCreateTime(), "yyyy-MM-dd HH:mm"));
            reportData.setReferenceRange(checkData.getReferenceRange());
            reportData.setCheckName(checkData.getDeviceName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reportData;
    }

    /**
     * The layout inflated for this fragment; initView looks up every view below in it by id.
     */
    @Override
    protected int getViewLayout() {
        return R.layout.activity_recheck_report;
    }

    /**
     * These view fields are assigned in initView with findViewById and are used by the request
     * callbacks and the click handlers.
     */
    RecyclerView checkDataList;
    TextView analyserOpinion;
    TextView sendOpinion;
    TextView checkProject;
    TextView checkDoctor;
    TextView patientName;
    CircleImageView patientHeader;
    TextView lookDetail;
    TextView callVideo;
    TextView callAudio;
    TextView callImg;
    LinearLayout ll_AVContainer;
    RecyclerView recycler;
    CircleImageView head;
    TextView tvName;
    TextView tvPrefessior;
    TextView tvHospital;
    TextView anyTime;
    TextView tvRecheckTime;
    TextView tipOpinion;
    ImageView ivPic;
    LinearLayout llEcg;
    LinearLayout llFenxi;
    TextView analysisTime;
    TextView analysisTitle;
    LinearLayout analysis_time_layout;
    LinearLayout analysis_doctor_layout;
    EditText editText;
    LinearLayout ll_health_doctor_select_part;//待分析状体下选择解读医生

    /**
     * The record passed as the second navigation argument; its id is the key for requestData and
     * for the opinion dialog.
     */
    private MeasureResultEntity data;
    /**
     * The opinion text taken from the server reply and placed in the edit box; which JSON field it
     * comes from depends on type and reCheckStatus.
     */
    private String content;
    /**
     * The mode code from the first navigation argument. The shown code branches on the values 0,
     * 1, 2, 3 and 7 to choose the visible sections, editability and validation.
     */
    private int type;
    /**
     * Set only when a third navigation argument is passed; otherwise it stays false.
     */
    private boolean isEcg;
    /**
     * The patient id read from userDto in the reply. Chat, calls and the phone lookup use it, so
     * it is null until requestData has succeeded.
     */
    private String ryId;
    private String ryName;
    /**
     * The rows shared by the list adapter and the header decoration. requestData appends to it
     * before calling initAdapter.
     */
    private List<AnalyserReportDetailBean> beans = new ArrayList<>();
    private int status = 0;
    /**
     * Read from the reply. It chooses between reCheckContent and content, the editability of the
     * box and the boolean passed to the send dialog.
     */
    private int reCheckStatus = 0;//复核状态，0：未复核

    @BindView(R.id.sp_office)
    Spinner sp_office;

    /**
     * The doctor picked in the spinner. sendOpinion requires it, with a positive id, for types 1
     * and 7.
     */
    private FollowUpDoctorSelectBean.SelectionMember currentDoctor;

    /**
     * Looks up every view and registers this fragment as the click listener for six of them, then
     * configures the vertical check-data list.
     */
    @Override
    protected void initView(View view) {
        analysis_time_layout = view.findViewById(R.id.analysis_time_layout);
        analysis_doctor_layout = view.findViewById(R.id.analysis_doctor_layout);
        ll_health_doctor_select_part = view.findViewById(R.id.ll_health_doctor_select_part);
        patientHeader = view.findViewById(R.id.patientHeader);
        patientName = view.findViewById(R.id.patientName);
        lookDetail = view.findViewById(R.id.lookDetail);
        checkProject = view.findViewById(R.id.checkProject);
        checkDoctor = view.findViewById(R.id.checkDoctor);
        checkDataList = view.findViewById(R.id.checkDataList);
        analyserOpinion = view.findViewById(R.id.analyserOpinion);
        sendOpinion = view.findViewById(R.id.sendOpinion);
        analysisTime = view.findViewById(R.id.analysis_time);
        analysisTitle = view.findViewById(R.id.analysisTitle);
        callVideo = view.findViewById(R.id.callVideo);
        callAudio = view.findViewById(R.id.callAudio);
        ll_AVContainer = view.findViewById(R.id.ll_AVContainer);
        recycler = view.findViewById(R.id.recycler);
        head = view.findViewById(R.id.head);
        tvName = view.findViewById(R.id.tv_name);
        tvPrefessior = view.findViewById(R.id.prefessior);
        tvHospital = view.findViewById(R.id.tv_hospital);
        anyTime = view.findViewById(R.id.tv_anytime);
        tvRecheckTime = view.findViewById(R.id.tv_recheck_time);
        editText = view.findViewById(R.id.edit);
        tipOpinion = view.findViewById(R.id.tipOpinion);
        ivPic = view.findViewById(R.id.iv_pic);
        llEcg = view.findViewById(R.id.ll_ecg);
        llFenxi = view.findViewById(R.id.ll_fenxi);

        view.findViewById(R.id.lookDetail).setOnClickListener(this);
        view.findViewById(R.id.sendOpinion).setOnClickListener(this);
        view.findViewById(R.id.callVideo).setOnClickListener(this);
        view.findViewById(R.id.callAudio).setOnClickListener(this);
        view.findViewById(R.id.callTel).setOnClickListener(this);
        view.findViewById(R.id.callImg).setOnClickListener(this);

        callImg = view.findViewById(R.id.callImg);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Nested scrolling is off so the list scrolls with its outer container. A zero change
        // duration removes the change animation when rows are updated.
        checkDataList.setNestedScrollingEnabled(false);
        checkDataList.setLayoutManager(layoutManager);
        checkDataList.getItemAnimator().setChangeDuration(0L);

    }

    /**
     * Binds beans to the list and adds a sticky-header decoration that reads the same list. It
     * must run after requestData has filled beans, because the adapter and the header callbacks
     * index into it by position.
     */
    private void initAdapter() {
        AnalyserReportDetailAdapter adapter = new AnalyserReportDetailAdapter(getActivity(), beans);
        adapter.setHasStableIds(true);
        checkDataList.setAdapter(adapter);
        // The header text for a position is the row's check project, or null when the list is
        // empty or the row has none.
        NormalDecoration decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                if (beans.size() == 0) return null;
                AnalyserReportDetailBean reportDetailBean = beans.get(pos);
                if (reportDetailBean.getCheckProject() != null)
                    return reportDetailBean.getCheckProject();
                return null;
            }
        };
        decoration.setOnDecorationHeadDraw(new NormalDecoration.OnDecorationHeadDraw() {
            @Override
            public View getHeaderView(int pos) {
                // A header view is inflated for each call. Its help icon appears only when the row
                // at that position has a reference range.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_check_title, null);
                TextView tv = view.findViewById(R.id.check_title);
                ImageView btn = view.findViewById(R.id.result_help);
                if (MyUtil.isEmpty(beans.get(pos).getReferenceRange())) {
                    btn.setVisibility(View.GONE);
                } else {
                    btn.setVisibility(View.VISIBLE);
                }
                tv.setText(decoration.getHeaderName(pos));
                return view;
            }
        });

        // Tapping a header opens a dialog showing that row's reference range. Headers without a
        // range do nothing, and the cancel button inside the dialog dismisses it.
        decoration.setOnHeaderClickListener(new NormalDecoration.OnHeaderClickListener() {
            @Override
            public void headerClick(int pos) {
                if (!MyUtil.isEmpty(beans.get(pos).getReferenceRange())) {
                    CustomDialog customDialog = CustomDialog.with(getActivity())
                            .setLayoutId(R.layout.look_deta_data).setWidthHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT).create();
                    TextView tv = customDialog.findViewById(R.id.loodData);
                    tv.setText(beans.get(pos).getReferenceRange());
                    customDialog.setCustomClicks((view, dialogView, dialog) -> {
                        if (view.getId() == R.id.look_cancel) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        checkDataList.addItemDecoration(decoration);
    }

    /**
     * Posts the record id and, on success, parses the same reply twice. Gson fills the
     * analysing-doctor card and the device list, while raw JSONObject access reads the status
     * fields, the detect data and the patient. Failures are reported as a toast.
     */
    @SuppressLint("CheckResult")
    private void requestData() {
        ApiHttp api = new ApiHttp();
        api.put("id", data.getId());
        api.PostByString(RetrofitManager.getBaseUrl() + "cat/community/getByCheckId", new ApiCallback() {
            @Override
            public void onApiError(String error) {
                ToastUtil.showMessage(error);
            }

            @Override
            public void onApiSuccess(String data) {
                try {
                    CheckBean checkBean = new Gson().fromJson(data, CheckBean.class);
                    // The doctor card and time fields are filled only when the Gson result has an
                    // object. The JSON parsing below runs either way.
                    if (checkBean != null && checkBean.getObject() != null) {
                        CheckItemAdapter adapter = new CheckItemAdapter(R.layout.item_check, checkBean.getObject().getDeviceDtos());
                        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recycler.setAdapter(adapter);
                        GlideUtils.setUserHeadImage(head, checkBean.getObject().getHeadImageUrl());
                        if (checkBean.getObject().getDoctorDto() != null) {
                            tvName.setText(checkBean.getObject().getDoctorDto().getNickName());
                            // The professional line joins the department name and a space with the
                            // title name, leaving out any part whose object is null.
                            StringBuilder sb = new StringBuilder();
                            if (checkBean.getObject().getDoctorDto().getDepartmentDto() != null) {
                                sb.append(checkBean.getObject().getDoctorDto().getDepartmentDto().getName() + " ");
                            }
                            if (checkBean.getObject().getDoctorDto().getDoctorTitleDto() != null) {
                                sb.append(checkBean.getObject().getDoctorDto().getDoctorTitleDto().getName());
                            }
                            tvPrefessior.setText(sb.toString());
                            if (checkBean.getObject().getDoctorDto().getHospitalDto() != null) {
                                tvHospital.setText(checkBean.getObject().getDoctorDto().getHospitalDto().getName());
                            }
                        }
                        anyTime.setText("分析时间：" + MyUtil.getDateTime(checkBean.getObject().getReadTime(), "yyyy-MM-dd HH:mm"));
                        // The recheck-time line is shown only for a positive timestamp; zero or a
                        // missing value hides it.
                        if (checkBean.getObject().getReCheckTime() > 0) {
                            tvRecheckTime.setVisibility(View.VISIBLE);
                            tvRecheckTime.setText("复核时间：" + MyUtil.getDateTime(checkBean.getObject().getReCheckTime(), "yyyy-MM-dd HH:mm"));
                        } else {
                            tvRecheckTime.setVisibility(View.GONE);
                        }
                    }
                    // If the reply has no "object", json is null and the next call throws. The
                    // catch below then logs it, and the rest of the UI setup still runs with the
                    // field values already held.
                    JSONObject json = new JSONObject(data).optJSONObject("object");
                    int orderId = json.optInt("orderId");
                    JSONObject patient = json.optJSONObject("userDto");
                    JSONObject dataJo = json.optJSONObject("detectDatas");
                    reCheckStatus = json.optInt("reCheckStatus");
                    status = json.optInt("status");

                    // A type 0 record that has already been rechecked (reCheckStatus 1) shows the
                    // recheck text; every other combination shows the original content.
                    if (type == 0 && reCheckStatus == 1) {
                        content = json.optString("reCheckContent");
                    } else {
                        content = json.optString("content");
                    }

                    // detectDatas is an object whose values are JSON arrays of records. Each array
                    // is parsed with Gson and every record becomes one bean, grouped by key in
                    // iteration order.
                    Iterator keys = dataJo.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        ArrayList<CheckBean.ObjectBean.DetectDatasBean._$32Bean> list = new Gson().fromJson(dataJo.getString(key), new TypeToken<ArrayList<CheckBean.ObjectBean.DetectDatasBean._$32Bean>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            for (CheckBean.ObjectBean.DetectDatasBean._$32Bean detectData : list
                                    ) {
                                AnalyserReportDetailBean bean = getCheckBaseData(detectData);
                                beans.add(bean);
                            }
                        }
                    }
                    // The chat and call buttons are visible only when the patient object exists
                    // and its isUse is 1; otherwise they are hidden.
                    if (patient != null) {
                        ryId = patient.optString("ryId");
                        if (patient.optInt("isUse") == 1) {
                            callVideo.setVisibility(View.VISIBLE);
                            callAudio.setVisibility(View.VISIBLE);
                            callImg.setVisibility(View.VISIBLE);
                        } else {
                            callVideo.setVisibility(View.GONE);
                            callAudio.setVisibility(View.GONE);
                            callImg.setVisibility(View.GONE);
                        }
                    } else {
                        callVideo.setVisibility(View.GONE);
                        callAudio.setVisibility(View.GONE);
                        callImg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("叫人得很", e.getMessage() + "8888888888");
                    e.printStackTrace();
                }
                // Runs outside the try block, so the list is bound with whatever rows were parsed
                // even if parsing failed partway.
                initAdapter();

                if (type == 0) {
                    llFenxi.setVisibility(View.VISIBLE);
                } else {
                    llFenxi.setVisibility(View.GONE);
                }
                editText.setText(content);
                // Editability rules: type 3 is always editable, and type 2 is always read-only.
                // Any other type is editable only while reCheckStatus is 0, so type 0 with
                // reCheckStatus 1 shows the recheck text read-only with no send button.
                if (type == 3) {
                    editText.setEnabled(true);
                    sendOpinion.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    editText.setEnabled(false);
                    sendOpinion.setVisibility(View.GONE);
                } else if (reCheckStatus == 0) {
                    editText.setEnabled(true);
                    sendOpinion.setVisibility(View.VISIBLE);
                } else {
                    editText.setEnabled(false);
                    sendOpinion.setVisibility(View.GONE);
                }
                // The tip is toggled only for type 0; for other types it keeps its layout default.
                if (type == 0) {
                    if (reCheckStatus == 0) {
                        tipOpinion.setVisibility(View.VISIBLE);
                    } else {
                        tipOpinion.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Registers for bus events and then reads the navigation arguments. The casts throw if the
     * first two arguments are not an int and a MeasureResultEntity. The sections are then set up
     * per type before the network request starts.
     */
    @Override
    protected void initData() {
        EventBusUtils.register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This second call replaces the mode set on the line above, adding the always-hidden
        // keyboard state to the resize behaviour.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Object[] obj = Navigate.getInstance(this).getArgs();
        type = (int) obj[0];
        data = (MeasureResultEntity) obj[1];
        if (obj.length > 2) {
            isEcg = (boolean) obj[2];
        }
        GlideUtils.setImage(patientHeader, R.mipmap.icon_default_patient_head, data.getHead_image_url());
        patientName.setText(com.alibaba.android.arouter.utils.TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        checkDoctor.setText(com.alibaba.android.arouter.utils.TextUtils.isEmpty(data.getDname()) ? "" : data.getDname());
        // Type 2 labels the time with the record's last update time, and type 3 only changes the
        // label. Below, every type except 2 shows the creation time.
        if (type == 2) {
            ll_AVContainer.setVisibility(View.GONE);
            ll_health_doctor_select_part.setVisibility(View.GONE);
            analysisTitle.setText("解读时间：");
            analysisTime.setText(MyUtil.getDateTime(data.getLastUpdateTime(), "yyyy-MM-dd HH:mm"));
        } else if (type == 3) {
            ll_AVContainer.setVisibility(View.GONE);
            ll_health_doctor_select_part.setVisibility(View.GONE);
            analysisTitle.setText("发送时间：");
        }
        if (type != 2) {
            analysisTime.setText(MyUtil.getDateTime(data.getCreateTime(), "yyyy-MM-dd HH:mm"));
        }

        // Type 1 swaps the analysis rows for the doctor picker and loads doctors by hospital
        // package order id. Type 7 keeps the time row but hides the picker and the doctor row.
        if (type == 1) {
            ll_AVContainer.setVisibility(View.GONE);
            analysis_doctor_layout.setVisibility(View.GONE);
            analysis_time_layout.setVisibility(View.GONE);
            ll_health_doctor_select_part.setVisibility(View.VISIBLE);
            requestHealthDoctors(data.getHospitalPackageOrderId());
        } else if (type == 7) {
            ll_AVContainer.setVisibility(View.GONE);
            analysis_time_layout.setVisibility(View.VISIBLE);
            analysis_doctor_layout.setVisibility(View.GONE);
            ll_health_doctor_select_part.setVisibility(View.GONE);
        }
        // Runs for every type, after data has been set, because the request uses data's id.
        requestData();
    }

    /**
     * Dispatches clicks on the patient contact actions, the detail link and the send button. The
     * chat and call actions use ryId, so they depend on requestData having set it.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.callImg:
                RongForwordHelper.toChat(getActivity(), ryId, ryName);
                break;
            case R.id.callVideo:
                // A call already in progress blocks starting another. Otherwise the call-kit
                // permissions are requested, and the call screen opens only when all of them are
                // granted.
                if (CallKitUtils.callConnected) {
                    ToastUtil.showMessage("当前正在通话中");
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                String[] permis = CallKitUtils.getCallpermissions();
                rxPermissions.request(permis).subscribe(aBoolean -> {
                    if (aBoolean)
                        startVideoActivity();
                });
                break;
            case R.id.callAudio:
                if (CallKitUtils.callConnected) {
                    ToastUtil.showMessage("当前正在通话中");
                    return;
                }
                RxPermissions r = new RxPermissions(getActivity());
                String[] per = CallKitUtils.getCallpermissions();
                r.request(per).subscribe(aBoolean -> {
                    if (aBoolean)
                        startAudioActivity();
                });
                break;
            case R.id.callTel:
                // Asks the server for a number to call using the patient id, and the reply's
                // remark carries that number. After CALL_PHONE is granted, a confirmation dialog
                // is shown, and only its confirm button places the call; a refused permission
                // shows a toast.
                DoctorApiHelper.INSTANCE.getCallPhone(ryId).subscribe(entity -> {
                    if (entity.isSuccess()) {
                        final String tel = entity.getRemark();
                        RxPermissions permissions = new RxPermissions(getActivity());
                        permissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                            if (aBoolean){
                                final CustomDialog customDialog = CustomDialog.with(getActivity())
                                        .setLayoutId(R.layout.dialog_new_layout)
                                        .setCancelStrategy(false,false)
                                        .setWidthHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                        .create();
                                ((TextView) customDialog.findViewById(R.id.content)).setText("平台虚拟号联系患者，患者不会看到您的电话号码！");

                                customDialog.setCustomClicks((view, dialogView, dialog) -> {
                                    switch (view.getId()) {
                                        case R.id.cancel:
                                            customDialog.dismiss();
                                            break;
                                        case R.id.sure:
                                            customDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + tel));
                                            startActivity(intent);
                                            break;
                                    }
                                });
                            }

                            else ToastUtil.showMessage("请打开拨打电话的权限");
                        });
                    } else
                        ToastUtil.showMessage(entity.getMessage());
                }, throwable -> {
                    // On failure, a dialog appears only when the error message contains one
                    // specific phrase, and it shows that message. Any other error is silently
                    // ignored.
                    if(throwable.getMessage() != null && throwable.getMessage().contains("呼叫方和被呼叫方")){
                        final CustomDialog customDialog = CustomDialog.with(getActivity())
                                .setLayoutId(R.layout.dialog_new_layout)
                                .setCancelStrategy(false,false)
                                .setWidthHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                .create();
                        ((TextView) customDialog.findViewById(R.id.content)).setText(throwable.getMessage());

                        customDialog.setCustomClicks((view, dialogView, dialog) -> {
                            switch (view.getId()) {
                                case R.id.cancel:
                                    customDialog.dismiss();
                                    break;
                                case R.id.sure:
                                    customDialog.dismiss();
                                    break;
                            }
                        });
                    }

                });
                break;
            case R.id.lookDetail:
                // Opens the patient info screen with the record's member id.
                Navigate.push(getActivity(), PatientInfoFragment.class, data.getMemberId(), null, true);
                break;
            case R.id.analyserCase:
                Navigate.push(getActivity(), AnalyserCaseFragment.class, o -> {
                    if (o != null && o.length > 0) {
                        AnalyserCaseBean analyserCaseBean = (AnalyserCaseBean) o[0];
                    }
                });
                break;
            case R.id.sendOpinion:
                // Validation and sending happen in sendOpinion; closing the screen is left to the
                // bus event handled in onMessageEvent.
                sendOpinion();
                break;
        }

    }

    /**
     * Starts an outgoing one-to-one audio call to ryId through the call kit's intent action.
     * setPackage keeps the intent inside this app. The conversation type name is lowercased here,
     * while the video version passes it unchanged.
     */
    private void startAudioActivity() {
        Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("targetId", ryId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getContext().getPackageName());
        getActivity().startActivity(intent
        );
    }

    /**
     * Same as the audio call but with the single-video action; it also runs only after the
     * permission request is granted.
     */
    private void startVideoActivity() {
        final Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEVIDEO);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName());
        intent.putExtra("targetId", ryId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getContext().getPackageName());
        getActivity().startActivity(intent);
    }

    /**
     * Runs on the main thread for bus events and closes this screen only for the send-opinion
     * event; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(DoctorInfoEvent event) {
        if (event.equals(DoctorInfoEvent.SEND_ANALYSER_REPORT_OPINION)) {
            Navigate.pop(this);
        }
    }

    /**
     * 报告解读医生医生下拉选择
     */
    @SuppressLint("ResourceType")
    public void updateSelectionDoctor(final ArrayList<FollowUpDoctorSelectBean.SelectionMember> selectionDoctorList) {
        // Fills the doctor spinner with nicknames. A null or empty list shows a single placeholder
        // entry and disables the spinner. Otherwise a listener maps the selected position back to
        // the same list and stores it in currentDoctor, which stays null until a selection is
        // reported.
        ArrayList<String> nickNames = new ArrayList<>();
        if (selectionDoctorList != null && selectionDoctorList.size() != 0) {
            for (FollowUpDoctorSelectBean.SelectionMember patient : selectionDoctorList
                    ) {
                nickNames.add(patient.getNickName());
            }
        } else {
            nickNames.add(getString(R.string.work_platform_no_doctor));
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_doctor_select, nickNames);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_doctor_select);
        sp_office.setPopupBackgroundResource(R.drawable.btn_single_round_bg);
        sp_office.setAdapter(arrayAdapter);
        if (nickNames.size() == 1 && nickNames.get(0).equals(getString(R.string.work_platform_no_doctor))) {
            sp_office.setEnabled(false);
        } else {
            sp_office.setEnabled(true);
            // The drop-down opens 100 pixels below the spinner.
            sp_office.setDropDownVerticalOffset(100);
            sp_office.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    currentDoctor = selectionDoctorList.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            sp_office.setSelection(0);
        }
    }

    /**
     * 获取报告解读医生列表
     */
    private void requestHealthDoctors(int orderId) {
        // Loads the doctor list for an order and passes it to the spinner. On error, the message
        // is shown; the "" + turns a null message into the text "null".
        DoctorApiHelper.INSTANCE.getHealthReportDoctorList(orderId)
                .subscribe(selectionDoctorList ->
                                updateSelectionDoctor(selectionDoctorList)
                        , t -> ToastUtil.showMessage("" + t.getMessage()));
    }

    /**
     * 提交报告解读
     */
    private void sendOpinion() {

        // Types 1 and 7 cannot send without a chosen doctor whose id is positive.
        if (type == 1 || type == 7) {
            if (currentDoctor == null || currentDoctor.getId() <= 0) {
                ToastUtil.showMessage("请选择解读医生！");
                return;
            }
        }


        // The text must be non-empty and at least 15 characters long. length counts UTF-16 units,
        // so 14 Chinese characters are rejected and 15 pass.
        StringBuilder builder = new StringBuilder();
        if (!MyUtil.isEmpty(editText.getText().toString())) {
            builder.append(editText.getText().toString());
        }
        if (MyUtil.isEmpty(builder.toString())) {
            ToastUtil.showMessage("请输入分析结果");
            return;
        }
        if (builder.toString().length() < 15) {
            ToastUtil.showMessage("分析结果不得低于15个字");
            return;
        }

        // The dialog receives the record id and the text. Its boolean is true only for a type 0
        // record that has not yet been rechecked, and false in every other case.
        if (type == 0 && reCheckStatus == 0) {
            new SendAnalyserResultDialog(getContext(), data.getId(), builder.toString(), true).show();
        } else {
            new SendAnalyserResultDialog(getContext(), data.getId(), builder.toString(), false).show();
        }
    }
}
