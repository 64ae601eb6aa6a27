/*
 * Shows a doctor's patient tab: a horizontal row of disease-type labels, two paged patient lists
 * (bought and not bought) switched by radio buttons, and buttons for adding patients, group
 * sending, opening services and gifting. Search text and the selected label id are not applied
 * here. They are posted as EventBus events, and list counts come back as EvQueryPaintRecord events
 * that relabel the radio buttons. Adding a patient goes through a popup offering manual entry,
 * ID-card photo recognition or QR scanning. Each of these paths ends in toNext, which opens the
 * patient record screen with a code type and an optional prefilled PatientBean. Labels are
 * reloaded from the server on every onResume, and currentDiseaseTypeId is shared by the label row,
 * the drop-down popup and that reload.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.MemberBean;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.LogUtils;
import com.norravex.widget.MyPopWindow;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CardInfo;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.check.PatientInfoRecordFragment;
import com.ixrarel.doctor.business.home.check.other.SelectPatientPopupWindow;
import com.ixrarel.doctor.business.patientManage.GroupSendFragment;
import com.ixrarel.doctor.business.patientManage.PatientService.RecommendServiceFrament;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.fui.activity.DiseaseTypeAddActivity;
import com.ixrarel.doctor.fui.event.EvQueryPaintCondition;
import com.ixrarel.doctor.fui.event.EvQueryPaintDiseaseType;
import com.ixrarel.doctor.fui.event.EvQueryPaintRecord;
import com.ixrarel.doctor.fui.fadater.DiseaseLabelTabsAdapter;
import com.ixrarel.doctor.fui.fadater.PaintManagerViewPagerStateAdapter;
import com.ixrarel.doctor.fui.fadater.PopNumberDiseasesAdapter;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.yuki.library.timeselector.utils.TextUtil;
import com.zhihu.matisse.Matisse;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class FTabPatientFragment extends BaseFragment {
    private static final String TAG = "FTabPatientFragment";
    PaintManagerViewPagerStateAdapter paintManagerViewPagerStateAdapter;
    @BindView(R.id.rv_diseaseLabels)
    RecyclerView rv_diseaseLabels;
    /**
     * Label source for the tab row; index 0 is always the "全部" placeholder, both after initData
     * and after each reload in getDiseaseType, so code that wants only real labels skips index 0.
     */
    ArrayList<DiseaseTypeBean> diseaseLabels = new ArrayList<>();
    /**
     * Page titles handed to the pager adapter; both start with a count of "0" formatted into the
     * bought and unbought strings.
     */
    ArrayList<String> labelList;
    private DiseaseLabelTabsAdapter diseaseLabelTabsAdapter;
    //我的购买
    @BindView(R.id.rb_my_sale)
    RadioButton rb_my_sale;
    //未购买
    @BindView(R.id.rb_my_unsale)
    RadioButton rb_my_unsale;
    @BindView(R.id.slide_view_pager)
    ViewPager slide_view_pager;
    //群发
    @BindView(R.id.qunfa)
    TextView qunfa;
    //开通服务
    @BindView(R.id.kaitong)
    TextView kaitong;
    //赠送
    @BindView(R.id.give)
    TextView give;

    @BindView(R.id.et_search_view)
    EditTextSearch et_search_view;
    @BindView(R.id.rl_disease_type_manager)
    RelativeLayout rlDiseaseTypeManager;
    @BindView(R.id.tvManage)
    TextView tvManage;
    /**
     * Selected label id, "" when none; set by a tab click, passed to the popup adapter to mark the
     * current item, and reset to "" by getDiseaseType when the reloaded labels no longer contain
     * it.
     */
    private String currentDiseaseTypeId = "";

    @BindView(R.id.ivDown)
    ImageView ivDown;
    /**
     * Rebuilt on every showMemberPop; the popup's item listener dismisses it through this field,
     * so the field must be assigned before an item can be clicked.
     */
    private MyPopWindow popWindow;
    @BindView(R.id.viewMask)
    View viewMask;
    @BindView(R.id.healthManagerSeparate)
    View healthManagerSeparate;
    @BindView(R.id.add_patient)
    TextView add_patient;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static FTabPatientFragment newInstance() {
        Bundle args = new Bundle();
        FTabPatientFragment fragment = new FTabPatientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_patient_list_f;
    }

    @Override
    protected void initView(View view) {
        rv_diseaseLabels.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The search view's callback ignores the search words and posts only the parameter inside
        // an EvQueryPaintCondition.
        et_search_view.setOnClickListener((searchWords, parameter) -> EventBus.getDefault().post(new EvQueryPaintCondition(parameter)));
        // 通用文字识别参数设置
        initAccessTokenWithAkSk();
    }

    @Override
    protected void initData() {

        // Health managers lose the service, gift and label-management controls; INVISIBLE keeps
        // the space of the two text buttons, while GONE collapses the label manager and the
        // separator takes its place.
        if (DoctorInfoConfig.instance().isHealthManager()) {//是健康管家
            kaitong.setVisibility(View.INVISIBLE);
            give.setVisibility(View.INVISIBLE);
            rlDiseaseTypeManager.setVisibility(View.GONE);
            healthManagerSeparate.setVisibility(View.VISIBLE);
        } else {
            kaitong.setVisibility(View.VISIBLE);
            give.setVisibility(View.VISIBLE);
            rlDiseaseTypeManager.setVisibility(View.VISIBLE);
            healthManagerSeparate.setVisibility(View.GONE);
        }
        labelList = new ArrayList<String>();
        labelList.add(String.format(getString(R.string.my_paint_rb_bought), "0"));
        labelList.add(String.format(getString(R.string.my_paint_rb_unbought), "0"));

        // The placeholder is added before the adapter is built so the row shows one tab even
        // before the server reply arrives.
        diseaseLabels.add(new DiseaseTypeBean(-1, "", "全部"));
        diseaseLabelTabsAdapter = new DiseaseLabelTabsAdapter(diseaseLabels);
        // A tab click records the id and broadcasts it, so the filter is kept both here and for
        // whoever handles EvQueryPaintDiseaseType.
        diseaseLabelTabsAdapter.setOnItemClickListener(ids -> {
            currentDiseaseTypeId = ids;
            EventBus.getDefault().post(new EvQueryPaintDiseaseType(ids));
        });
        rv_diseaseLabels.setAdapter(diseaseLabelTabsAdapter);

        paintManagerViewPagerStateAdapter = new PaintManagerViewPagerStateAdapter(getChildFragmentManager(), labelList);
        slide_view_pager.setAdapter(paintManagerViewPagerStateAdapter);
        // Swiping the pager checks the matching radio button, and onRadioCheck moves the pager in
        // the other direction; only positions 0 and 1 exist.
        slide_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    rb_my_sale.setChecked(true);
                } else if (position == 1) {
                    rb_my_unsale.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Both buttons fire on check and on uncheck; only the newly checked one moves the pager, so
     * the uncheck event from the other button is ignored.
     */
    @OnCheckedChanged({R.id.rb_my_sale, R.id.rb_my_unsale})
    public void onRadioCheck(CompoundButton button, boolean isCh) {
        switch (button.getId()) {
            case R.id.rb_my_sale:
                //我的购买
                if (isCh) {
                    slide_view_pager.setCurrentItem(0, true);
                }
                break;
            case R.id.rb_my_unsale:
                //未购买
                if (isCh) {
                    slide_view_pager.setCurrentItem(1, true);
                }
                break;
            default:
                break;
        }
    }

    private SelectPatientPopupWindow popupWindow;

    /**
     * kaitong, qunfa and give open their screens with push codes 0, 1 and 2; qunfa and give share
     * GroupSendFragment and differ only by that code.
     */
    @OnClick({R.id.add_patient, R.id.qunfa, R.id.kaitong, R.id.give, R.id.tvManage, R.id.ivDown})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.add_patient://开具处方
                showSelectPatient();
                break;
            case R.id.kaitong://开通服务
                Navigate.push(getActivity(), RecommendServiceFrament.class, 0);
                break;
            case R.id.qunfa:
                Navigate.push(getActivity(), GroupSendFragment.class, 1);
                break;
            case R.id.give:
                Navigate.push(getActivity(), GroupSendFragment.class, 2);
                break;
            case R.id.tvManage:
                Intent intent = new Intent(getActivity(), DiseaseTypeAddActivity.class);
                startActivity(intent);
                break;
            case R.id.ivDown:
                showMemberPop();
                break;
        }
    }

    /**
     * The popup lists labels from index 1 onward, leaving out the placeholder, in a two-column
     * grid. With more than 12 labels (more than six rows) its height is capped at 240dp; for
     * example, 13 labels make 7 rows and scroll inside 240dp, while 12 labels use wrap_content.
     * The mask is shown after the popup opens and hidden by the dismiss listener.
     */
    private void showMemberPop() {
        ArrayList<DiseaseTypeBean> list = new ArrayList<>();
        for (int i = 1; i < diseaseLabels.size(); i++) {
            list.add(diseaseLabels.get(i));
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_number_of_diseases, null);

        handleLogic(view, list);

        popWindow = new MyPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .size(MyUtil.getScreenWidth(getContext()), list.size() > 12 ? MyUtil.dip2px(getActivity(), 240f) : ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> viewMask.setVisibility(View.GONE))
                .create()
                .showAsDropDown(rv_diseaseLabels, MyUtil.dip2px(getContext(), 0f), 0);

        viewMask.setVisibility(View.VISIBLE);
    }

    private void handleLogic(View view, ArrayList<DiseaseTypeBean> list) {

        RecyclerView memberRecyclerView = view.findViewById(R.id.memberRecyclerView);
        memberRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),
                2));
        // The current id lets the adapter mark the selected label in the grid.
        PopNumberDiseasesAdapter popNumberDiseasesAdapter = new PopNumberDiseasesAdapter(list, currentDiseaseTypeId);
        memberRecyclerView.setAdapter(popNumberDiseasesAdapter);
        popNumberDiseasesAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    // Positions here come from the list without the placeholder, so popup item n
                    // is tab n+1 in the row; for example, popup item 0 scrolls the row to tab 1.
                    diseaseLabelTabsAdapter.onChangeOneData(popNumberDiseasesAdapter.getData().get(position).getId());
                    rv_diseaseLabels.scrollToPosition(position+1);
                    popWindow.dissmiss();
                }
        );
    }

    //类型标签
    @Override
    public void onResume() {
        super.onResume();
        // Labels are refetched on each resume, so labels added in DiseaseTypeAddActivity appear
        // when returning from it; a NOTICE_ADD_PATIENT event with data 0 is posted as well.
        getDiseaseType();
        EventBusUtils.post(DoctorInfoEvent.NOTICE_ADD_PATIENT.setData(0));
    }

    /**
     * Handled on the main thread because it sets button text. Type "0" relabels the bought button
     * and "1" the unbought one; any other type is ignored, and an empty count is shown as "0".
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateCondition(EvQueryPaintRecord disCountEvent) {
        if (disCountEvent != null) {
            String str = TextUtil.isEmpty(disCountEvent.getRecordNum()) ? "0" : disCountEvent.getRecordNum();
            if (disCountEvent.getType().equals("0")) {
                rb_my_sale.setText(String.format(getString(R.string.my_paint_rb_bought), str));
            } else if (disCountEvent.getType().equals("1")) {
                rb_my_unsale.setText(String.format(getString(R.string.my_paint_rb_unbought), str));
            }
        }
    }

    //类型标签
    @SuppressLint("CheckResult")
    private void getDiseaseType() {
        // Rebuilds diseaseLabels with the placeholder first and the server labels after it, then
        // checks whether the current id still exists. If it does, that id is posted again; if not,
        // the id is reset and an empty id is posted. The event is posted on every successful
        // reload, even when nothing changed.
        DoctorApiHelper.INSTANCE.getDoctorMemberLabel()
                .subscribe(list -> {
                    Log.e(TAG, "onResume : dataList=" + list.size());

                    diseaseLabels.clear();
                    diseaseLabels.add(new DiseaseTypeBean(-1, "", "全部"));
                    if (!MyUtil.isEmpty(list)) {
                        diseaseLabels.addAll(list);
                    }
                    diseaseLabelTabsAdapter.onDataChange(diseaseLabels);
                    String id = "";
                    for (DiseaseTypeBean bean : diseaseLabels) {
                        if (currentDiseaseTypeId.equals(bean.getId())) {
                            id = bean.getId();
                            break;
                        }
                    }
                    // id stays "" when the loop found no match, which is what triggers the reset
                    // here.
                    if (MyUtil.isEmpty(id)) {
                        currentDiseaseTypeId = "";
                    }
                    EventBus.getDefault().post(new EvQueryPaintDiseaseType(id));
                }, e -> {
                    // A failed request only shows the error message; the label list and
                    // currentDiseaseTypeId keep their previous values.
                    ToastUtil.showMessage(e.getMessage());
                });
    }

    @SuppressLint("CheckResult")
    private void gotoScanQr(boolean isJkm) {

        PermissionsUtils.INSTANCE.checkCamera(getActivity(), () -> {
            Intent intent = new Intent(getActivity(), QrScanActivity.class);
            if (isJkm) {
                intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.IsJkm);
                startActivityForResult(intent, 400);
            } else {
                startActivityForResult(intent, 500);
            }
            return null;
        });

    }

    /**
     * Request code for the photo picker started in showSelectPatient; onActivityResult matches on
     * it.
     */
    private final static int REQUEST_IMAGE_ID = 0x01;

    /**
     * The progress dialog is shown on the calling thread, and recognition is started from a new
     * thread. Every outcome, error or success, dismisses the dialog before returning or moving on.
     */
    private void recognizeId(String path) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("身份识别中，请稍后");
        progressDialog.show();
        new Thread(() -> RecognizeService.recGeneralBasic(getActivity(), path, new RecognizeService.ServiceListener() {
            @Override
            public void onError(String str) {
                ToastUtil.showMessage("身份证识别失败！");
                progressDialog.dismiss();
            }

            @Override
            public void onResult(String result) {
                CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
                boolean hasIdNumber = false;
                boolean hasName = false;
                // First pass over the recognized lines: both an ID-number line with text after its
                // 6-character label and a name line with text after its 2-character label are
                // required. For example, "姓名" followed by text passes, while a bare "姓名" does not.
                for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                    String s = cardInfo.getWords_result().get(i).getWords();
                    if (s.contains("公民身份号码") && !TextUtils.isEmpty(s.substring(6))) {
                        hasIdNumber = true;
                    } else if (s.contains("姓名") && !TextUtils.isEmpty(s.substring(2))) {
                        hasName = true;
                    }
                }
                if (!hasIdNumber || !hasName) {
                    progressDialog.dismiss();
                    ToastUtil.showMessage("请上传正确的身份证照片！");
                    return;
                }
                // Second pass maps each labelled line to a field by dropping its label. The
                // else-if order means a line matching several labels fills only the first one
                // tested.
                PatientBean patientBean = new PatientBean();
                String address = "";
                for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                    String s = cardInfo.getWords_result().get(i).getWords();
                    if (s.contains("公民身份号码")) {
                        patientBean.setIdCard(s.substring(6));
                    } else if (s.contains("姓名")) {
                        patientBean.setName(s.substring(2));
                    } else if (s.contains("出生")) {
                        // The birth line fills the age field only for now; it is overwritten below
                        // with the birthday derived from the ID number.
                        patientBean.setAge(s.substring(2));
                    } else if (s.contains("住址")) {
                        patientBean.setAddress(s.substring(2));
                    } else if (s.contains("性别")) {
                        // Sex is 1 when the character after the 2-character label is 男 and 0
                        // otherwise; for example, "性别男" gives 1.
                        patientBean.setSex(s.startsWith("男", 2) ? 1 : 0);
                    } else {
                        // An unlabelled line is taken as the wrapped rest of the address. Such
                        // lines are joined in order and appended after the "住址" text below.
                        address += s;
                    }
                }
                // Birthday is derived from the ID number through the "birthday" key of the
                // returned map and replaces the value taken from the birth line.
                Map map = MyUtil.getBirAgeSex(patientBean.getIdCard());

                patientBean.setAge((String) map.get("birthday"));
                // A null address is treated as empty before the unlabelled lines are appended.
                patientBean.setAddress((patientBean.getAddress() == null ? "" : patientBean.getAddress()) + address);
                progressDialog.dismiss();
                saveIdCard(patientBean);
            }
        })).start();
    }

    @SuppressLint("CheckResult")
    final void saveIdCard(PatientBean patientBean) {
        toNext(1, patientBean);
    }


    /**
     * 处理二维码扫描结果
     */
    @SuppressLint("CheckResult")
    private void saveQR(Bundle bundle) {
        // Only text containing "inviteCode=" is accepted; the code is the text after its first
        // occurrence. The -1 limit keeps trailing empty strings, so index 1 exists even when
        // nothing follows; for example, "...?inviteCode=ab12" gives "ab12", and "...inviteCode="
        // gives "".
        String result = bundle.getString("data");
        String data;
        if (!result.contains("inviteCode=")) {
            ToastUtil.showMessage("不能识别二维码");
            return;
        } else {
            data = result.split("inviteCode=", -1)[1];
        }
        LogUtils.e(">>>>>>>>>>>>>>>>" + result);
        // The invite code is looked up on the server, and the returned member's fields are copied
        // into a PatientBean sent with code type 3.
        DoctorApiHelper.INSTANCE.scanQRCodeInfo(data)
                .subscribe(new Consumer<MemberBean>() {
                    @Override
                    public void accept(MemberBean bean) throws Exception {
                        PatientBean patientBean = new PatientBean();
                        patientBean.setPhone(bean.getPhone());
                        patientBean.setId(String.valueOf(bean.getId()));
                        patientBean.setName(bean.getName());
                        patientBean.setSex(bean.getSex());
                        patientBean.setAge(bean.getAge());
                        patientBean.setHeight(bean.getHeight());
                        patientBean.setIdCard(bean.getIdCard());
                        patientBean.setHeadImageUrl(bean.getHeadImageUrl());
                        toNext(3, patientBean);
                    }
                }, e -> ToastUtil.showMessage(e.getMessage()));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_ID:
                    if (Matisse.obtainPathResult(data).size() > 0) {
                        String path = Matisse.obtainPathResult(data).get(0);
                        File file = new File(path);
                        if (!file.exists()) {
                            return;
                        }
                        recognizeId(file.getAbsolutePath());
                    }
                    break;
                case 500:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (null != bundle) {
                            saveQR(bundle);
                        } else {
                            ToastUtil.showMessage("不能识别二维码");
                        }
                    }
                    break;
                case 400:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (null == bundle) {
                            ToastUtil.showMessage("不能识别健康二维码");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Opens PatientInfoRecordFragment with "chufang", the code type (0 manual, 1 ID card, 3 QR)
     * and the bean, which is null for manual entry; the action callback is empty.
     */
    private void toNext(int codeType, PatientBean patientBean) {
        Navigate.push(getActivity(),
                PatientInfoRecordFragment.class,
                action -> {

                },
                "chufang",
                codeType,
                null,
                patientBean);

    }

    /**
     * The selection popup is built once and reused; onJiuZhenKa and onJkj do nothing, so only
     * manual entry, ID-card photo and QR scan lead anywhere. It is shown centred on this
     * fragment's root view.
     */
    private void showSelectPatient() {
        if (popupWindow == null) {
            popupWindow = new SelectPatientPopupWindow(getActivity(), new SelectPatientPopupWindow.SelectPatientListener() {
                @Override
                public void onManual() {
                    toNext(0, null);
                }

                @Override
                public void onIdCard() {
                    ForwardUtil.toPickPhotoActivity(FTabPatientFragment.this, REQUEST_IMAGE_ID, 1);
                }

                @Override
                public void onSaoMiao() {
                    gotoScanQr(false);
                }

                @Override
                public void onJiuZhenKa() {
                }

                @Override
                public void onJkj() {
                }
            });
        }
        popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }
}
