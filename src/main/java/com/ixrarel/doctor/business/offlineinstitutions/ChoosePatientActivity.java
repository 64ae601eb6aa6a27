/*
 * Runs a patient-selection screen whose labels, click targets and requests depend on the "type"
 * intent extra (药师, 店员 or 医生). onCreate calls one init method per type, and each calls
 * getThisdata. For the first two types, getThisdata fetches the company id when it is missing;
 * getDatacompanyId then builds the paged patient list through initPatientData, and the endpoint
 * used depends on whether companyId is set. Patients come from an ID-card photo run through
 * RecognizeService, a QR scan (request 500) or manual entry. The popup's picked image is uploaded
 * and passed to CameraPrescriptionDetailsActivity; page, search and companyId are shared by the
 * listeners and requests.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.common.UploadImageUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.bean.CardInfo;
import com.ixrarel.doctor.bean.CompanyIdBean;
import com.ixrarel.doctor.bean.NumBean;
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
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

public class ChoosePatientActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initPatientData; it stays null until getDatacompanyId has finished its request.
     */
    private SelectPatientAdapter mAdapter;
    /**
     * Zero-based page index. Page 0 means the list is replaced; higher pages append. A failed
     * load-more steps it back one.
     */
    private int page = 0;
    /**
     * Stays empty until the company-id request returns a nonzero id. While it is set, getThisData
     * loads the company member list instead of the general patient list, and the id is passed to
     * PharmacistPatientActivity.
     */
    private String companyId;
    /**
     * Not bound by ButterKnife: this view and recyclerView are looked up in initPatientData, so
     * code that calls recyclerView.refresh() needs that method to have run.
     */
    EditTextSearch mEtSearchView;
    XRecyclerView recyclerView;
    /**
     * Request code 9 is given to the picker in getImg, matched in onActivityResult and passed on
     * to selectImageFileCallBack.
     */
    public static final int FLAG_PERSON_PHOTO = 9;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_list)
    RelativeLayout rvList;
    @BindView(R.id.tv_please)
    TextView tvPlease;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.tv_type_name_2)
    TextView tvTypeName2;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.rv_line_down)
    RelativeLayout rvLineDown;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @Override
    protected int ContentViewId() {
        return R.layout.activity_choose_patient;
    }

    /**
     * Read from the intent in onCreate. It must be present, because equals is called on it
     * directly.
     */
    String type;
    /**
     * Set to "3" for 药师 and "2" for 店员 by getThisdata; it stays null for 医生.
     */
    String requestType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         type = getIntent().getStringExtra("type");
        // Exactly one init method runs per known type. An unrecognized value runs none, so the
        // layout keeps its default texts and listeners.
        if (type.equals("药师")) {

            initData();
        } else if (type.equals("店员")) {
            initDataDian();

        } else if (type.equals("医生")) {
            initDataDoctor();
        }
        // mutate() gives this view its own drawable state, so alpha 51 (51/255 = 20% opacity) does
        // not change other users of the same resource drawable.
        line.getBackground().mutate().setAlpha(51);

        // For every type, the lower row opens the two-choice popup.
        rvLineDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        Log.e("选择患者界面", "选择患者界面");
    }

    /**
     * Shows a centered two-button popup. tv_ok dismisses it and opens TakeDrugWayActivity; tv_no
     * dismisses it and starts image picking through getImg.
     */
    public void showPop() {
        PopupWindow window = PopWindowUtils.showCENTER(ChoosePatientActivity.this, R.layout.pop_two_button);
        TextView tvTxt = window.getContentView().findViewById(R.id.tv_txt);
        tvTxt.setText("获取处方");
        TextView back = window.getContentView().findViewById(R.id.tv_ok);
        TextView no = window.getContentView().findViewById(R.id.tv_no);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                startActivity(new Intent(ChoosePatientActivity.this, TakeDrugWayActivity.class));
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                getImg();
            }
        });
    }

    /**
     * Starts the picker first with request code FLAG_PERSON_PHOTO, then calls
     * IntentUtils.getCamera. An exception from the second call is only printed, so the picker
     * launch already made is unaffected.
     */
    public void getImg(){
        Log.e("获取图片","获取图片");
        ForwardUtil.toPickPhotoActivity(this,1, FLAG_PERSON_PHOTO);
        try {
            IntentUtils.getCamera(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Setup for 药师. getThisdata here also requests the unreviewed count that fills both badges,
     * and tvTypeName2 opens AuditRecordsActivity tagged 药师.
     */
    protected void initData() {
        tvTitle.setText("远程处方与审方");
        tvTitleRight.setVisibility(View.GONE);

        imgBack.setOnClickListener(v -> ChoosePatientActivity.this.finish());
        getThisdata();
        rvList.getBackground().mutate().setAlpha(51);
        tvPlease.setOnClickListener(v ->
                startActivity(new Intent(this, InvitedInActivity.class)));
        tvTypeName2.setOnClickListener(v ->
                startActivity(new Intent(this, AuditRecordsActivity.class).putExtra("type","药师")));
    }
    /**
     * Setup for 店员. It hides the tvNum badge and makes no count request; tvTypeName2 opens
     * AuditRecordsActivity tagged 店员.
     */
    protected void initDataDian() {
        tvTypeName.setText("处方记录");
        tvTitle.setText("远程处方与审方");
        tvTitleRight.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);
        imgBack.setOnClickListener(v -> ChoosePatientActivity.this.finish());
        rvList.getBackground().mutate().setAlpha(51);
        getThisdata();
        tvPlease.setOnClickListener(v ->
                startActivity(new Intent(this, InvitedInActivity.class)));
        tvTypeName2.setOnClickListener(v ->
                startActivity(new Intent(this, AuditRecordsActivity.class).putExtra("type","店员")));
    }

    /**
     * Setup for 医生. getThisdata only shows rvList and hides the line row, so no company-id or list
     * request starts from here; rvList opens AuditRecordsActivity tagged 医生.
     */
    protected void initDataDoctor() {
        tvTypeName.setText("开方记录");
        tvPlease.setText("合作申请");
        tvType.setText("合作机构");
        tvTitle.setText("远程处方与审方");
        tvTitleRight.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);
        imgBack.setOnClickListener(v -> ChoosePatientActivity.this.finish());
        getThisdata();
        tvPlease.setOnClickListener(v ->
                startActivity(new Intent(this, ApplicationForActivity.class)));
        rvList.setOnClickListener(v -> startActivity(new Intent(this, AuditRecordsActivity.class).putExtra("type","医生")));
        rvList.getBackground().mutate().setAlpha(51);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code, so no toast is shown.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the first returned path is used, and it is sent to ID recognition only if the file
        // exists on disk.
        if (requestCode == 1) {
            List<String> images = Matisse.obtainPathResult(data);
            String path = images.get(0);
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            recognizeId(file.getAbsolutePath());
        }
        else if (requestCode == 500){
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    ToastUtil.showMessage("不能识别二维码");
                    return;
                } else {
                    saveQR(bundle);
                }
            }
        }
        else if(requestCode == FLAG_PERSON_PHOTO){
            selectImageFileCallBack(data, FLAG_PERSON_PHOTO);
        }
    }

    /**
     * Shows a progress dialog, then runs recognition on a new thread. The result JSON is parsed
     * into CardInfo and must contain a line with 公民身份号码, or a toast is shown. Each line is matched
     * against labels in else-if order, so a line with two labels counts for the first one only.
     * The label is removed with substring of its length: six characters for 公民身份号码 and two for the
     * others.
     */
    private void recognizeId(String imagePath) {

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("身份识别中，请稍后");
        dialog.show();
        new Thread(() -> RecognizeService.recGeneralBasic(this, imagePath,
                new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        Log.e("tag", "身份证识别 " + result);
                        CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
                        boolean is = false;
                        // This first pass only checks that the ID-number label exists; fields are
                        // filled in the second loop.
                        for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                            if (cardInfo.getWords_result().get(i).getWords().contains("公民身份号码")) {
                                is = true;
                                break;
                            }
                        }
                        if (!is) {
                            dialog.dismiss();
                            ToastUtil.showMessage("请上传正确的身份证照片！");
                            return;
                        }
                        PatientBean bean = new PatientBean();
                        String defaultName = "";
                        for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                            String words = cardInfo.getWords_result().get(i).getWords();
                            if (words.contains("公民身份号码")) {
                                bean.setIdCard(words.substring(6));
                            } else if (words.contains("姓名")) {
                                bean.setName(words.substring(2));
                            } else if (words.contains("出生")) {
                                bean.setAge(words.substring(2));
                            } else if (words.contains("住址")) {
                                bean.setAddress(words.substring(2));
                            } else if (words.contains("性别")) {
                                // Index 2 is the first character after the two-character label 性别.
                                // 男 gives 1; anything else gives 0.
                                bean.setSex(words.startsWith("男", 2) ? 1 : 0);
                            } else {
                                // Unlabelled lines are joined in order and appended to the
                                // address below.
                                defaultName += words;
                            }
                        }
                        // The birthday derived from the ID number replaces any value taken from
                        // the 出生 line.
                        bean.setAge(MyUtil.getBirAgeSex(bean.getIdCard()).get("birthday"));
                        // A null address is turned into "" first, so the unlabelled text is
                        // appended without a literal "null" in front.
                        bean.setAddress((bean.getAddress() == null ? "" : bean.getAddress()) + defaultName);
                        dialog.dismiss();
                        saveIdCard(bean);
                    }

                    @Override
                    public void onError(String result) {
                        dialog.dismiss();
                        ToastUtil.showMessage(result);
                    }
                })).start();
    }

    @SuppressLint("CheckResult")
   final  void saveIdCard(PatientBean bean) {
        DoctorApiHelper.INSTANCE.getPatientInfoByIdCard(bean.getIdCard(), bean.getName(), bean.getSex())
                .subscribe(entity -> {
                    Navigate.push(this, PatientRecordFragment.class, 1, bean);//身份证
                    recyclerView.refresh();
                }, t -> ToastUtil.showMessage(t.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void saveQR(Bundle bundle) {
        String content = bundle.getString("data");
        // split drops trailing empty strings, so "x=" gives one element and is rejected. In
        // "x=abc=d" only "abc", the text between the first two '=' signs, is used as the code.
        if (!content.contains("=") || content.split("=").length < 2){
            ToastUtil.showMessage("不能识别二维码");
            return;
        }
        String[] b = content.split("=");
        String qrCode = b[1];

        // On success the response fields are copied into a new PatientBean, which is pushed in
        // mode 2, and the list is refreshed.
        DoctorApiHelper.INSTANCE.scanQRCode(qrCode)
                .subscribe(entity -> {
                    PatientBean bean1 = new PatientBean();
                    bean1.setName(entity.getName());
                    bean1.setSex(entity.getSex());
                    bean1.setAge(entity.getAge());
                    bean1.setHeight(entity.getHeight());
                    bean1.setIdCard(entity.getIdCard());
                    bean1.setHeadImageUrl(entity.getHeadImageUrl());
                    Navigate.push(this, PatientRecordFragment.class, 2, bean1);//二维码
                    recyclerView.refresh();
                }, t -> ToastUtil.showMessage(t.getMessage()));
    }

    /**
     * 选择文件后的回调
     */
    private void selectImageFileCallBack(Intent data, int requestCode) {
        // Only the first picked path is used. It is uploaded under "doctorBase", and the uploaded
        // URL returned to the callback is forwarded.
        List<String> imgList = Matisse.obtainPathResult(data);
        if (imgList != null) {
            String url = imgList.get(0);
            File file = new File(url);
            if (!file.exists()) {
                ToastUtil.showMessage(R.string.did_not_select_the_picture);
                return;
            }
            UploadImageUtil.upload(this, url, "doctorBase", -1, url12 -> {
                if (requestCode == FLAG_PERSON_PHOTO) {
                    Log.e("获取图片2", url12);
                    startCameraPrescriptionDetailsActivity(url12);
                }
            });
        }
    }
    /**
     * Passes both the uploaded image URL and the current type on to
     * CameraPrescriptionDetailsActivity.
     */
    public  void startCameraPrescriptionDetailsActivity(String img ){
        Intent intent = new Intent();
        intent.putExtra("img",img);
        intent.putExtra("type",type);
        intent.setClass(this, CameraPrescriptionDetailsActivity.class);
        IntentUtils.startSingleActivity2(this,intent);
        Log.e("获取图片1",img);
    }

    /**
     * Looks up the list views, wires the item, refresh, load-more and search listeners, and then
     * loads the first page. A refresh and a search both reset page to 0, so the next response
     * replaces the list. A tapped patient opens PharmacistPatientActivity with type, bean and
     * companyId.
     */
    private void initPatientData() {
        mEtSearchView = findViewById(R.id.et_search_view);
        recyclerView = findViewById(R.id.patient_recycle);
        findViewById(R.id.prescription_id_card).setOnClickListener(this);
        findViewById(R.id.prescription_manual).setOnClickListener(this);
        findViewById(R.id.prescription_saomiao).setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SelectPatientAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((bean, selected) -> {
            Intent intent = new Intent(ChoosePatientActivity.this, PharmacistPatientActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("PatientBean", bean);
            intent.putExtra("companyId",companyId);
            startActivity(intent);
        });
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

        mEtSearchView.setOnClickListener((s, search) -> {
            page = 0;
            ChoosePatientActivity.this.search = search;
            ProgressDialogUtil.showProgressDialog(this);
            getThisData();
        });
        getThisData();
    }

    /**
     * The last submitted search text. It is kept across load-more requests so later pages use the
     * same filter.
     */
    private String search = "";
    /**
     * On page 0 the adapter is cleared before adding, and refresh is completed; on other pages
     * load-more is completed. An empty or null list adds nothing. On error a load-more page is
     * stepped back: if page 2 fails it returns to 1, so the next load-more asks for 2 again. The
     * progress dialog is closed on both paths.
     */
    private void getPatientData() {
        DoctorApiHelper.INSTANCE.getPatientManageList1(search, page)
                .subscribe(list -> {
                    if (page == 0) {
                        mAdapter.clearData();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                    }
                    ProgressDialogUtil.closeProgressDialog();
                }, t -> {
                    ToastUtil.showMessage(t.getMessage());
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
     * Same paging and error handling as getPatientData, but for the member list of the given
     * company.
     */
    private void getPatientData2(String companyId) {
        DoctorApiHelper.INSTANCE.getHospitalMemberList(search, companyId,page)
                .subscribe(list -> {
                    if (page == 0) {
                        mAdapter.clearData();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                    }
                    ProgressDialogUtil.closeProgressDialog();
                }, t -> {
                    ToastUtil.showMessage(t.getMessage());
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
     * Re-serializes the response with Gson into NumBean. A count above 0 once cast to int shows it
     * on both badges (3.0 shows "3"), and exactly 0 hides both.
     */
    public void  getData2(){
        DoctorApiHelper.INSTANCE.getPharmacistUnReviewNum()
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        Log.e("数据2", new Gson().toJson(entity));

                        NumBean  numBean = new Gson().fromJson(new Gson().toJson(entity), NumBean.class);
                        if ((int)numBean.getObject().getNum()>0){
                            tvNum.setVisibility(View.VISIBLE);
                            tvNum.setText(""+(int)numBean.getObject().getNum());

                            tvNum2.setVisibility(View.VISIBLE);
                            tvNum2.setText(""+(int)numBean.getObject().getNum());
                        }else if (numBean.getObject().getNum()==0){
                            tvNum.setVisibility(View.GONE);
                            tvNum2.setVisibility(View.GONE);
                        }

                    }
                }, t -> {
                    ToastUtil.showMessage( "" + t.getMessage());

                });
    }
    /**
     * On success with a non-empty, nonzero id, it stores the id as a string before initPatientData
     * runs, so the first list load uses the company endpoint. Calling getThisdata again does not
     * fetch the id a second time now that companyId is set, but for 药师 it refreshes the count.
     * initPatientData runs after failures too, then using the general list.
     */
    public  void getDatacompanyId (){

        ProgressDialogUtil.showProgressDialog(this);
        DoctorApiHelper.INSTANCE.getCompanyId()
                .subscribe(entity -> {
                    ProgressDialogUtil.closeProgressDialog();
                    if (entity.isSuccess()) {
                        CompanyIdBean companyIdBean = new Gson().fromJson(new Gson().toJson(entity), CompanyIdBean.class);
                        Log.e("数据2A", new Gson().toJson( companyIdBean ));
                        if (EmptyUtils.isEmpty(companyIdBean.getObject().getCompanyId())||companyIdBean.getObject().getCompanyId()==0){
                            ToastUtil.showMessage("您所在的机构还未与平台建立合作关系，如需合作，请联系000-12345678" );
                        }else {
                            companyId = "" + companyIdBean.getObject().getCompanyId();
                            getThisdata();
                        }

                    }
                    initPatientData();
                }, t -> {
                    ProgressDialogUtil.closeProgressDialog();
                    ToastUtil.showMessage( "" + t.getMessage());
                    Log.e("数据3A", "" + t.getMessage());
                    initPatientData();
                });
    }

    /*按身份类型设置界面并请求数据*/
    void getThisdata(){
        // The companyId check limits the company-id request to times when no id is stored yet;
        // only 药师 also requests the unreviewed count.
        if (type.equals("药师")){
            requestType = "3";
            line.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            if (EmptyUtils.isEmpty(companyId)){
                getDatacompanyId();
            }
            getData2();
        } else if (type.equals("店员")){
            requestType = "2";
            line.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            if (EmptyUtils.isEmpty(companyId)){
                getDatacompanyId();
            }
        } else if (type.equals("医生")){
            line.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The logs print the intent's companyId extra, not the field that picks the endpoint.
     */
    void getThisData(){
        if (!EmptyUtils.isEmpty(companyId)){
            Log.e("companyId数据",getIntent().getStringExtra("companyId")+"kk");
            getPatientData2(companyId);
        }else {
            Log.e("companyIdAA数据",getIntent().getStringExtra("companyId")+"kk");
            getPatientData();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prescription_id_card:
                ForwardUtil.ToCamera(this);
                break;
            case R.id.prescription_manual:
                Navigate.push(ChoosePatientActivity.this, PatientRecordFragment.class, objects -> {
                    if (objects != null && objects.length > 0) {
                        mAdapter.clearData();
                        recyclerView.refresh();
                    }
                }, new Object[0]);
                break;
            case R.id.prescription_saomiao:
                PermissionsUtils.INSTANCE.checkCamera(getActivity(),() -> {
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.AddMember);
                    startActivityForResult(intent, 500);

                    return null;});
                break;
        }
    }
}
