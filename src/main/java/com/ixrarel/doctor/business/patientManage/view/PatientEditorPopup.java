/*
 * Popup offering edit or delete for one member label, described by a DiseaseTypeBean. Edit opens
 * FDiseaseAddTagDialog and sends the new name with modifyDoctorMemberLabel. Delete sets up a
 * confirm dialog whose OK button calls deleteDoctorMemberLabel. Both success paths post a sticky
 * EventMessage with code 8005 and an empty body. Each click dismisses the popup at once, and the
 * follow-up dialogs are built on the activity, not on the popup.
 */
package com.ixrarel.doctor.business.patientManage.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.fui.event.EventMessage;
import com.ixrarel.doctor.fui.fdialog.FDiseaseAddTagDialog;
import com.ixrarel.doctor.ui.dialog.FCommonTipDialog;
import com.ixrarel.doctor.widget.CommonPopupWindow;

import de.greenrobot.event.EventBus;

public class PatientEditorPopup extends CommonPopupWindow implements View.OnClickListener {
    private Activity         activity;
    private DiseaseTypeBean  diseaseTypeBean;
    /**
     * DJHtoJK is passed to the CommonPopupWindow constructor unchanged.
     */
    public PatientEditorPopup(Activity context,DiseaseTypeBean diseaseTypeBean,boolean DJHtoJK) {
        super(DJHtoJK);
        this.activity = context;
        this.diseaseTypeBean = diseaseTypeBean;

        // The content view is built and attached in the constructor, so the popup is ready to show
        // as soon as it is created.
        setContentView(getView());

    }
    private View getView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_patient_type, null);
        // The size is fixed at 300 by 200 whatever the content needs.
        setWidth(300);
        setHeight(200);


        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_edit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each branch opens its follow-up dialog first and then dismisses the popup.
        switch (v.getId()){
            case R.id.tv_delete:
                showDeleteDialog();
                dismiss();
                break;
            case R.id.tv_edit:
                modifty();
                dismiss();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void modifty() {
        FDiseaseAddTagDialog.show(activity, new FDiseaseAddTagDialog.OnDiseaseTypeAddListener() {
            @Override
            public void addTag(String tag) {
                DoctorApiHelper.INSTANCE
                        .modifyDoctorMemberLabel(diseaseTypeBean.getId(),tag)
                        .subscribe(
                                bean->{
                                    // Success here means the returned bean has a non-empty name.
                                    // An empty name does nothing and shows no message.
                                    if (!TextUtils.isEmpty(bean.getName())) {
                                        // Posted sticky, so a subscriber that registers later
                                        // still gets it; the delete path posts the same code 8005.
                                        EventBus.getDefault().postSticky(new EventMessage<String>(8005,""));
                                        dismiss();
                                    }
                                }, t->{
                                    // On failure the error's own message is shown as a toast.
                                    ToastUtil.showMessage(t.getMessage());
                                    dismiss();
                                }
                        );
            }
        });
    }

    private void
    showDeleteDialog() {
        // The message includes the label's name. Cancel and OK get fixed texts and the close icon
        // is hidden.
        FCommonTipDialog tipDialog = new FCommonTipDialog(activity);
        tipDialog.setShowCloseImg(false)
                .setCancelBtnText("取消")
                .setOKBtnText("删除")
                .setContentMsgText("你是否要删除" + diseaseTypeBean.getName() + "分组")
                .setOKBtnClikListener(v -> {
                    // The delete request starts before the dialog is dismissed, and its result
                    // arrives later.
                    deleteDiseaseType();
                    tipDialog.dismiss();
                });
    }


    @SuppressLint("CheckResult")
    private void deleteDiseaseType() {
        DoctorApiHelper.INSTANCE
                .deleteDoctorMemberLabel(diseaseTypeBean.getId())
                .subscribe(
                        baseEntity -> {
                            // A response without the success flag produces no toast and no event.
                            if (baseEntity.isSuccess()){
                                dismiss();
                                ToastUtil.showMessage("分类删除成功");
                                // The same 8005 event as after an edit.
                                EventBus.getDefault().postSticky(new EventMessage<String>(8005,""));
                            }
                        }, t->{
                            ToastUtil.showMessage(t.getMessage());
                            dismiss();
                        }
                );
    }
}
