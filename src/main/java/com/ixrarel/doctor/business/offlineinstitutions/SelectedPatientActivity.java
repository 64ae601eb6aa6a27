/*
 * Lets the user pick a patient from a paged, searchable list and return it to the caller, or add a
 * patient by photographing an ID card, entering details by hand, or scanning a QR code. Every list
 * load goes through getThisData. It uses the institution-member endpoint when the launching intent
 * has a non-empty companyId, and the general patient list otherwise. The shared page and search
 * fields drive each request. Photo and scan results come back through onActivityResult and end in
 * a request that opens the patient record screen and refreshes the list.
 */
package com.ixrarel.doctor.business.offlineinstitutions;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.CardInfo;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectPatientAdapter;
import com.ixrarel.doctor.business.home.prescription.PatientRecordFragment;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

public class SelectedPatientActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Found by id in initData instead of being bound, so these stay null until initData runs.
     */
    EditTextSearch mEtSearchView;
    XRecyclerView recyclerView;
    private SelectPatientAdapter mAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Zero-based page sent with each request. Page 0 clears the list before adding results. A
     * failed load-more rolls it back by one.
     */
    private int page = 0;
    /**
     * Last query from the search view. It is kept across refresh and load-more, so paging stays
     * within the same search.
     */
    private String search = "";

    /**
     * Chooses the endpoint from the intent on every call, so refresh, load-more and search all hit
     * the same list.
     */
    void getThisData(){
        if(!EmptyUtils.isEmpty(getIntent().getStringExtra("companyId")))//有companyId时加载机构成员列表
        {
            Log.e("companyId数据",getIntent().getStringExtra("companyId")+"kk");
            getData2(getIntent().getStringExtra("companyId"));
        }else
        {
            Log.e("companyIdAA数据",getIntent().getStringExtra("companyId")+"kk");
            getData();
        }
    }
    /**
     * Page 0 clears the adapter before adding, and later pages only append. A null or empty page
     * adds nothing but still ends the loading indicator. On failure, a load-more undoes its
     * increment, so page goes 2 to 3, fails, and is back at 2 for the next try.
     */
    private void getData() {
        DoctorApiHelper.INSTANCE.getPatientManageList1(search, page)
                .subscribe(topBeans -> {
                    if (page == 0) {
                        mAdapter.clearData();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (null != topBeans && topBeans.size() > 0) {
                        mAdapter.addData(topBeans);
                    }
                    ProgressDialogUtil.closeProgressDialog();
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                    if (page == 0) {
                        recyclerView.refreshComplete();
                    } else {
                        page--;
                        recyclerView.loadMoreComplete();
                    }
                    ProgressDialogUtil.closeProgressDialog();
                });
    }
    /**
     * Same paging, completion and rollback handling as getData, but it lists the members of the
     * institution given by companyId, filtered by the current search.
     */
    private void getData2(String companyId) {

        DoctorApiHelper.INSTANCE.getHospitalMemberList(search, companyId,page)
                .subscribe(topBeans -> {
                    if (page == 0) {
                        mAdapter.clearData();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (null != topBeans && topBeans.size() > 0) {
                        mAdapter.addData(topBeans);
                    }
                    ProgressDialogUtil.closeProgressDialog();
                }, throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                    if (page == 0) {
                        recyclerView.refreshComplete();
                    } else {
                        page--;
                        recyclerView.loadMoreComplete();
                    }
                    ProgressDialogUtil.closeProgressDialog();
                });
    }

    /**
     * Runs recognition on a new thread and turns the recognized text lines into a PatientBean for
     * saveIdCard. The progress dialog is dismissed on error, on rejection, and before saving.
     */
    private void recognizeId(final String filePath) {

        final ProgressDialog proDialog;
        proDialog = new ProgressDialog(this);
        proDialog.setMessage("身份识别中，请稍后");
        proDialog.show();
        new Thread(() -> RecognizeService.recGeneralBasic(this, filePath, new RecognizeService.ServiceListener() {
            @Override
            public void onError(String error) {
                proDialog.dismiss();
                ToastUtil.showMessage(error);
            }

            @Override
            public void onResult(String result) {

                Log.e("tag", "身份证识别");
                CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
                // First pass: the photo is accepted only if some line contains the ID-number
                // label. Otherwise the user is asked for a proper card and nothing is saved.
                boolean have = false;
                for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                    String words = cardInfo.getWords_result().get(i).getWords();
                    if (words.contains("公民身份号码")) {
                        have = true;
                        break;
                    }
                }

                if (!have) {
                    proDialog.dismiss();
                    ToastUtil.showMessage("请上传正确的身份证照片！");
                    return;
                }

                PatientBean patientBean = new PatientBean();
                String address = "";
                // Second pass: labels are tried in this order, and the label is cut off by its
                // length. That is six characters for the ID-number label and two for the others,
                // so a name line keeps just the name. Lines with no label are gathered in order as
                // extra address text.
                for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                    String words = cardInfo.getWords_result().get(i).getWords();
                    if (words.contains("公民身份号码")) {
                        patientBean.setIdCard(words.substring(6));
                    } else if (words.contains("姓名")) {
                        patientBean.setName(words.substring(2));
                    } else if (words.contains("出生")) {
                        patientBean.setAge(words.substring(2));
                    } else if (words.contains("住址")) {
                        patientBean.setAddress(words.substring(2));
                    } else if (words.contains("性别")) {
                        // 1 when the character right after the two-character label is 男, otherwise
                        // 0.
                        patientBean.setSex(words.startsWith("男", 2) ? 1 : 0);
                    } else
                        address += words;
                }
                // The age read from the birth line is replaced by the birthday entry that MyUtil
                // derives from the ID number.
                patientBean.setAge(MyUtil.getBirAgeSex(patientBean.getIdCard()).get("birthday"));
                // The unlabelled lines, joined in order, are appended to the labelled address line.
                patientBean.setAddress((patientBean.getAddress() == null ? "" : patientBean.getAddress()) + address);
                proDialog.dismiss();
                saveIdCard(patientBean);
            }
        })).start();
    }

    /**
     * Sends the card's ID number, name and sex. On success it opens the record screen with 1 and
     * the bean built from the card, then refreshes the list. Failures only show a toast.
     */
    @SuppressLint("CheckResult")
    final void saveIdCard(PatientBean idCard){
        DoctorApiHelper.INSTANCE.getPatientInfoByIdCard(idCard.getIdCard(), idCard.getName(), idCard.getSex())
                .subscribe(memberBeans -> {
                    Navigate.push(this, PatientRecordFragment.class, 1,idCard);
                    recyclerView.refresh();
                }, throwable -> ToastUtil.showMessage(throwable.getMessage()));

    }

    /**
     * The scanned text must contain '=', and the part between the first and second '=' is sent.
     * For example, "x=abc" and "x=abc=d" both send "abc". "x=" splits to one element, because Java
     * drops trailing empty strings, so it is rejected. On success the response fields fill a
     * PatientBean and the record screen opens with 2.
     */
    @SuppressLint("CheckResult")
    private void saveQR(Bundle bundle) {

        String qrCode = bundle.getString("data");
        if (!qrCode.contains("=")) {
            ToastUtil.showMessage("不能识别二维码");
            return;
        }
        String[] codess = qrCode.split("=");
        if (codess.length < 2) {
            ToastUtil.showMessage("不能识别二维码");
            return;
        }
        DoctorApiHelper.INSTANCE.scanQRCode(codess[1]).subscribe(memberBeans -> {
            PatientBean idCard = new PatientBean();
            idCard.setName(memberBeans.getName());
            idCard.setSex(memberBeans.getSex());
            idCard.setAge(memberBeans.getAge());
            idCard.setHeight(memberBeans.getHeight());
            idCard.setIdCard(memberBeans.getIdCard());
            idCard.setHeadImageUrl(memberBeans.getHeadImageUrl());

            Navigate.push(this, PatientRecordFragment.class, 2,idCard);
            recyclerView.refresh();
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));

    }

    @Override
    protected int ContentViewId() {
        return R.layout.activity_selected_patient;
    }

    /**
     * Reads the bound title views, so it must run after ButterKnife.bind. It registers this
     * activity as the click handler for the three add-patient buttons and starts the first load.
     */
    protected void initData() {
        tvTitle.setText("选择患者");
        tvTitleRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtSearchView= findViewById(R.id.et_search_view);
        recyclerView = findViewById(R.id.patient_recycle);
        findViewById(R.id.prescription_id_card).setOnClickListener(this);
        findViewById(R.id.prescription_manual).setOnClickListener(this);
        findViewById(R.id.prescription_saomiao).setOnClickListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SelectPatientAdapter(SelectedPatientActivity.this);
        recyclerView.setAdapter(mAdapter);
        // Picking a row returns that patient under the "data" extra with result code 2 and closes
        // the screen.
        mAdapter.setOnItemClickListener((myPatientBeans, pos) -> {
            Intent intent = new Intent();
            intent.putExtra("data", myPatientBeans);
            setResult(2, intent);
            finish();
        });

        // Refresh resets to page 0 and load-more advances one page. Both keep the current search
        // and companyId choice.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getThisData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getThisData();
            }
        });
        // A new search restarts at page 0 and shows a progress dialog, which the load callbacks
        // close.
        mEtSearchView.setOnClickListener((view, s) -> {
            page = 0;
            search = s;
            ProgressDialogUtil.showProgressDialog(SelectedPatientActivity.this);
            getThisData();
        });
        getThisData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        Log.e("选择患者界面","选择患者界面");
    }

    /**
     * Only RESULT_OK results are handled. Request 1 takes the first image path from Matisse and
     * runs recognition if the file exists. Request 500 is the QR scan started below, and its
     * extras go to saveQR.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // 失败返回
            return;
        }
        if (requestCode == 1) {
            List<String> files = Matisse.obtainPathResult(data);
            String filePath = files.get(0);
            File file = new File(filePath);
            if (!file.exists())
                return;
            filePath = file.getAbsolutePath();
            recognizeId(filePath);
        }
        else if (requestCode == 500){
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null){
                    ToastUtil.showMessage("不能识别二维码");
                    return;
                }
                saveQR(bundle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prescription_id_card://身份证
                ForwardUtil.ToCamera(this);
                break;
            case R.id.prescription_manual://手动录入
                // When the record screen reports back with a non-empty result, the list is cleared
                // and reloaded.
                Navigate.push(this, PatientRecordFragment.class, (os) -> {
                    if (os != null && os.length > 0) {
                        mAdapter.clearData();
                        recyclerView.refresh();
                    }
                });
                break;
            case R.id.prescription_saomiao://扫码
                // The scanner opens only after the camera check passes. The callback must return a
                // value, so it returns null. Code 500 matches the branch in onActivityResult.
                PermissionsUtils.INSTANCE.checkCamera(getActivity(), () -> {
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    intent.putExtra("QrScanFunction",
                    QrScanActivity.QrScanFunction.AddMember);
                    startActivityForResult(intent, 500);
                    return null;
                });
                break;
            default:
                break;
        }
    }
}
