/*
 * Manages doctor-defined patient groups. It loads the group list into a two-column grid whose
 * first entry is an "add" placeholder, lets the user add or delete groups, and loads two patient
 * lists for the selected group. Choosing a group stores its id in currentDiseaseTypeId, resets
 * paging and requests both lists. Each response refills its list and radio label and updates the
 * shared "selected" header from the two running counts. Saving collects the checked patients from
 * both adapters and posts their member ids to the chosen group. Every request is kept in one
 * CompositeDisposable, which onDestroy disposes before the views are unbound.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.entity.BaseEntity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.patientManage.adapter.DiseaseLabelsAdapter2;
import com.ixrarel.doctor.business.patientManage.view.PatientEditorPopup;
import com.ixrarel.doctor.fui.event.EventMessage;
import com.ixrarel.doctor.fui.fadater.DiseaseLabelsAdapter;
import com.ixrarel.doctor.fui.fadater.PatientSelectAdapter;
import com.ixrarel.doctor.fui.fadater.adBean.PatientOfDiseaseBean;
import com.ixrarel.doctor.fui.fdialog.FDiseaseAddTagDialog;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.utils.MyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportHelper;

public class DiseaseTypeAddActivity extends BaseTitlebarActivity {
    private static final String TAG = "DiseaseTypeAddActivity";
    
    /**
     * The radio pair swaps which patient list is visible: rb_1 shows rvPatientName1, loaded with
     * type 1, and rb_2 shows rvPatientName2, loaded with type 2; each label is reformatted with
     * the number of rows loaded so far.
     */
    @BindView(R.id.rb_my_sale) RadioButton rb_1;
    @BindView(R.id.rb_my_unsale) RadioButton rb_2;
    
    @BindView(R.id.bt_save) Button btSave;
    @BindView(R.id.netScrollView) NestedScrollView netScrollView;
    @BindView(R.id.rv_diseaseType) RecyclerView rvDiseaseType;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.tv_startSearch) TextView tvStartSearch;
    @BindView(R.id.rv_patientName1) XRecyclerView rvPatientName1;
    @BindView(R.id.rv_patientName2) XRecyclerView rvPatientName2;
    @BindView(R.id.tv_hasCheckedNum2) TextView tvHasCheckedNum2;
    @BindView(R.id.tv_expand) TextView tvExpand;
    /**
     * Shown instead of ll_dataListContainer when no group is selected; both patient loaders toggle
     * the two views as a pair.
     */
    @BindView(R.id.ll_dataEmpty)
    LinearLayout ll_dataEmpty;
    @BindView(R.id.ll_dataListContainer)
    FrameLayout ll_dataListContainer;
    @BindView(R.id.ll_all) LinearLayout ll_all;

    private Unbinder bind;
    /**
     * Every subscription is added here so that onDestroy can cancel pending callbacks in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private DiseaseLabelsAdapter2 diseaseLabelsAdapter2;
    private DiseaseLabelsAdapter diseaseLabelsAdapter;
    /**
     * Shared by both label adapters. After each getDiseaseTypeList load, index 0 holds the "add"
     * placeholder, so real groups start at index 1 and click positions index straight into this
     * list.
     */
    ArrayList<DiseaseTypeBean> diseaseLabels = new ArrayList<>();

    /**
     * patientList1 backs patientSelectAdapter1 and accumulates rows across pages; patientListCopy1
     * receives deep copies of the same rows from MyUtil.depCopy. The pair for list 2 works the
     * same way.
     */
    ArrayList<PatientOfDiseaseBean> patientList1 = new ArrayList<>();
    ArrayList<PatientOfDiseaseBean> patientListCopy1 = new ArrayList<>();
    ArrayList<PatientOfDiseaseBean> patientList2 = new ArrayList<>();
    ArrayList<PatientOfDiseaseBean> patientListCopy2 = new ArrayList<>();

    private PatientSelectAdapter patientSelectAdapter1;
    private PatientSelectAdapter patientSelectAdapter2;
    
    /**
     * An empty string means no group is selected: savePatients refuses to run, and both patient
     * loaders clear their lists and show the empty view.
     */
    private String currentDiseaseTypeId = ""; // 当前疾病分类Id
    /**
     * Page number sent with both patient requests. At 0, a response replaces the accumulated list;
     * at a higher page it appends. It also decides whether refreshComplete ends a refresh or a
     * load-more.
     */
    private int pageIndex = 0;
    /**
     * While true, a tap on ll_all clears it and tells DiseaseLabelsAdapter to leave its delete
     * state.
     */
    private boolean isDeleteState = false; // 是否是删除状态
    /**
     * Member and visit-card id lists sent to the add and remove-member calls. savePatients
     * rebuilds addMemberIdList from scratch on each save.
     */
    private ArrayList<String> addMemberIdList = new ArrayList<>();
    private ArrayList<String> deleteMemberIdList = new ArrayList<>();
    private ArrayList<String> addVisitCardIdList = new ArrayList<>();
    private ArrayList<String> deleteVisitCardIdList = new ArrayList<>();
    /**
     * Whether the tag grid is at its 300dp expanded height. getDiseaseTypeList resets it to
     * collapsed on every reload.
     */
    private boolean isExpand = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_add);
        // Binding must happen before initView, which dereferences the bound views.
        bind = ButterKnife.bind(this);
        setTitle("分组管理");
        initView();
        // 请求疾病类型
        getDiseaseTypeList(false);
    }

    @Override
    protected void onDestroy() {
        // Disposing first means no network callback can reach views after unbind clears them.
        disposables.dispose();
        super.onDestroy();
        bind.unbind();
    }

    private void initView() {
        rvDiseaseType.setNestedScrollingEnabled(true);
        rvPatientName2.setNestedScrollingEnabled(false);
        tvExpand.setOnClickListener(view -> setExpandText());
        // A tap anywhere on the root layout is the way out of label delete mode.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDeleteState){
                    isDeleteState = false;
                    diseaseLabelsAdapter.liveDeleteState();
                }
            }
        });
        rvDiseaseType.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // Both adapters wrap the same diseaseLabels list, but only diseaseLabelsAdapter2 is
        // attached to rvDiseaseType. diseaseLabelsAdapter still receives onDataChange calls and
        // its listener.
        diseaseLabelsAdapter = new DiseaseLabelsAdapter(diseaseLabels);
        diseaseLabelsAdapter2 = new DiseaseLabelsAdapter2(this, R.layout.item_disease_label, diseaseLabels);
        diseaseLabelsAdapter2.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 is the placeholder, so tapping it opens the name dialog and passes the
            // entered name to addDiseaseType instead of selecting anything.
            if(position==0) {
                FDiseaseAddTagDialog.show(this, tagName->{
                    addDiseaseType(tagName);
                });
                return;
            }
            // Highlight the chosen group, then reset the page and both checked counts before
            // requesting its patients, so stale totals from the previous group are not summed.
            diseaseLabelsAdapter2.setCurrentId(diseaseLabels.get(position).getId());
            diseaseLabelsAdapter2.notifyDataSetChanged();
            currentDiseaseTypeId = diseaseLabels.get(position).getId();
            pageIndex = 0;
            patintlistnum1 = 0;
            patintlistnum2 = 0;
            getPatientsOfDisease();
            // When the grid is expanded, picking a tag collapses it to 100dp and scrolls so the
            // chosen tile stays in view.
            if(isExpand){
                setExpandText();
                rvDiseaseType.scrollToPosition(position);
            }
        });
        diseaseLabelsAdapter2.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit popup opens only for user-made groups. The placeholder and system
                // labels (systemLabel 1) are ignored. Returning false reports the long press as
                // not consumed.
                if (position!=0&&diseaseLabels.get(position).getSystemLabel() != 1) {//不是添加按钮且不是系统标签
                    PatientEditorPopup popup = new PatientEditorPopup(getActivity(), diseaseLabels.get(position), true);
                    popup.showAsDropDown(view, 0, 20, Gravity.RIGHT);
                }

                return false;
            }
        });
        // Callbacks for the alternate label adapter: a long press opens the popup with no bean,
        // delete asks for confirmation, and a click either adds or selects.
        diseaseLabelsAdapter.setOnItemClickListener(new DiseaseLabelsAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, String id) {
                PatientEditorPopup popup = new PatientEditorPopup(getActivity(),null, true);
                popup.showAsDropDown(view, 0, 200, Gravity.RIGHT);
            }
            @Override
            public void onDeleteItem(String id,int pos) {
                // The group name is looked up by position so the confirmation text can name it;
                // pressing OK runs deleteDiseaseType with the id and then dismisses the dialog.
                String name = diseaseLabels.get(pos).getName();
                FCommonTipDialog fCommonTipDialog = new FCommonTipDialog(getActivity());
                fCommonTipDialog.setShowCloseImg(false).setCancelBtnText("取消")
                        .setOKBtnText("删除").setContentMsgText("你是否要删除"+name+"分组")
                        .setOKBtnClikListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDiseaseType(id);
                        fCommonTipDialog.dismiss();
                    }
                });
            }
            @Override
            public void onItemClick(String id,boolean isAdd) {
                // Unlike the grid listener, this path only resets pageIndex, not the two checked
                // counts, before reloading.
                if (isAdd) { // 添加疾病类型按钮被点击
                    FDiseaseAddTagDialog.show(DiseaseTypeAddActivity.this, new FDiseaseAddTagDialog.OnDiseaseTypeAddListener() { // 显示增加疾病类型弹框
                        @Override
                        public void addTag(String tagName) {
                            addDiseaseType(tagName);
                        }
                    });
                } else {
                    currentDiseaseTypeId = id;
                    pageIndex = 0;
                    // 重新请求关联此次疾病类型的所有患者
                    getPatientsOfDisease();
                }
            }
        });
        rvPatientName1.setVisibility(View.VISIBLE);
        rvPatientName2.setVisibility(View.GONE);
        // Switching tabs only swaps which list is visible and resets pageIndex; no request is
        // made, because both lists were already loaded together.
        rb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    rvPatientName1.setVisibility(View.VISIBLE);
                    rvPatientName2.setVisibility(View.GONE);
                }else{
                    rvPatientName1.setVisibility(View.GONE);
                    rvPatientName2.setVisibility(View.VISIBLE);
                }
                pageIndex = 0;
            }
        });
        rvDiseaseType.setAdapter(diseaseLabelsAdapter2);
        rvPatientName1.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter wraps its own backing list, so appends to patientList1 are seen by adapter
        // 1 only.
        patientSelectAdapter1 = new PatientSelectAdapter(patientList1);
        patientSelectAdapter1.setOnItemClickListener(new PatientSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long id) {
                // The adapter reports the new checked count for its own list as a long. It is
                // narrowed to int and summed with the other list's count. For example, 3 here plus
                // 2 from list 2 shows "已选(5)".
                patintlistnum1 = (int) id;
                updatePatientCheckedNum(patintlistnum1+patintlistnum2);
            }
        });
        rvPatientName1.setAdapter(patientSelectAdapter1);
        // Pull-to-refresh is off on both lists; refreshes come only from group selection, search
        // or deletion.
        rvPatientName1.setPullRefreshEnabled(false);

        rvPatientName2.setLayoutManager(new LinearLayoutManager(this));
        patientSelectAdapter2 = new PatientSelectAdapter(patientList2);
        patientSelectAdapter2.setOnItemClickListener(new PatientSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long id) {
                patintlistnum2 = (int) id;
                updatePatientCheckedNum(patintlistnum1+patintlistnum2);
            }
        });
        rvPatientName2.setAdapter(patientSelectAdapter2);
        rvPatientName2.setPullRefreshEnabled(false);
    }

    /**
     * Search re-runs both patient requests with the text in etSearch and the current pageIndex,
     * after hiding the keyboard.
     */
    @OnClick({R.id.bt_save, R.id.tv_startSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                savePatients(); // 保存选中的患者
                break;
            case R.id.tv_startSearch:// 搜索人点击
                SupportHelper.hideSoftInput(tvStartSearch);
                getPatientsOfDisease();
                break;
        }
    }

    /**
     * When both add lists are empty, it closes the progress dialog and, only when
     * isFinishOnSuccess is false, toasts and finishes. Otherwise it posts the ids with the fixed
     * value 2 and finishes on a successful response. deletePatientOfDisease passes false when
     * there was nothing to remove and true after a successful removal.
     */
    @SuppressLint("CheckResult")
    private void addPatientOfDisease(boolean isFinishOnSuccess) {
        LogUtils.e(addMemberIdList.toString());
        LogUtils.e(addVisitCardIdList.toString());
        if(MyUtil.isEmpty(addMemberIdList)&&MyUtil.isEmpty(addVisitCardIdList)) {
            ProgressDialogUtil.closeProgressDialog();
            if (!isFinishOnSuccess){
                ToastUtil.showMessage("保存成功");
                finish();
            }
            return;
        }
        disposables.add(DoctorApiHelper.INSTANCE.
                addDoctorLabelMember(currentDiseaseTypeId, addMemberIdList,addVisitCardIdList,2)
                .subscribe(entity -> {
                    // The progress dialog opened in deletePatientOfDisease is closed here on every
                    // outcome of the add request.
                    ProgressDialogUtil.closeProgressDialog();
                    if (entity.isSuccess()) {
                        ToastUtil.showMessage("保存成功");
                        finish();
                    } else {
                        ToastUtil.showMessage(entity.getMessage());
                    }
                }, e -> {
                    ProgressDialogUtil.closeProgressDialog();
                    LogUtils.e(e.getMessage());
                    ToastUtil.showMessage(e.getMessage());
                }));
    }

    @SuppressLint("CheckResult")
    private void deletePatientOfDisease() {
        LogUtils.e(deleteMemberIdList.toString());
        LogUtils.e(deleteVisitCardIdList.toString());
        ProgressDialogUtil.showProgressDialog(this);
        if(MyUtil.isEmpty(deleteMemberIdList)&&MyUtil.isEmpty(deleteVisitCardIdList)) {
            addPatientOfDisease(false);
            return;
        }
        disposables.add(DoctorApiHelper.INSTANCE.
                deleteDoctorLabelMember(currentDiseaseTypeId, deleteMemberIdList,deleteVisitCardIdList)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        addPatientOfDisease(true);
                    } else {
                        ProgressDialogUtil.closeProgressDialog();
                        ToastUtil.showMessage(entity.getMessage());
                    }
                }, e -> {
                    ProgressDialogUtil.closeProgressDialog();
                    LogUtils.e(e.getMessage());
                    ToastUtil.showMessage(e.getMessage());
                }));
    }

    /**
     * 保存选中的患者
     */
    @SuppressLint("CheckResult")
    private void savePatients() {
        // A group must be selected, because its id is the target of the add call.
        if (MyUtil.isEmpty(currentDiseaseTypeId)) {
            ToastUtil.showMessage("请先添加或者选择患者分类");
            return;
        }
        LogUtils.e(patientSelectAdapter1.getPatientList().toString());
        LogUtils.e(patientSelectAdapter2.getPatientList().toString());
        // Cleared first so a repeated save does not resend old ids. It collects the memberId of
        // every row with checkStatus 1 from both adapters' current lists. For example, two checked
        // rows in list 1 and one in list 2 give three ids.
        addMemberIdList.clear();
        for (PatientOfDiseaseBean list : patientSelectAdapter1.getPatientList()) {
            if (list.getCheckStatus() == 1) {
                LogUtils.e(list.getName());
                addMemberIdList.add(list.getMemberId());
            }
        }
        for (PatientOfDiseaseBean list : patientSelectAdapter2.getPatientList()) {
            if (list.getCheckStatus() == 1) {
                LogUtils.e(list.getName());
                addMemberIdList.add(list.getMemberId());
            }
        }
        // Posts the collected member ids together with addVisitCardIdList as it currently stands,
        // and the fixed value 2. No progress dialog is shown, and the screen finishes only on a
        // successful response.
        disposables.add(DoctorApiHelper.INSTANCE.
                addDoctorLabelMember(currentDiseaseTypeId, addMemberIdList,addVisitCardIdList,2)
                .subscribe(new Consumer<BaseEntity<Object>>() {//发送数据到服务器
                    @Override
                    public void accept(BaseEntity<Object> entity) throws Exception {//success
                        if (entity.isSuccess()) {
                            ToastUtil.showMessage("保存成功");
                            finish();
                        } else ToastUtil.showMessage(entity.getMessage());
                    }
                }, new Consumer<Throwable>() {//failure
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        ToastUtil.showMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * Checked counts for list 1 and list 2. They are set from each response's totalNum and from
     * adapter click callbacks, and their sum feeds the header.
     */
    int patintlistnum1 = 0;
    int patintlistnum2 = 0;
    /**
     * 网络请求关联当前疾病类型的全部患者
     */
    private void getPatientsOfDisease() {
        // Both tabs load together with the same pageIndex and search text. Their callbacks may
        // finish in either order, and each callback refreshes the selected total from both counts.
        getPatientsOfDisease1();
        getPatientsOfDisease2();
    }

    @SuppressLint("CheckResult")
    private void getPatientsOfDisease1() {
        // With no group selected, paging resets, the header drops to 0, both backing lists are
        // emptied, the adapter is told the total is 0, and the empty view replaces the list
        // container.
        if (MyUtil.isEmpty(currentDiseaseTypeId)) {
            pageIndex = 0;
            updatePatientCheckedNum(0);
            patientList1.clear();
            patientListCopy1.clear();
            patientSelectAdapter1.setDataChanged(0);
            ll_dataListContainer.setVisibility(View.GONE);
            ll_dataEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The list container is shown before the request, so it is visible while results load.
        ll_dataListContainer.setVisibility(View.VISIBLE);
        ll_dataEmpty.setVisibility(View.GONE);
        disposables.add(DoctorApiHelper.INSTANCE.
                getLabelMemberList(currentDiseaseTypeId,1, etSearch.getText().toString(), pageIndex)
                .subscribe(entity -> {// success
                    if (entity.isSuccess()) {
                        // A successful response with no payload clears what the adapter shows and
                        // returns early. The radio label, the counts and the refresh indicator are
                        // left as they were.
                        if(entity.getObject()==null){
                            patientSelectAdapter1.setPatientList(new ArrayList<>());
                            patientSelectAdapter1.notifyDataSetChanged();
                            return;
                        }
                        ArrayList<PatientOfDiseaseBean> newPatientList = (entity.getObject() == null) ?
                                new ArrayList<>() :
                                entity.getObject();
                        // The deep copy is taken before the rows are handed to the adapter, so
                        // patientListCopy1 holds separate instances of the same rows.
                        ArrayList<PatientOfDiseaseBean> myCopy = (ArrayList<PatientOfDiseaseBean>) MyUtil.depCopy(newPatientList);
                        // Page 0 replaces and later pages append. For example, 10 rows on page 0
                        // then 10 on page 1 leave 20 in patientList1, and the label shows 20.
                        if (pageIndex == 0) {
                            patientList1.clear();
                            patientListCopy1.clear();
                        }

                        patientList1.addAll(newPatientList);
                        patientListCopy1.addAll(myCopy);
                        // The adapter is given only this page's rows, while patientList1 holds
                        // everything loaded so far.
                        patientSelectAdapter1.setPatientList(newPatientList);
                        rb_1.setText(String.format(getString(R.string.my_paint_rb_bought),String.valueOf(patientList1.size())));
                        // The server's total becomes list 1's count, and the header is updated at
                        // once with whatever list 2 last reported, because the two responses may
                        // arrive in either order.
                        patintlistnum1 = (int) entity.getTotalNum();
                        updatePatientCheckedNum(patintlistnum1+patintlistnum2);
                        // On the first page the adapter also receives the total; later pages only
                        // trigger a redraw.
                        if(pageIndex==0) {
                            patientSelectAdapter1.setDataChanged(entity.getTotalNum());
                        }else{
                            patientSelectAdapter1.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showMessage(entity.getMessage());
                    }
                    // Runs for both success and error responses, so the loading indicator always
                    // stops after a completed request.
                    refreshComplete();
                }, e -> { // failure
                    // On a network failure, list 1 is shown empty, but patientList1 and the counts
                    // are kept.
                    refreshComplete();
                    LogUtils.e(e.getMessage());
                    patientSelectAdapter1.setPatientList(new ArrayList<>());
                    patientSelectAdapter1.notifyDataSetChanged();
                }));
    }

    @SuppressLint("CheckResult")
    private void getPatientsOfDisease2() {
        // Mirrors getPatientsOfDisease1 for list 2, which is requested with type 2 and labelled on
        // rb_2.
        if (MyUtil.isEmpty(currentDiseaseTypeId)) {
            pageIndex = 0;
            updatePatientCheckedNum(0);
            patientList2.clear();
            patientListCopy2.clear();
            patientSelectAdapter2.setDataChanged(0);
            ll_dataListContainer.setVisibility(View.GONE);
            ll_dataEmpty.setVisibility(View.VISIBLE);
            return;
        }
        ll_dataListContainer.setVisibility(View.VISIBLE);
        ll_dataEmpty.setVisibility(View.GONE);
        disposables.add(DoctorApiHelper.INSTANCE.
                getLabelMemberList(currentDiseaseTypeId,2, etSearch.getText().toString(), pageIndex)
                .subscribe(entity -> {// success
                    if (entity.isSuccess()) {
                        if(entity.getObject()==null){
                            patientSelectAdapter2.setPatientList(new ArrayList<>());
                            patientSelectAdapter2.notifyDataSetChanged();
                            return;
                        }
                        ArrayList<PatientOfDiseaseBean> newPatientList = (entity.getObject() == null) ?
                                new ArrayList<>() :
                                entity.getObject();
                        ArrayList<PatientOfDiseaseBean> myCopy = (ArrayList<PatientOfDiseaseBean>) MyUtil.depCopy(newPatientList);
                        if (pageIndex == 0) {
                            patientList2.clear();
                            patientListCopy2.clear();
                        }

                        patientList2.addAll(newPatientList);
                        patientListCopy2.addAll(myCopy);
                        patientSelectAdapter2.setPatientList(newPatientList);
                        rb_2.setText(String.format(getString(R.string.my_paint_rb_unbought),String.valueOf(patientList2.size())));
                        // Unlike list 1, the header update happens after the if/else, so it also
                        // runs when the response reports failure.
                        patintlistnum2 = (int) entity.getTotalNum();
                        if(pageIndex==0) {
                            patientSelectAdapter2.setDataChanged(entity.getTotalNum());
                        }else{
                            patientSelectAdapter2.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showMessage(entity.getMessage());
                    }
                    // Sums the latest known counts of both lists, whichever response came last.
                    updatePatientCheckedNum(patintlistnum1+patintlistnum2);
                    refreshComplete();
                }, e -> { // failure
                    refreshComplete();
                    LogUtils.e(e.getMessage());
                    patientSelectAdapter2.setPatientList(new ArrayList<>());
                    patientSelectAdapter2.notifyDataSetChanged();
                }));
    }

    /**
     * 刷新停止
     */
    private void refreshComplete() {
        // Both lists share one pageIndex, so both get the same kind of completion signal, even
        // though only one list is visible.
        if (pageIndex > 0) {
            rvPatientName1.loadMoreComplete();
            rvPatientName2.loadMoreComplete();
        } else {
            rvPatientName1.refreshComplete();
            rvPatientName2.refreshComplete();
        }
    }

    /**
     * Runs on the main thread when an event with code 8005 arrives and reloads the tag list,
     * keeping the grid in step with edits made elsewhere, such as in the popup.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refshLable(EventMessage<String> eventMessage){
        if(eventMessage.getCode()== 8005){
            getDiseaseTypeList(false);
        }
    }

    @SuppressLint("CheckResult")
    private void addDiseaseType(String labelName){
        ProgressDialogUtil.showProgressDialog(this);
        disposables.add(DoctorApiHelper.INSTANCE.addDoctorMemberLabel(labelName)
                .subscribe(bean->{
                    ProgressDialogUtil.closeProgressDialog();
                    getDiseaseTypeList(false);
                    ToastUtil.showMessage("分类添加成功");
                },e->{
                    ProgressDialogUtil.closeProgressDialog();
                    LogUtils.e(e.getMessage());
                    ToastUtil.showMessage(e.getMessage());
                }));
    }

    @SuppressLint("CheckResult")
    private void deleteDiseaseType(String id){
        ProgressDialogUtil.showProgressDialog(this);
        disposables.add(DoctorApiHelper.INSTANCE.deleteDoctorMemberLabel(id)
                .subscribe(entity->{
                    ProgressDialogUtil.closeProgressDialog();
                    if(entity.isSuccess()){
                        if(currentDiseaseTypeId.equals(id)){
                            currentDiseaseTypeId = "";
                            getPatientsOfDisease();
                            getDiseaseTypeList(true);
                        }else {
                            getDiseaseTypeList(false);
                        }
                        ToastUtil.showMessage("分类删除成功");
                    }else {
                        ToastUtil.showMessage(entity.getMessage());
                    }

                },e->{
                    ProgressDialogUtil.closeProgressDialog();
                    LogUtils.e(e.getMessage());
                    ToastUtil.showMessage(e.getMessage());
                }));
    }

    @SuppressLint("CheckResult")
    private void getDiseaseTypeList(boolean isCurrentDelete) {
        disposables.add(DoctorApiHelper.INSTANCE.getDoctorMemberLabel()
                .subscribe(new Consumer<ArrayList<DiseaseTypeBean>>() {
                    @Override
                    public void accept(ArrayList<DiseaseTypeBean> tags) throws Exception {
                        diseaseLabels.clear();
                        diseaseLabels.add(new DiseaseTypeBean(-1,"","添加标签"));
                        diseaseLabels.addAll(tags);
                        diseaseLabelsAdapter.onDataChange(diseaseLabels,isCurrentDelete);
                        // The count includes the placeholder: 5 groups give 6 entries, which keep
                        // the grid at wrap_content with no toggle, while 6 groups give 7 entries,
                        // which pin it at 100dp and show the toggle.
                        tvExpand.setVisibility(diseaseLabels.size() >6 ? View.VISIBLE : View.GONE);
                        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) rvDiseaseType.getLayoutParams(); //取标签列表当前的布局参数
                        // A reload always returns the grid to collapsed, so the flag and button
                        // text are reset to match the new height.
                        isExpand = false;
                        tvExpand.setText("展开");
                        linearParams.height = diseaseLabels.size() >6 ? MyUtil.dip2px(getActivity(),100) : ViewGroup.LayoutParams.WRAP_CONTENT;// 标签多时高度设为100dp
                        rvDiseaseType.setLayoutParams(linearParams); //使设置好的布局参数应用到标签列表
                        // diseaseLabelsAdapter2 receives the same list instance it already wraps,
                        // which makes it redraw from the rebuilt contents.
                        diseaseLabelsAdapter2.setNewData(diseaseLabels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        ToastUtil.showMessage(throwable.getMessage());
                    }
                }));
    }
    
    /**
     * 展开收起标签列表
     */
    private void setExpandText() {
        // Called from the toggle text and from a tag click while expanded; it only changes the
        // grid height and the button text, never the data.
        isExpand = !isExpand;
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) rvDiseaseType.getLayoutParams(); //取标签列表当前的布局参数
        linearParams.height = isExpand ? MyUtil.dip2px(getActivity(),300): MyUtil.dip2px(getActivity(),100);// 展开时高度300dp，收起时100dp
        rvDiseaseType.setLayoutParams(linearParams); //使设置好的布局参数应用到标签列表
        tvExpand.setText(isExpand ? "收起" : "展开");
    }

    /**
     * Shows the selected icon when num is above zero and the unselected one otherwise, then writes
     * the count into the header text.
     */
    private void updatePatientCheckedNum(long num) {
        int res = num > 0 ? R.drawable.new_select : R.drawable.new_not_select;
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawablesRelative draws with whatever bounds the drawable already has, so
        // they are set to its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHasCheckedNum2.setCompoundDrawablesRelative(drawable, null, null, null);
        tvHasCheckedNum2.setText(String.format("已选(%s)", num));
    }
}
