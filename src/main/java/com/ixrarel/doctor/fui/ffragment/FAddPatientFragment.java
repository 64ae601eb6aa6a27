/*
 * Lets the user pick an existing patient or add a new one before starting a check. The list comes
 * from the server with search, pull-to-refresh and load-more, all sharing the page field. Each
 * entry button tags checkItemBean with a record type and then opens PatientInfoRecordFragment with
 * a mode number, either directly or after a camera or scanner result returns through
 * onActivityResult. checkItemBean comes from the navigation arguments in initData and is used by
 * every path.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.CardInfo;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.check.PatientInfoRecordFragment;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.business.patientManage.adapter.PatientListAdapter2;
import com.ixrarel.doctor.business.urine.UrineDrActivity;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.MyUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;
import java.util.Map;

@TitleName(value = "添加患者")
public class FAddPatientFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Zero-based page index. 0 means the list is replaced; load-more increments it and a failed
     * load-more rolls it back.
     */
    private int page;
    PatientListAdapter2 patientListAdapter;

    /**
     * Taken from args[0] in initData. The click handlers and intoCheckPage dereference it without
     * a null check, so this screen has to be opened with it.
     */
    private CheckItemBean checkItemBean;
    EditText et_search;
    private LinearLayout ll_no_paint;
    XRecyclerView rycler_paint_list;

    /**
     * Runs after the camera permission check. Type 40 starts detection and opens UrineDrActivity
     * with the patient's memberId and action "2"; any other type goes through
     * CheckFragmentUtil.toNext. The lambdas return null only to satisfy the callback's return
     * type.
     */
    @SuppressLint("CheckResult")
    private void intoCheckPage(PatientBean patientBean) {
        PermissionsUtils.INSTANCE.checkCamera(getActivity(), ()->{

            if (checkItemBean.getType() == 40){
                CheckFragmentUtil.detectStart(checkItemBean, patientBean);
                Intent intent = new Intent(getActivity(), UrineDrActivity.class);
                intent.putExtra("memberId", patientBean.getMemberId());
                intent.setAction("2");
                startActivity(intent);

                return null;
            }
            CheckFragmentUtil.toNext(getActivity(),checkItemBean, patientBean);

            return null;
        });
    }

    /**
     * Uses the search box text as the key, or an empty key if reading it fails, and asks for the
     * current page with a page size of 1000.
     */
    private void queryPaintList() {
        String key="";
        try {
            key=et_search.getText().toString();
        }catch (Exception e){

        }

        DoctorApiHelper.INSTANCE.getPatientManageList("0","",key,page,1000)
                .subscribe((List<PatientBean> list)->{
                    // For the first page the old rows are cleared, so results replace the list
                    // instead of being appended to it.
                    if (page==0){
                        patientListAdapter.clearData();
                        patientListAdapter.notifyDataSetChanged();
                    }

                    if (list != null && list.size()>0){
                        patientListAdapter.addData(list);
                        patientListAdapter.notifyDataSetChanged();
                    }

                    // The empty placeholder is chosen from the adapter's total item count after
                    // adding, not from the size of this response.
                    if (patientListAdapter.getItemCount()>0){
                        ll_no_paint.setVisibility(View.GONE);
                        rycler_paint_list.setVisibility(View.VISIBLE);
                    }else {
                        ll_no_paint.setVisibility(View.VISIBLE);
                        rycler_paint_list.setVisibility(View.GONE);
                    }
                    rycler_paint_list.refreshComplete();//收起--下拉刷新
                    if (page > 0) {
                        rycler_paint_list.loadMoreComplete();//收起--上拉加载更多

                    }
                },error -> {
                    ToastUtil.showMessage(error.getMessage());
                    // A failed load-more steps page back, so the next attempt asks for the same
                    // page again. For example, if page 2 fails, page becomes 1, and the next
                    // onLoadMore requests 2 again.
                    if (page > 0) {
                        rycler_paint_list.loadMoreComplete();//收起--上拉加载更多
                        page--;

                    } else {
                        rycler_paint_list.refreshComplete();//收起--下拉刷新
                    }
                });
    }

    @Override
    protected void initData() {
        initAccessTokenWithAkSk();
        Navigate navigate = Navigate.getInstance(FAddPatientFragment.this);
        if (navigate != null) {
            Object[] args = navigate.getArgs();
            if (args != null && args.length > 0) {
                checkItemBean = (CheckItemBean) args[0];
            }

        }
    }

    /**
     * Only wires views and resets state. The first fetch comes from onResume.
     */
    @Override
    protected void initView(View view) {
        et_search=view.findViewById(R.id.et_search);
        ll_no_paint=view.findViewById(R.id.ll_no_paint);
        rycler_paint_list=view.findViewById(R.id.rycler_paint_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rycler_paint_list.setLayoutManager(layoutManager);

        view.findViewById(R.id.shenfen_layout).setOnClickListener(this);
        view.findViewById(R.id.saomiao_layout).setOnClickListener(this);
        view.findViewById(R.id.jiuzhenka_layout).setOnClickListener(this);
        view.findViewById(R.id.shoudong_layout).setOnClickListener(this);
        view.findViewById(R.id.dzjjk_layout).setOnClickListener(this);
        view.findViewById(R.id.btn_search).setOnClickListener(this);

        patientListAdapter =new PatientListAdapter2(getContext());
        rycler_paint_list.setAdapter(patientListAdapter);

        patientListAdapter.setOnItemClickListener(new PatientListAdapter2.OnItemClickListener() {
            @Override
            public void onClick(PatientBean patientBean) {
                if (fastClick()) return;
                intoCheckPage(patientBean);
            }
        });

        rycler_paint_list.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The adapter is cleared at once, so old rows disappear before the response
                // arrives; the page-0 success path clears it again.
                page=0;
                patientListAdapter.clearData();
                queryPaintList();
            }

            @Override
            public void onLoadMore() {
                page++;
                queryPaintList();
            }
        });

        page = 0;
        patientListAdapter.clearData();

    }

    /**
     * Shows a progress dialog and runs the OCR call on a new thread. The result is parsed as JSON
     * into CardInfo and scanned twice. The first pass checks that both the ID-number line and the
     * name line have text after their labels; only then does the second pass fill a PatientBean.
     */
    private void recognizeId(String filePath) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("身份识别中，请稍后");
        progressDialog.show();
        new Thread(()->{
            RecognizeService.recGeneralBasic(getActivity(), filePath, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    Log.e("tag","身份识别 " + result);
                    CardInfo cardInfo = JSON.parseObject(result, CardInfo.class);
                    boolean hasIdCardNo = false;
                    boolean hasName = false;

                    for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                        String word = cardInfo.getWords_result().get(i).getWords();
                        // The substring offsets match the label lengths: the ID-number label is
                        // six characters and the name label is two, so only the text after each
                        // label is kept.
                        if (word.contains("公民身份号码") && !TextUtils.isEmpty(word.substring(6))) {
                            hasIdCardNo = true;
                        } else if (word.contains("姓名") && !TextUtils.isEmpty(word.substring(2))) {
                            hasName = true;
                        }
                    }

                    if (hasIdCardNo && hasName) {
                        PatientBean patientBean = new PatientBean();
                        String address = "";
                        Map<String, String> birAgeSex;
                        for (int i = 0; i < cardInfo.getWords_result().size(); i++) {
                            String word = cardInfo.getWords_result().get(i).getWords();
                            //身份证号
                            if (word.contains("公民身份号码")) {
                                patientBean.setIdCard(word.substring(6));

                            } else if (word.contains("姓名")) {
                                //姓名
                                patientBean.setName(word.substring(2));

                            } else if (word.contains("出生")) {
                                // This birth-line value is temporary; it is replaced below by the
                                // birthday derived from the ID number.
                                patientBean.setAge(word.substring(2));

                            } else if (word.contains("住址")) {
                                //住址
                                patientBean.setAddress(word.substring(2));

                            } else if (word.contains("性别")) {
                                // Takes the one character after 性别: "男" gives 1 and anything else
                                // gives 0.
                                patientBean.setSex(word.startsWith("男", 2) ? 1 : 0);

                            } else {
                                // Lines with no known label are treated as extra address text.
                                // They are joined in order and appended below.
                                address += word;
                            }
                        }
                        // The birthday computed from the recognised ID number takes the place of
                        // the OCR'd birth line.
                        birAgeSex = MyUtil.getBirAgeSex(patientBean.getIdCard());
                        String birthday = birAgeSex.get("birthday");
                        patientBean.setAge(birthday);
                        // The labelled address comes first, followed by any unlabelled lines. A
                        // missing labelled address counts as empty, so it is not turned into
                        // "null".
                        patientBean.setAddress((patientBean.getAddress() == null ? "" : patientBean.getAddress()) + address);
                        // The progress dialog is closed before navigating. saveIdCard opens the
                        // record screen in mode 1 with the filled bean.
                        progressDialog.dismiss();
                        saveIdCard(patientBean);
                        return;
                    }
                    // Reached when either the ID number or the name was not found.
                    progressDialog.dismiss();
                    ToastUtil.showMessage("请上传正确的身份证照片！");
                }

                @Override
                public void onError(String error) {
                    ToastUtil.showMessage( "身份证识别失败！");
                    progressDialog.dismiss();
                }
            });
        }).start();
    }

    final void saveIdCard(PatientBean patientBean) {
        Navigate.push(getActivity(), PatientInfoRecordFragment.class, "", 1, checkItemBean, patientBean);
    }

    /**
     * The scan text must contain "=" and split on "inviteCode=" into at least two parts.
     * Everything after the first occurrence is sent as the code, so "…inviteCode=AB&x=1" sends
     * "AB&x=1". On success the member's id is used as both id and memberId, and the record screen
     * opens in mode 3.
     */
    @SuppressLint("CheckResult")
    private void saveQR(Bundle bundle) {
        //处理扫描结果
        String result = bundle.getString("data");
        if (result.contains("=")){
            // 以inviteCode=分隔，后面为邀请码，没有邀请码将不能识别
            String[] split = result.split("inviteCode=");
            if (split.length < 2) {
                ToastUtil.showMessage("不能识别二维码");
                return;
            }
            DoctorApiHelper.INSTANCE.scanQRCodeInfo(split[1]).subscribe(memberBean -> {
                PatientBean patientBean = new PatientBean();
                patientBean.setId(String.valueOf(memberBean.getId()));
                patientBean.setMemberId(patientBean.getId());
                patientBean.setName(memberBean.getName());
                patientBean.setSex(memberBean.getSex());
                patientBean.setAge(memberBean.getAge());
                patientBean.setHeight(memberBean.getHeight());
                patientBean.setWeight(memberBean.getWeight());
                patientBean.setIdCard(memberBean.getIdCard());
                patientBean.setHeadImageUrl(memberBean.getHeadImageUrl());
                patientBean.setPhone(memberBean.getPhone());
                Navigate.push(getActivity(), PatientInfoRecordFragment.class, "", 3, checkItemBean, patientBean);
            }, error -> {
                ToastUtil.showMessage(error.getMessage());
            });
        }else {
            ToastUtil.showMessage("不能识别二维码");
        }
    }

    /**
     * Handles the request code from each entry. Code 1 is an image picked through Matisse, which
     * is passed to OCR. Code 500 is the add-member scan, passed to saveQR. For code 400 only a
     * missing result bundle is reported.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        if (requestCode == 1) {
            // Only the first selected path is used, and only if that file still exists.
            if (Matisse.obtainPathResult(data).size() <= 0) {
                return;
            }
            String path = Matisse.obtainPathResult(data).get(0);
            File file = new File(path);
            if (!file.exists()) {
                return;
            }

            recognizeId(file.getAbsolutePath());
        }else if (requestCode == 500){
            //处理扫描结果
            if (data != null){
                Bundle bundle = data.getExtras();
                if (bundle == null){
                    ToastUtil.showMessage("不能识别二维码");
                    return;
                }
                saveQR(bundle);
            }
        }else if(requestCode == 400){
            //处理扫描结果
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null){
                ToastUtil.showMessage("不能识别二维码");
            }
        }

    }

    /**
     * Each entry first sets checkItemBean's record type. 1 opens the camera, 3 starts a QR scan
     * returning code 500, and 2 opens the record screen in mode 2. 4 opens it in mode 0, and 5
     * starts a scan returning code 400.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shenfen_layout:
                if (fastClick()) return;
                checkItemBean.setRecordType(1);
                ForwardUtil.ToCamera(FAddPatientFragment.this.getActivity());
                break;
            case R.id.saomiao_layout:
                if (fastClick()) return;
                checkItemBean.setRecordType(3);
                PermissionsUtils.INSTANCE.checkCamera(getActivity(), ()->{
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    // 第二个参数须为QrScanActivity.QrScanFunction中的一项
                    intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.AddMember);
                    startActivityForResult(intent, 500);
                    return null;
                });
                break;
            case R.id.jiuzhenka_layout:
                if (fastClick()) return;
                checkItemBean.setRecordType(2);
                Navigate.push(getActivity(), PatientInfoRecordFragment.class, "", 2, checkItemBean, null);
                break;
            case R.id.shoudong_layout:
                if (fastClick()) return;
                checkItemBean.setRecordType(4);
                Navigate.push(getActivity(), PatientInfoRecordFragment.class, "", 0, checkItemBean, null);
                break;
            case R.id.dzjjk_layout:
                if (fastClick()) return;
                checkItemBean.setRecordType(5);
                PermissionsUtils.INSTANCE.checkCamera(getActivity(), ()->{
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    // 第二个参数须为QrScanActivity.QrScanFunction中的一项
                    intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.IsJkm);
                    startActivityForResult(intent, 400);
                    return null;
                });
                break;
            case R.id.btn_search:
                // Search restarts from the first page, so the success handler clears the old rows
                // before adding results.
                page=0;
                queryPaintList();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again from the first page on every resume.
        page = 0;
        queryPaintList();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_add_patient_f;
    }
}
