/*
 * Lets the doctor pick a patient from a paged, searchable list. A patient can also be added by
 * photographing an ID card, by entering details by hand, or by scanning a QR code. getData loads
 * the page held in page for the current search text, and page 0 means a fresh list that replaces
 * the adapter contents. A tapped row is handed to Navigate.pop. The ID-card and QR paths go
 * through onActivityResult, query the server, open PatientRecordFragment and then refresh the
 * list.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.adapter.SelectPatientAdapter;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

@TitleName("选择患者")
public class SelectedPatientFragment extends BaseFragment implements View.OnClickListener{
    EditTextSearch mEtSearchView;
    XRecyclerView recyclerView;

    private SelectPatientAdapter mAdapter;
    /**
     * Zero-based page index. On success, page 0 replaces the list and higher pages append to it.
     */
    private int page = 0;
    /**
     * Keyword from the search box. It starts empty and is sent with every page request.
     */
    private String search = "";

    @Override
    protected void initData() {
        initAccessTokenWithAkSk();
        getData();
    }

    @SuppressLint("CheckResult")
    private void getData(){
        DoctorApiHelper.INSTANCE.getPatientManageList1(search, page)
                .subscribe(patientBeans -> {
                    // A first page clears the adapter and ends the pull-to-refresh state. Later
                    // pages end the load-more state instead.
                    if (page == 0) {
                        mAdapter.clearData();
                        recyclerView.refreshComplete();
                    }else {
                        recyclerView.loadMoreComplete();
                    }
                    // A null or empty page adds nothing, so the rows already shown stay.
                    if (patientBeans != null && patientBeans.size() > 0) {
                        mAdapter.addData(patientBeans);
                    }
                    ProgressDialogUtil.closeProgressDialog();
                },throwable -> {
                    ToastUtil.showMessage(throwable.getMessage());
                    if (page == 0) {
                        recyclerView.refreshComplete();
                    }else {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. For example, a failure on page 3 leaves page at 2.
                        page = page - 1;
                        recyclerView.loadMoreComplete();
                    }
                    ProgressDialogUtil.closeProgressDialog();
                });
    }

    @Override
    protected void initView(View view) {
        mEtSearchView = view.findViewById(R.id.et_search_view);
        recyclerView = view.findViewById(R.id.patient_recycle);
        view.findViewById(R.id.prescription_id_card).setOnClickListener(this);
        view.findViewById(R.id.prescription_manual).setOnClickListener(this);
        view.findViewById(R.id.prescription_saomiao).setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SelectPatientAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        // Tapping a row passes that patient to Navigate.pop with this fragment.
        mAdapter.setOnItemClickListener((patientBean, aBoolean) -> {
           Navigate.pop(this,patientBean);
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getData();
            }

            @Override
            public void onLoadMore() {
                page = page + 1;
                getData();
            }
        });
        mEtSearchView.setOnClickListener((search, keyword) -> {
            // A new search restarts at page 0 so its results replace the old list rather than
            // being appended, and the dialog shown here is closed by either callback in getData.
            page = 0;
            this.search = keyword;
            ProgressDialogUtil.showProgressDialog(getActivity());
            getData();
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 1) {//拍照
            // 图片路径
            List<String> pathResult = Matisse.obtainPathResult(data);
            // Only the first path from Matisse is used, and a file that does not exist is silently
            // ignored.
            final File cardFile = new File(pathResult.get(0));
            if (!cardFile.exists()) {
                return;
            }
            recognizeId(cardFile.getAbsolutePath());

        }else if (requestCode == 500){
            // A result with no intent is ignored. One with no extras is reported as an unreadable
            // QR code.
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle == null){
                ToastUtil.showMessage("不能识别二维码");
                return;
            }
            saveQR(bundle);
        }

    }


    private void recognizeId(String absolutePath) {
        // The dialog is shown here and handed to the listener, which dismisses it on error, on
        // rejection or before saving.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("身份识别中，请稍后");
        progressDialog.show();
        // The recognition call is started on a new thread rather than on the thread that called
        // recognizeId.
        new Thread(() -> RecognizeService.recGeneralBasic(getActivity(),absolutePath,
                new IdCardRecognizeListener(this, progressDialog))).start();

    }

    /**
     * Sends the parsed ID number, name and sex to getPatientInfoByIdCard. On success it opens
     * PatientRecordFragment with 1 and the locally parsed bean, not the server reply, then
     * refreshes the list.
     */
    final void saveIdCard(PatientBean bean) {
        DoctorApiHelper.INSTANCE.getPatientInfoByIdCard(
                bean.getIdCard(),
                bean.getName(),
                bean.getSex()).subscribe(patientBean -> {
                    Navigate.push(getActivity(), PatientRecordFragment.class, 1,bean);
                   recyclerView.refresh();
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }
    @SuppressLint("CheckResult")
    private void saveQR(Bundle bundle) {
        String url = bundle.getString("data");
        // The scanned text must contain an '='. The value sent is the piece between the first and
        // second '=', so "x?id=42" gives "42".
        if (!url.contains("=")) {
            ToastUtil.showMessage("不能识别二维码");
            return;
        }
        String[] split = url.split("=", -1);
        DoctorApiHelper.INSTANCE.scanQRCode(split[1]).subscribe(patientBean -> {
            // Copies only these six fields from the server reply into a fresh bean, which is
            // opened in PatientRecordFragment with 2.
            PatientBean bean = new PatientBean();
            bean.setName(patientBean.getName());
            bean.setSex(patientBean.getSex());
            bean.setAge(patientBean.getAge());
            bean.setHeight(patientBean.getHeight());
            bean.setIdCard(patientBean.getIdCard());
            bean.setHeadImageUrl(patientBean.getHeadImageUrl());
            Navigate.push(getActivity(), PatientRecordFragment.class, 2,bean);
            recyclerView.refresh();
        }, throwable -> {
            ToastUtil.showMessage(throwable.getMessage());
        });
    }
    @Override
    protected int getViewLayout() {
        return R.layout.fragment_prescription_add_patient;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prescription_id_card://身份证录入
                ForwardUtil.ToCamera(getActivity());

                break;
            case R.id.prescription_manual://手动录入
                // After manual entry, the list is cleared and refreshed only when
                // PatientRecordFragment returns at least one object.
                Navigate.push(getActivity(), PatientRecordFragment.class, objects -> {
                    if(objects != null&&objects.length>0){
                        mAdapter.clearData();
                        recyclerView.refresh();
                    }
                });
                break;
            case R.id.prescription_saomiao://扫码录入
                // The scanner opens only inside the camera-check callback, and its result comes
                // back to onActivityResult under request code 500.
                PermissionsUtils.INSTANCE.checkCamera(getActivity(), () -> {
                    Intent intent = new Intent(getActivity(), QrScanActivity.class);
                    intent.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.AddMember);
                    startActivityForResult(intent, 500);
                    return null;
                });
                break;
        }
    }
}
