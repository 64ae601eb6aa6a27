/*
 * Shows one patient's record to a doctor: it loads the member detail by member id and visit card
 * id, fills the header metrics, history sections, labels and service-order list, and sends taps on
 * the record entries to other screens. initView sets up the two lists and pull-to-refresh, then
 * initData reads the navigation arguments, sets section visibility from the doctor's role and the
 * delete flag, and calls getData. Each successful load goes through init to fill the views,
 * rebuilds patientBean for later screens and recomputes whether deletion is allowed. Label editing
 * runs getLabels, showMemberPop, handleLogic, then updateMemberLabel or addDiseaseType, and both
 * of those reload through getData. While the loaded registered value is 0, most entries call
 * showNoRegiterdiaolog on the first tap only.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.base.entity.BaseEntity;
import com.norravex.business.health.info.activity.MemberAskRecordListActivity;
import com.norravex.business.health.info.activity.MyCheckListActivity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.MyUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.norravex.widget.CircleImageView;
import com.norravex.widget.MyPopWindow;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.HasToolBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.LifeStyleBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.bean.PatientListBean;
import com.ixrarel.doctor.business.DocMemberFollowUpListActivity;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.PatientService.RecommendServiceFrament;
import com.ixrarel.doctor.business.patientManage.adapter.PatientOrderListAdapter;
import com.ixrarel.doctor.business.patientManage.adapter.PatientTagAdapter;
import com.ixrarel.doctor.business.patientManage.helper.DataHelepr;
import com.ixrarel.doctor.business.patientManage.view.DeleteMemberDialog;
import com.ixrarel.doctor.business.practice.patient.PatientCheckActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.FQuickCheckActivity;
import com.ixrarel.doctor.fui.activity.FWebH5Activity;
import com.ixrarel.doctor.fui.fadater.MemberDiseasesAdapter;
import com.ixrarel.doctor.fui.fdialog.FDiseaseAddTagDialog;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.StatusBarUtils;
import com.ixrarel.doctor.widget.CommonTextView;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fields below hold the bound views plus state shared by the network callbacks and the single
 * click handler, so every value read in onViewClicked comes from the most recent load or from the
 * navigation arguments.
 */
@HasToolBar(hasBar = false)
public class PatientInfoFragment extends BaseFragment {

    /**
     * Used only for the log of the raw lifestyle JSON in init.
     */
    private static final String TAG = "PatientInfoFragment";
    /**
     * Every exit of getData stops this spinner: the early return for a missing id, the success
     * callback and the error callback.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.patient_info_head)
    CircleImageView patientInfoHead;
    @BindView(R.id.patient_name)
    TextView patientName;
    @BindView(R.id.patient_sex)
    TextView patientSex;
    @BindView(R.id.patient_age)
    TextView patientAge;
    @BindView(R.id.patient_height)
    TextView patientHeight;
    @BindView(R.id.patient_bmi)
    TextView patientBmi;
    @BindView(R.id.patient_weight)
    TextView patientWeight;
    @BindView(R.id.patient_waistline)
    TextView patientWaistline;
    @BindView(R.id.patient_hipLine)
    TextView patientHipLine;
    @BindView(R.id.patient_wToh)
    TextView patientWToh;
    /**
     * This list gets a new adapter on every successful load rather than reusing the one from
     * initView.
     */
    @BindView(R.id.patient_info_order_recycle)
    RecyclerView patientInfoOrderRecycle;
    @BindView(com.norravex.R.id.iv_back)
    ImageView ivBack;
    private boolean isShowOrder = true;
    /**
     * Replaced in the success callback by a fresh, empty adapter before addData, so each load
     * starts from an empty order list.
     */
    private PatientOrderListAdapter mAdapter;
    /**
     * Taken from the first navigation argument, with DoctorInfoConfig.memberId used when that is
     * empty; an empty value or "0" makes getData skip the request, and most click entries refuse
     * to open with a toast.
     */
    private String memberId;
    /**
     * Second navigation argument; it goes to the detail request, the delete request, patientBean
     * and PatientCheckActivity.
     */
    private String visitCardId;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.ll_testContainer)
    LinearLayout llTestContainer;
    @BindView(R.id.tv_testRecord)
    TextView tvTestRecord;
    @BindView(R.id.tv_reCheckRecord)
    TextView tvReCheckRecord;
    @BindView(R.id.tv_prescription)
    TextView tvPrescription;
    @BindView(R.id.tv_hasSend)
    TextView tvHasSend;
    @BindView(R.id.rl_health)
    RelativeLayout rlhealth;
    @BindView(R.id.ctv_gotoTest)
    CommonTextView ctvGotoTest;  //去检测
    @BindView(R.id.patient_manage_delete)
    TextView patientManageDelete;
    /**
     * False while any loaded order has status 3 or 4; the delete button checks it before the
     * confirmation dialog is built.
     */
    private boolean isDelete = true;
    @BindView(R.id.tvManageGroup)
    TextView tvManageGroup;
    @BindView(R.id.tagRecyclerView)
    RecyclerView tagRecyclerView;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.llPastDescContainer)
    LinearLayout llPastDescContainer;
    @BindView(R.id.pastDesc)
    TextView pastDesc;
    @BindView(R.id.llPresentDescContainer)
    LinearLayout llPresentDescContainer;
    @BindView(R.id.presentDesc)
    TextView presentDesc;
    @BindView(R.id.llAllergyDescContainer)
    LinearLayout llAllergyDescContainer;
    @BindView(R.id.allergyDesc)
    TextView allergyDesc;
    private PatientTagAdapter tagAdapter;
    /**
     * Formatted once when the fragment object is created, as a four-digit year, a slash and a
     * two-digit month, and then appended to the health-tracking page address; it keeps that value
     * for the fragment's whole life.
     */
    String time = new SimpleDateFormat("yyyy/MM").format(new Date());
    @BindView(R.id.tv_visitRecord)
    TextView tvVisitRecord;
    @BindView(R.id.tv_chaosheng)
    TextView tvChaosheng;
    /**
     * Optional third navigation argument; when it stays false, initData hides the order, health
     * and test areas and the delete button, and each load also keeps the order section hidden.
     */
    private boolean showDeleteBtn = false;
    @BindView(R.id.rl_health_map)
    RelativeLayout rlHealthMap;
    @BindView(R.id.tv_follow_health)
    TextView tvFollowHealth;
    @BindView(R.id.llTagContainer)
    LinearLayout llTagContainer;
    @BindView(R.id.viewMask)
    View viewMask;
    /**
     * Cache of all labels for the doctor; an empty list means the next group-management tap
     * fetches it again, and the selected flag of each entry is rewritten every time the popup
     * opens.
     */
    private ArrayList<DiseaseTypeBean> diseaseLabels = new ArrayList<>();
    /**
     * The popup currently on screen; the save and add handlers built in handleLogic dismiss it.
     */
    private MyPopWindow popWindow;
    /**
     * Last loaded detail, stored by init; showMemberPop reads its labels to mark which of the
     * cached ones this patient already has.
     */
    private PatientListBean mPatientListBean;
    private String ryId;
    /**
     * Built in the success callback from the loaded detail and the current visitCardId, and handed
     * to FQuickCheckActivity and ReportFragment; it stays null until the first load succeeds.
     */
    private PatientBean patientBean;
    @BindView(R.id.ctv_openService)
    CommonTextView ctvOpenService;
    /**
     * Read once in initData; when true the test and tag areas are hidden, and the flag is also
     * passed to PatientCheckActivity and DocMemberFollowUpListActivity.
     */
    private boolean isHealthManager;
    @BindView(R.id.tv_ask_record)
    TextView tvAskRecord;
    @BindView(R.id.llHealthCondition)
    LinearLayout llHealthCondition;
    @BindView(R.id.llPersonalHabitContainer)
    LinearLayout llPersonalHabitContainer;
    @BindView(R.id.personalHabit)
    TextView personalHabit;
    /**
     * Registered value from the last load; 0 sends the gated entries to showNoRegiterdiaolog,
     * while null (nothing loaded yet) lets them through.
     */
    private Integer registertype;
    /**
     * Cleared the first time showNoRegiterdiaolog runs, so a second tap on any gated entry skips
     * the invite prompt and opens the screen.
     */
    private boolean isFirstShow = true;


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_patient_info;
    }

    @Override
    protected void initData() {
        getArguments();
        // Arguments are positional: member id, visit card id, and an optional boolean for the
        // delete button; the second element is read whenever any arguments are present.
        if (Navigate.getInstance(this) != null && Navigate.getInstance(this).getArgs() != null && Navigate.getInstance(this).getArgs().length > 0) {
            Object args[] = Navigate.getInstance(this).getArgs();
            memberId = (String) args[0];
            if (TextUtils.isEmpty(memberId)) {
                memberId = DoctorInfoConfig.memberId;
            }
            visitCardId = (String) args[1];
            if (args.length > 2) {
                showDeleteBtn = (boolean) args[2];
            }
        }
        // The role decides the test and tag areas first; the showDeleteBtn branch runs after it,
        // so its GONE wins, e.g. a doctor without the manager role opened with showDeleteBtn false
        // still has the test container hidden.
        isHealthManager = DoctorInfoConfig.instance().isHealthManager();
        if (isHealthManager){
            llTestContainer.setVisibility(View.GONE);
            llTagContainer.setVisibility(View.GONE);
        }else{
            llTestContainer.setVisibility(View.VISIBLE);
            llTagContainer.setVisibility(View.VISIBLE);
        }
        if (showDeleteBtn) {
            patientManageDelete.setVisibility(View.VISIBLE);
        } else {
            layoutOrder.setVisibility(View.GONE);
            rlhealth.setVisibility(View.GONE);
            llTestContainer.setVisibility(View.GONE);
            patientManageDelete.setVisibility(View.GONE);
        }
        // The request starts before DataHelepr gets the id; onDestroy later resets DataHelepr to
        // an empty string.
        getData(memberId, visitCardId);
        DataHelepr.setMemberid(memberId);
    }

    @Override
    protected void initView(View view) {
        // Applies to the host activity's window, so it affects the whole screen and not just this
        // fragment.
        StatusBarUtils.setStatusBarTransAndFull(getActivity().getWindow());
        // Horizontal tag strip that starts empty; init replaces its data on every load, including
        // with an empty list.
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new PatientTagAdapter(new ArrayList<>());
        tagRecyclerView.setAdapter(tagAdapter);
        patientInfoOrderRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PatientOrderListAdapter(getContext(), new ArrayList<>());
        patientInfoOrderRecycle.setAdapter(mAdapter);
        // A pull reloads with the current ids, which label saves and additions also do after they
        // succeed.
        srlRefresh.setOnRefreshListener(() -> {
            getData(memberId, visitCardId);
        });
    }

    @SuppressLint("CheckResult")
    private void getData(String id, String visitCardId) {
        // A missing id or "0" only stops the spinner and leaves every view as it was; no request
        // is made.
        if (MyUtil.isEmpty(id) || "0".equals(id)) {
            srlRefresh.setRefreshing(false);
            return;
        }
        // On success the views are filled first through init, and then the PatientBean passed to
        // later screens is rebuilt, so it always matches the latest detail.
        DoctorApiHelper.INSTANCE.getMemberDetail(id, visitCardId).subscribe(new Consumer<PatientListBean>() {
                                                                                @Override
                                                                                public void accept(PatientListBean bean) throws Exception {
                                                                                    srlRefresh.setRefreshing(false);
                                                                                    init(bean);
                                                                                    patientBean = new PatientBean();
                                                                                    patientBean.setName(bean.getName());
                                                                                    patientBean.setAge(bean.getAge());
                                                                                    patientBean.setHeadImageUrl(bean.getHeadImageUrl());
                                                                                    patientBean.setHeight(bean.getHeight());
                                                                                    patientBean.setWeight(bean.getWeight());
                                                                                    patientBean.setSex(bean.getSex());
                                                                                    // The member id stored in patientBean comes from the
                                                                                    // response's numeric id, turned into text, and not
                                                                                    // from the memberId field.
                                                                                    patientBean.setMemberId(String.valueOf(bean.getId()));
                                                                                    patientBean.setVisitCardId(visitCardId);
                                                                                    patientBean.setRegistered(bean.getRegistered());
                                                                                    // The count label is reset to zero orders first, so
                                                                                    // a patient with no orders never keeps the previous
                                                                                    // count; the section is shown only when orders exist
                                                                                    // and showDeleteBtn is true.
                                                                                    tvOrderNum.setText("服务订单(0单)");
                                                                                    if (MyUtil.isEmpty(bean.getOrderList()) || !showDeleteBtn) {
                                                                                        layoutOrder.setVisibility(View.GONE);
                                                                                    } else {
                                                                                        layoutOrder.setVisibility(View.VISIBLE);
                                                                                    }
                                                                                    isDelete = true;
                                                                                    // Setting a new empty adapter before addData stops a
                                                                                    // refresh from adding the same orders a second time
                                                                                    // to the old list.
                                                                                    mAdapter = new PatientOrderListAdapter(getContext(), new ArrayList<>());
                                                                                    patientInfoOrderRecycle.setAdapter(mAdapter);
                                                                                    if (!MyUtil.isEmpty(bean.getOrderList())) {
                                                                                        // 订单数量
                                                                                        tvOrderNum.setText(String.format("服务订单(%s单)", bean.getOrderList().size()));
                                                                                        mAdapter.addData(bean.getOrderList());
                                                                                        for (PatientListBean.OrderListBean orderBean : bean.getOrderList()) {
                                                                                            // Statuses 3 and 4 count as unfinished orders and
                                                                                            // block deletion. The flag is reset to true on
                                                                                            // every load, so a later refresh re-enables
                                                                                            // deletion once no such order remains.
                                                                                            if (orderBean.getOrderStatus() == 3 || orderBean.getOrderStatus() == 4) {
                                                                                                isDelete = false;//有未完成的订单，不能删除
                                                                                                break;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }, e -> {
                                                                                // On failure the order section is hidden and the
                                                                                // server message is shown, while the header and
                                                                                // history views keep their earlier content.
                                                                                srlRefresh.setRefreshing(false);
                                                                                layoutOrder.setVisibility(View.GONE);
                                                                                ToastUtil.showMessage(e.getMessage());
                                                                            }
        );
    }

    /**
     * Fills every profile view from one detail response and stores the response itself for the
     * label popup; it is called only from the getData success callback.
     */
    private void init(PatientListBean mPatientListBean) {
        this.ryId = mPatientListBean.getRyId();
        GlideUtils.setImage(patientInfoHead, R.mipmap.icon_default_patient_head, mPatientListBean.getHeadImageUrl());
        patientName.setText(mPatientListBean.getName());
        // Only sex code 1 maps to the male label; every other value, including 0, shows the female
        // label.
        patientSex.setText(mPatientListBean.getSex() == 1 ? "男" : "女");
        patientAge.setText(String.format("%s岁", MyUtil.getAge(mPatientListBean.getAge())));
        // Weight, height, waist and hips go through MyUtil.formatStringFollow with a unit suffix
        // and 无 as arguments; BMI goes through formatString with no unit.
        patientWeight.setText(String.format("体重:%s", MyUtil.formatStringFollow(mPatientListBean.getWeight(), "kg", "无")));
        patientHeight.setText(String.format("身高:%s", MyUtil.formatStringFollow(mPatientListBean.getHeight(), "cm", "无")));
        patientBmi.setText(String.format("BMI:%s", MyUtil.formatString(mPatientListBean.getBmi(), "无")));
        String waiseline = mPatientListBean.getWaistline();
        String hips = mPatientListBean.getHips();
        patientWaistline.setText(String.format("腰围:%s", MyUtil.formatStringFollow(waiseline, "cm", "无")));
        patientHipLine.setText(String.format("臀围:%s", MyUtil.formatStringFollow(hips, "cm", "无")));
        // The waist-to-hip ratio is computed only when both strings are non-empty, e.g. waist 85
        // and hips 95 give 0.8947…, which the 0.00 pattern shows as 0.89; otherwise 无 is shown.
        String wvalue = "无";
        if (!MyUtil.isEmpty(waiseline) && !MyUtil.isEmpty(hips)) {
            double wbmi = Double.parseDouble(waiseline) / Double.parseDouble(mPatientListBean.getHips());
            DecimalFormat df = new DecimalFormat("0.00");
            wvalue = df.format(wbmi);
        }
        patientWToh.setText(String.format("腰臀比:%s", wvalue));
        // Each of the three history rows is shown only when the info object exists and its text is
        // non-empty, and is hidden otherwise, so a patient without history never keeps the
        // previous patient's rows.
        PatientListBean.MemberInfoDtoBean memberInfoDto = mPatientListBean.getMemberInfoDto();
        if (memberInfoDto != null && !MyUtil.isEmpty(memberInfoDto.getHistoricalMedicalHistory())) {
            llPastDescContainer.setVisibility(View.VISIBLE);
            pastDesc.setText(memberInfoDto.getHistoricalMedicalHistory());
        } else {
            llPastDescContainer.setVisibility(View.GONE);
        }
        if (memberInfoDto != null && !MyUtil.isEmpty(memberInfoDto.getCurrentMedicalHistory())) {
            llPresentDescContainer.setVisibility(View.VISIBLE);
            presentDesc.setText(memberInfoDto.getCurrentMedicalHistory());
        } else {
            llPresentDescContainer.setVisibility(View.GONE);
        }
        if (memberInfoDto != null && !MyUtil.isEmpty(memberInfoDto.getAllergyHistory())) {
            llAllergyDescContainer.setVisibility(View.VISIBLE);
            allergyDesc.setText(memberInfoDto.getAllergyHistory());
        } else {
            llAllergyDescContainer.setVisibility(View.GONE);
        }

        // 标签
        if (mPatientListBean.getDoctorMemberLabelDtos() != null) {
            // A null label list becomes an empty list, so the strip is cleared rather than left
            // with old tags.
            tagAdapter.setNewData(mPatientListBean.getDoctorMemberLabelDtos());
        } else {
            tagAdapter.setNewData(new ArrayList<>());
        }
        this.mPatientListBean = mPatientListBean;
        // The content field holds JSON that Gson maps into LifeStyleBean; the habit row appears
        // only when the parsed contentStr is non-empty.
        if (memberInfoDto != null && !MyUtil.isEmpty(memberInfoDto.getContent())) {
            Log.e(TAG, "content = " + memberInfoDto.getContent());
            LifeStyleBean bean = new Gson().fromJson(memberInfoDto.getContent(), LifeStyleBean.class);
            if (!MyUtil.isEmpty(bean.getContentStr())) {
                llPersonalHabitContainer.setVisibility(View.VISIBLE);
                personalHabit.setText(bean.getContentStr());
            } else {
                llPersonalHabitContainer.setVisibility(View.GONE);
            }
        } else {
            llPersonalHabitContainer.setVisibility(View.GONE);
        }
        // The health-condition card is visible only when at least one of its four rows is visible,
        // so this check must come after all four rows are set.
        if (llPastDescContainer.getVisibility() == View.VISIBLE ||
                llPresentDescContainer.getVisibility() == View.VISIBLE ||
                llAllergyDescContainer.getVisibility() == View.VISIBLE ||
                llPersonalHabitContainer.getVisibility() == View.VISIBLE) {
            llHealthCondition.setVisibility(View.VISIBLE);
        } else {
            llHealthCondition.setVisibility(View.GONE);
        }
        registertype = mPatientListBean.getRegistered();
    }

    /**
     * Fetches the doctor's label list behind a progress dialog, replaces the cache and opens the
     * popup; on failure the cache is left as it was, so the next tap tries again.
     */
    @SuppressLint("CheckResult")
    private void getLabels() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        DoctorApiHelper.INSTANCE.getDoctorMemberLabel().subscribe(list -> {
            ProgressDialogUtil.closeProgressDialog();
            diseaseLabels.clear();
            diseaseLabels.addAll(list);
            showMemberPop();
        }, e -> {
            ProgressDialogUtil.closeProgressDialog();
            ToastUtil.showMessage(e.getMessage());
        });
    }

    /**
     * An empty cache opens nothing. Otherwise each cached label is first cleared and then marked
     * if its id equals one of the patient's label ids; e.g. cached ids A, B and C with patient
     * labels B give only B selected. Without a loaded detail, the flags keep their earlier values.
     */
    private void showMemberPop() {
        if (diseaseLabels.isEmpty()) {
            return;
        }
        if (mPatientListBean != null && mPatientListBean.getDoctorMemberLabelDtos() != null) {
            for (int i = 0; i < diseaseLabels.size(); i++) {
                diseaseLabels.get(i).setSelected(false);
                for (DiseaseTypeBean bean : mPatientListBean.getDoctorMemberLabelDtos()) {
                    if (bean.getId().equals(diseaseLabels.get(i).getId())) {
                        diseaseLabels.get(i).setSelected(true);
                        break;
                    }
                }
            }
        }

        // The view is inflated with no parent; its size comes from the popup builder instead: full
        // screen width and content height, anchored below the tag area with zero offsets.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_number_of_diseases_details, null);
        handleLogic(view);
        popWindow = new MyPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .size(com.ixrarel.doctor.utils.MyUtil.getScreenWidth(getContext()), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> viewMask.setVisibility(View.GONE))
                .create()
                .showAsDropDown(llTagContainer, com.ixrarel.doctor.utils.MyUtil.dip2px(getContext(), 0f), 0);
        // The mask is shown after the popup is created and is hidden again only by the popup's
        // dismiss listener.
        viewMask.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the popup: a two-column grid whose adapter works directly on the shared diseaseLabels
     * list. Save sends the adapter's selected data and closes the popup. Add closes the popup at
     * once and passes the entered label to addDiseaseType.
     */
    private void handleLogic(View view) {
        TextView tvSaveLabel = view.findViewById(R.id.tvSaveLabel);
        TextView tvAddLabel = view.findViewById(R.id.tvAddLabel);
        RecyclerView memberRecyclerView = view.findViewById(R.id.memberRecyclerView);
        memberRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        MemberDiseasesAdapter adapter = new MemberDiseasesAdapter(diseaseLabels);
        memberRecyclerView.setAdapter(adapter);
        tvSaveLabel.setOnClickListener(v -> {
            updateMemberLabel(adapter.getSelectedData());
            popWindow.dissmiss();
        });
        tvAddLabel.setOnClickListener(v -> {
            FDiseaseAddTagDialog.show(getContext(), label -> {
                addDiseaseType(label);
            });
            popWindow.dissmiss();
        });
    }

    /**
     * Replaces the patient's labels with the given list; on success the detail is reloaded, so the
     * tag strip and mPatientListBean show the saved labels the next time the popup opens.
     */
    @SuppressLint("CheckResult")
    private void updateMemberLabel(List<String> list) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        DoctorApiHelper.INSTANCE.updateMemberLabel(memberId, list).subscribe(o -> {
            ProgressDialogUtil.closeProgressDialog();
            getData(memberId, visitCardId);
            ToastUtil.showMessage("更新成功");
        }, e -> {
            ProgressDialogUtil.closeProgressDialog();
            LogUtils.e(e.getMessage());
            ToastUtil.showMessage(e.getMessage());
        });
    }

    /**
     * On success the detail is reloaded and the label cache is emptied, so the next
     * group-management tap fetches the list again, now with the new label.
     */
    @SuppressLint("CheckResult")
    private void addDiseaseType(String label) {
        hideSoftInput();
        ProgressDialogUtil.showProgressDialog(getActivity());
        DoctorApiHelper.INSTANCE.addDoctorMemberLabel(label).subscribe(bean -> {
            ProgressDialogUtil.closeProgressDialog();
            getData(memberId, visitCardId);
            ToastUtil.showMessage("标签添加成功");
            diseaseLabels.clear();
        }, e -> {
            ProgressDialogUtil.closeProgressDialog();
            LogUtils.e(e.getMessage());
            ToastUtil.showMessage(e.getMessage());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the id that initData gave to DataHelepr.
        DataHelepr.setMemberid("");
    }

    /**
     * The int comes from the DeleteMemberDialog confirmation and is sent as the last request
     * argument together with the logged-in doctor's id, member id and visit card id.
     */
    @SuppressLint("CheckResult")
    private void deletePatient(int i) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        long doctorId = DoctorInfoConfig.instance().getUserInfo().getId();
        DoctorApiHelper.INSTANCE.doctorMemberDel(doctorId, memberId, visitCardId, i).subscribe(
                o -> {
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage("删除成功");
                    // Success pops this fragment; failure shows a fixed message instead of the
                    // server error.
                    Navigate.pop(PatientInfoFragment.this);
                }, e -> {
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage("删除失败");
                }
        );
    }

    @OnClick({R.id.ctv_gotoTest,
            com.norravex.R.id.iv_back, R.id.ctv_openService,
            R.id.patient_manage_delete,
            R.id.rl_health_map,
            R.id.tvManageGroup,
            R.id.tv_prescription,
            R.id.tv_hasSend,
            R.id.tv_reCheckRecord,
            R.id.tv_testRecord,
            R.id.tv_visitRecord,
            R.id.tv_chaosheng,
            R.id.tv_follow_health,
            R.id.tv_ask_record
    })
    public void onViewClicked(View view) {
        // Returns early when fastClick() reports a repeated tap, before any entry is handled.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ctv_gotoTest:  //去检测
                Intent intent5 = new Intent(getActivity(), FQuickCheckActivity.class);
                intent5.putExtra("patientBean", patientBean);
                intent5.putExtra("IsShowReport", false);
                startActivity(intent5);
                break;
            case com.norravex.R.id.iv_back:
                // Back pops the whole activity, while a successful delete pops only this fragment.
                Navigate.pop(getActivity());
                break;
            case R.id.ctv_openService:
                Navigate.push(getActivity(), RecommendServiceFrament.class, 0);
                break;
            case R.id.patient_manage_delete:
                // Blocks the dialog while an order with status 3 or 4 was found in the last load.
                if (!isDelete) {
                    ToastUtil.showMessage("还有未完成的订单，不能删除患者");
                    return;
                }
                DeleteMemberDialog deleteMemberDialog = new DeleteMemberDialog(getActivity(), new DeleteMemberDialog.OnSureListener() {
                    @Override
                    public void onClick(int i) {
                        deletePatient(i);
                    }
                });
                deleteMemberDialog.show();
                break;
            case R.id.rl_health_map:// 健康图谱
                // Needs a member id and passes the name currently displayed in the header.
                if (!TextUtils.isEmpty(memberId)) {
                    HealthMapActivity.Companion.start(getActivity(), memberId, patientName.getText().toString());
                }
                break;
            case R.id.tvManageGroup://群组管理
                // The label list is fetched only while the cache is empty; otherwise the popup
                // reuses it and recomputes the selected flags.
                if (diseaseLabels.isEmpty()) {
                    getLabels();
                } else {
                    showMemberPop();
                }
                break;
            case R.id.tv_ask_record:
                // Same two-step gate as the other record entries: an unregistered patient (value
                // 0) goes once to showNoRegiterdiaolog, then an empty member id stops with a
                // toast.
                if (registertype != null && registertype == 0 && isFirstShow) {
                    showNoRegiterdiaolog();
                    return;
                }
                if (MyUtil.isEmpty(memberId)) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                Intent intentt = new Intent(getActivity(), MemberAskRecordListActivity.class);
                intentt.putExtra("memberId", memberId);
                startActivity(intentt);
                break;
            //处方
            case R.id.tv_prescription:
                if (registertype != null && registertype == 0 && isFirstShow) {
                    showNoRegiterdiaolog();
                    return;
                }
                if (MyUtil.isEmpty(memberId)) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }

                // Pushes the prescription screen with the member id and the text "0" as positional
                // arguments.
                Navigate.push(getActivity(), PatientPrescriptionNewFragment.class, memberId, "0");
                break;
            case R.id.tv_hasSend:      // 已申检报告
                if (registertype != null && registertype == 0 && isFirstShow) {
                    showNoRegiterdiaolog();
                    return;
                }
                if (MyUtil.isEmpty(memberId)) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                Intent intent4 = new Intent(getActivity(), PatientCheckActivity.class);
                intent4.putExtra("memberId", memberId);
                intent4.putExtra("visitCardId", visitCardId);
                intent4.putExtra("isHealthManager", isHealthManager);
                startActivity(intent4);
                break;
            case R.id.tv_reCheckRecord:  //生化检验
                if (registertype != null && registertype == 0 && isFirstShow) {
                    showNoRegiterdiaolog();
                    return;
                }
                if (MyUtil.isEmpty(memberId)) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                Intent intent11 = new Intent(getActivity(), MyCheckListActivity.class);
                // Besides the member id, the doctor's id (as text) and token from DoctorInfoConfig
                // go along as extras.
                intent11.putExtra("userId", DoctorInfoConfig.instance().getId() + "");
                intent11.putExtra("token", DoctorInfoConfig.instance().getToken());
                intent11.putExtra("memberId", memberId);
                startActivity(intent11);
                break;
            case R.id.tv_testRecord://测量记录
                if (registertype != null && registertype == 0 && isFirstShow) {
                    showNoRegiterdiaolog();
                    return;
                }
                if (MyUtil.isEmpty(memberId)) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                // Passes patientBean, built by the last successful load.
                Navigate.push(getActivity(), ReportFragment.class, patientBean);
                break;
            case R.id.tv_visitRecord://面诊记录
                if (registertype != null && registertype == 0 && isFirstShow) {
                    showNoRegiterdiaolog();
                    return;
                }
                if (MyUtil.isEmpty(memberId)) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                Intent intent77 = new Intent(getActivity(), DocMemberFollowUpListActivity.class);
                intent77.putExtra("memberId", memberId);
                intent77.putExtra("isHealthManager", isHealthManager);
                startActivity(intent77);

                break;
            case R.id.tv_chaosheng://超声报告

                // This entry checks only the member id and has no registration gate.
                if (MyUtil.isEmpty(memberId)) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                Intent intent = new Intent(getActivity(), ColorReportActivity.class);
                intent.putExtra("memberId", memberId);
                startActivity(intent);
                break;
            case R.id.tv_follow_health:
                if (registertype != null && registertype == 0 && isFirstShow) {
                    showNoRegiterdiaolog();
                    return;
                }
                if (MyUtil.isEmpty(memberId)) {
                    ToastUtil.showMessage("用户未绑定，暂时无法使用该功能");
                    return;
                }
                // Reuses the intent variable declared in the tv_chaosheng case; all cases of a
                // switch share one scope, and the old value is never read here.
                intent = new Intent(getActivity(), FWebH5Activity.class);
                // The page address is the H5 base from RetrofitManager plus a hash route with the
                // doctor's login id, member id, isDoctor=1, token and the month text from the time
                // field.
                intent.putExtra("url", RetrofitManager.getNewH5Url() + "/#/doctor?loginId=" + DoctorInfoConfig.instance().getUserInfo().getId() + "&memberId=" + memberId + "&isDoctor=1&token=" + DoctorInfoConfig.instance().getToken() + "&time=" + time);
                intent.putExtra("title", "健康跟踪");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the invite prompt for an unregistered patient; the invite button calls
     * inviteUserDownload and closes the dialog only when the response reports success, so an error
     * or a failed response leaves it open with a toast or nothing.
     */
    private void showNoRegiterdiaolog() {
        FCommonTipDialog commonTipDialog = new FCommonTipDialog(getActivity());
        commonTipDialog.setContentMsgText("该用户未在平台注册，是否邀请患 者下载APP注册用户，以便更好的 和患者沟通!")
                .setOKBtnText("邀请")
                .setCancelBtnText("取消")
                .setOKBtnClikListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        DoctorApiHelper.INSTANCE.inviteUserDownload(memberId).subscribe(new Consumer<BaseEntity<Object>>() {
                            @Override
                            public void accept(BaseEntity<Object> objectBaseEntity) throws Exception {
                                if (objectBaseEntity.isSuccess()) {
                                    ToastUtil.showMessage("邀请成功");
                                    commonTipDialog.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMessage(throwable.getMessage());
                            }
                        });
                    }
                });
        // Cleared as soon as this method runs, whatever the user then chooses, so later taps on
        // gated entries skip this prompt.
        isFirstShow = false;
    }
}
