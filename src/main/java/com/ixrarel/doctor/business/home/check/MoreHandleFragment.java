/*
 * Offers follow-up actions after a check report: sending the data for interpretation, showing
 * attention notes, switching check item or patient, opening history or prescriptions, and printing
 * through DeviceBluePrint. initView wires every button to onClick, then reads the check item,
 * patient, print entity, result JSON and report id from the navigation arguments. After that it
 * asks the server for the hospital's print details. Those details are merged into the same
 * BluePrintEntity that the print action later passes to DeviceBluePrint. A print started before
 * that reply arrives may therefore go out without the server's logo, title or advert text.
 */
package com.ixrarel.doctor.business.home.check;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norravex.business.health.device.activity.printutil.DeviceBluePrint;
import com.norravex.business.health.entity.BluePrintEntity;
import com.norravex.glide.GlideApp;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.bean.CheckItemBean;
import com.ixrarel.doctor.bean.PatientBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.home.check.other.AttentionPopupWindow;
import com.ixrarel.doctor.business.home.check.other.CheckFragmentUtil;
import com.ixrarel.doctor.business.home.check.other.SelectCheckItemWindow;
import com.ixrarel.doctor.config.DoctorInfoConfig;

@TitleName("更多操作")
public class MoreHandleFragment extends BaseCheckFragment implements View.OnClickListener {

    /**
     * Replaced by the navigation argument in initView, so this default instance is only used if
     * initView never runs.
     */
    private BluePrintEntity entity = new BluePrintEntity();
    /**
     * Result data from the previous screen; an empty string blocks the analysis action.
     */
    private String json = "";
    /**
     * Id of the shown report; -1 blocks printing.
     */
    private int reportId;

    @SuppressLint("CheckResult")
    private void selectDetailByHospitalId() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        DoctorApiHelper.INSTANCE.selectDetailByHospitalId("" + DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId())
                .subscribe(bean-> {
                    ProgressDialogUtil.closeProgressDialog();
                    if (bean.logoUrl != null) {
                        entity.logoUrl = bean.logoUrl;
                    }
                    if (bean.title != null) {
                        entity.advertTitle = bean.title;
                    }
                    if (bean.advertising != null) {
                        entity.Advertisement = bean.advertising;
                    }

                },throwable-> {
                    ToastUtil.showMessage(throwable.getMessage());
                    ProgressDialogUtil.closeProgressDialog();
                });

    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_latest_report_more;
    }

    @Override
    protected boolean hasBack() {
        return false;
    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.latest_port_analysis).setOnClickListener(this);
        view.findViewById(R.id.latest_port_attention).setOnClickListener(this);
        view.findViewById(R.id.latest_port_change_patient).setOnClickListener(this);
        view.findViewById(R.id.latest_port_history).setOnClickListener(this);
        view.findViewById(R.id.latest_port_prescription).setOnClickListener(this);
        view.findViewById(R.id.latest_port_print).setOnClickListener(this);
        view.findViewById(R.id.latest_port_change_check_item).setOnClickListener(this);
        // Arguments are read by position and cast, so the caller must push exactly CheckItemBean,
        // PatientBean, BluePrintEntity, String, Integer. A shorter array throws
        // ArrayIndexOutOfBoundsException, a wrong type throws ClassCastException, and a null id
        // fails on unboxing.
        Object[] args = Navigate.getInstance(this).getArgs();
        checkItemBean = (CheckItemBean) args[0];
        patientBean = (PatientBean) args[1];
        entity = (BluePrintEntity) args[2];
        json = (String) args[3];
        reportId = (int) args[4];
        selectDetailByHospitalId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.latest_port_analysis:
                if (TextUtils.isEmpty(json)) {
                    ToastUtil.showMessage("没有检测数据，不能发送解读");
                    return;
                }
                Navigate.push(getActivity(), ChooseAnalysisDoctorFragment.class, checkItemBean, patientBean, json);
                break;
            case R.id.latest_port_attention:
                new AttentionPopupWindow(getActivity()).showAtLocation(getView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.latest_port_change_check_item:
                // The selected item replaces checkItemBean on this fragment before
                // CheckFragmentUtil.toNext opens the next screen for it and the current patient.
                new SelectCheckItemWindow(getActivity(), patientBean.getMemberId(), selectedItem -> {
                    // keep the record type of the current item for the newly selected one
                    int recordType = checkItemBean.getRecordType();
                    checkItemBean = selectedItem;
                    checkItemBean.setRecordType(recordType);
                    CheckFragmentUtil.toNext(getActivity(), checkItemBean, patientBean);
                }, 1).showAtLocation(getView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.latest_port_change_patient:
                // Only the check item is passed on, so the next screen starts without a patient.
                // The host activity is then closed, so pressing back does not return here.
                Navigate.push(getActivity(), AddPatientFragment.class, checkItemBean);
                getActivity().finish();
                break;
            case R.id.latest_port_history:
                Navigate.push(getActivity(), HistoryReportFragment.class, checkItemBean, patientBean);
                break;
            case R.id.latest_port_prescription:
                Navigate.push(getActivity(), CheckPrescriptionFragment.class, patientBean);
                break;
            case R.id.latest_port_print:
                if (reportId == -1) {
                    ToastUtil.showMessage("没有检测数据，不能打印报告");
                    return;
                }
                ProgressDialogUtil.showProgressDialog(getActivity(), "正在打印，请稍后。。。");
                // With a logo URL, the bitmap is loaded first and printing starts from the Glide
                // callback. Without one, printing starts at once and entity.bitmap is left as it
                // is.
                if (entity.logoUrl != null) {
                    GlideApp.with(getActivity())
                            .asBitmap()
                            .load(entity.logoUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The bitmap reaches DeviceBluePrint only through entity.
                                    // After a failed load, resource is null and the print goes
                                    // ahead with a null bitmap.
                                    entity.bitmap = resource;
                                    // Both listener callbacks close the progress dialog opened
                                    // above, so it stays up until the printer reports success or
                                    // failure.
                                    DeviceBluePrint.getInstance().init(getActivity(), MoreHandleFragment.class.getSimpleName(), 0, entity, new DeviceBluePrint.PrintListener() {
                                        @Override
                                        public void onFailure(String msg) {
                                            ProgressDialogUtil.closeProgressDialog();
                                            ToastUtil.showMessage(msg);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            ProgressDialogUtil.closeProgressDialog();
                                            ToastUtil.showMessage("打印完成");
                                        }
                                    });
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // Without its logo the report still prints.
                                    onResourceReady(null, null);
                                }
                            });
                } else {
                    // Same listener as the logo path, so the dialog and toasts behave identically
                    // whether or not a logo was loaded.
                    DeviceBluePrint.getInstance().init(getActivity(), MoreHandleFragment.class.getSimpleName(), 0, entity, new DeviceBluePrint.PrintListener() {
                        @Override
                        public void onFailure(String msg) {
                            ProgressDialogUtil.closeProgressDialog();
                            ToastUtil.showMessage(msg);
                        }

                        @Override
                        public void onSuccess() {
                            ProgressDialogUtil.closeProgressDialog();
                            ToastUtil.showMessage("打印完成");
                        }
                    });
                }
                break;
        }
    }
}
