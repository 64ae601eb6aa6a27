/*
 * Shows the doctor's patient list with paging and search, and offers several ways to add a
 * patient. The loading listener and getData share page and search: a refresh resets page to 0 and
 * clears the adapter, and load-more advances page. The add popup offers a photo of an ID card, a
 * QR invite scan, a health-code scan, a visit card and manual entry. Each path that reaches the
 * next step calls toNext, which opens PatientInfoRecordFragment with a type number and an optional
 * prefilled bean. ID photos go from onActivityResult to recognizeId, then IdCardRecognizeListener,
 * then saveIdCard.
 */
package com.ixrarel.doctor.business.patientManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.check.PatientInfoRecordFragment;
import com.ixrarel.doctor.business.home.check.other.SelectPatientPopupWindow;
import com.ixrarel.doctor.business.patientManage.adapter.PatientListAdapter;
import com.ixrarel.doctor.common.EditTextSearch;
import com.ixrarel.doctor.common.RecognizeService;
import com.ixrarel.doctor.common.qr.QrScanActivity;
import com.ixrarel.doctor.utils.ForwardUtil;
import com.ixrarel.doctor.utils.PermissionsUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;

public class PatientListFragment extends BaseFragment implements View.OnClickListener {
    XRecyclerView recyclerView;
    EditTextSearch mEtSearchView; //搜索患者自定义控件


    PatientListAdapter mAdapter;
    private SelectPatientPopupWindow popupWindow;
    private SelectMessageTypePopupWindow messageTypePopupWindow;

    /**
     * This is a zero-based page index. A failed load-more in getData steps it back, so the same
     * page is asked for again next time.
     */
    private int page = 0;
    /**
     * This stays null until the first search, and getData passes it to the API unchanged.
     */
    private String search;

    public static PatientListFragment newInstance() {
        Bundle args = new Bundle();
        PatientListFragment fragment = new PatientListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getViewLayout() {
        return R.layout.fragment_patient_list;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.patient_recycle);
        mEtSearchView = rootView.findViewById(R.id.et_search_view);

        rootView.findViewById(R.id.add_patient).setOnClickListener(this);
        rootView.findViewById(R.id.qunfa).setOnClickListener(this);
        rootView.findViewById(R.id.give).setOnClickListener(this);

        initAccessTokenWithAkSk();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new PatientListAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        // PatientInfoFragment receives the member id, the visit card id and true, in that order.
        mAdapter.setOnItemClickListener(item -> Navigate.push(getActivity(), PatientInfoFragment.class, null, new Object[]{item.getMemberId(), item.getVisitCardId(), true}));

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //初始化一次
                page = 0;
                // The adapter is cleared before loading so that page 0 replaces the old rows.
                // Otherwise addData would append them after stale entries.
                mAdapter.clearData();

                getData();
            }

            @Override
            public void onLoadMore() {
                page++;

                getData();
            }
        });
        // A submitted search stores its text and calls refresh. That goes through the loading
        // listener, so the list reloads from page 0 with the new filter.
        mEtSearchView.setOnClickListener((content, s) -> {
            search = s;
            recyclerView.refresh();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code before any branch runs.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 1 carries the paths picked through Matisse. Only the first path is used, and a file
        // that no longer exists is silently ignored.
        if (requestCode == 1) {
            if (Matisse.obtainPathResult(data).size() > 0) {
                String filePath = Matisse.obtainPathResult(data).get(0);
                File file = new File(filePath);
                if (!file.exists()) {
                    return;
                }
                Log.e("hhhh", "执行到这儿了123123");
                recognizeId(file.getAbsolutePath());
            }
        } else if (requestCode == 500) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    ToastUtil.showMessage("不能识别二维码");
                    return;
                }
                saveQR(bundle);
            }
        } else if (requestCode == 400) {
            if (data != null && data.getExtras() == null) {
                ToastUtil.showMessage("不能识别健康二维码");
            }
        }
    }

    @SuppressLint("CheckResult")
    private void getData() {
        // Each call asks for up to 1000 rows of the current page, filtered by search. On success,
        // a null or empty result adds nothing, but the refresh spinner still stops. On a failed
        // load-more, page goes back one: for example, page 2 fails, page becomes 1, and the next
        // onLoadMore requests 2 again. A failed refresh only ends the spinner.
        DoctorApiHelper.INSTANCE.getPatientManageList("0", "", search, page, 1000)
                .subscribe(s -> {
                    if (s != null && s.size() > 0) {
                        mAdapter.addData(s);
                    }
                    recyclerView.refreshComplete();
                    if (page > 0) recyclerView.loadMoreComplete();
                }, e -> {
                    if (page > 0) {
                        page--;
                        recyclerView.loadMoreComplete();
                    } else recyclerView.refreshComplete();
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_patient:
                showSelectPatient();
                break;
            case R.id.qunfa:
                // Both buttons open GroupSendFragment, with argument 1 here and 2 for the give
                // button.
                Navigate.push(getActivity(), GroupSendFragment.class, 1);
                break;
            case R.id.give:
                Navigate.push(getActivity(), GroupSendFragment.class, 2);
                break;
        }
    }

    private void showSelectPatient() {
        // The popup and its listener are built on first use and reused on every later tap.
        if (popupWindow == null) {
            popupWindow = new SelectPatientPopupWindow(getActivity(), new SelectPatientPopupWindow.SelectPatientListener() {
                @Override
                public void onIdCard() {
                    Log.e("hhhh", "执行到这儿了");
                    ForwardUtil.toPickPhotoActivity(getActivity(), 1, 1);
                }

                @Override
                public void onJiuZhenKa() {
                    toNext(2, null);
                }

                @Override
                public void onJkj() {
                    Intent i = new Intent(getActivity(), QrScanActivity.class);
                    i.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.IsJkm);
                    startActivityForResult(i, 400);
                }

                @Override
                public void onManual() {
                    toNext(0, null);
                }

                @Override
                public void onSaoMiao() {
                    // The scanner is started only from the camera permission callback, so it never
                    // opens without that permission.
                    PermissionsUtils.INSTANCE.checkCamera(getActivity(), () -> {
                        Intent i = new Intent(getActivity(), QrScanActivity.class);
                        i.putExtra("QrScanFunction", QrScanActivity.QrScanFunction.AddMember);
                        startActivityForResult(i, 500);
                        return null;
                    });
                }
            });
        }
        popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    @SuppressLint("CheckResult")
    private void saveQR(Bundle bundle) {
        String content = bundle.getString("data");
        if (!content.contains("inviteCode=")) {
            ToastUtil.showMessage("不能识别二维码");
            return;
        }
        // A limit of -1 keeps trailing empty strings, so s[1] exists even when nothing follows the
        // marker. For example, "x?inviteCode=AB12" gives s[1] = "AB12", and "x?inviteCode=" gives
        // an empty s[1].
        String[] s = content.split("inviteCode=", -1);
        DoctorApiHelper.INSTANCE.scanQRCode(s[1])
                .subscribe(patientBean -> {
                    // The scanned member's fields are copied into a fresh bean, with the id
                    // converted to a String. The screen then opens as type 3.
                    PatientBean bean = new PatientBean();
                    bean.setId(String.valueOf(patientBean.getId()));
                    bean.setName(patientBean.getName());
                    bean.setSex(patientBean.getSex());
                    bean.setAge(patientBean.getAge());
                    bean.setHeight(patientBean.getHeight());
                    bean.setIdCard(patientBean.getIdCard());
                    bean.setHeadImageUrl(patientBean.getHeadImageUrl());
                    toNext(3, bean);
                }, e -> ToastUtil.showMessage(e.getMessage()));
    }

    private void recognizeId(String path) {
        ProgressDialog proDialog = new ProgressDialog(getContext());
        proDialog.setMessage("身份识别中，请稍后");
        proDialog.show();
        // Recognition runs on a new thread. The listener holds both this fragment and the dialog,
        // so it can close the dialog and call saveIdCard when it finishes.
        new Thread(() -> RecognizeService.recGeneralBasic(getActivity(), path, new IdCardRecognizeListener(this, proDialog))).start();
    }

    @SuppressLint("CheckResult")
    final void saveIdCard(PatientBean bean) {
        DoctorApiHelper.INSTANCE.getPatientInfoByIdCard(bean.getIdCard(), bean.getName(), bean.getSex())
                .subscribe(member -> {
                    // Reloads the list from page 0, then moves on to the record screen as
                    // type 1.
                    recyclerView.refresh();
                    toNext(1, bean);
                }, e -> ToastUtil.showMessage(e.getMessage()));
    }

    private void toNext(int type, PatientBean patientBean) {
        // PatientInfoRecordFragment gets "chufang", the type (0 manual, 1 ID card, 2 visit card, 3
        // QR invite), null and the optional bean. Its result callback is empty.
        Navigate.push(getActivity(),
                PatientInfoRecordFragment.class,
                objects -> {},
                new Object[]{"chufang", type, null, patientBean}
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads every time the fragment resumes, such as after returning from an add
        // flow, and a NOTICE_ADD_PATIENT event carrying 0 is posted.
        recyclerView.refresh();
        EventBusUtils.post(DoctorInfoEvent.NOTICE_ADD_PATIENT.setData(0));
    }

    private void toQunFa() {
        if (messageTypePopupWindow == null) {
            messageTypePopupWindow = new SelectMessageTypePopupWindow(getActivity());
        }
        messageTypePopupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }
}
