/*
 * Lists disease-type labels in a centered dialog and, when one is tapped, adds the given member to
 * that label through the doctor API, closing itself a second after a successful reply. Layout,
 * window size, view setup and click handling come through BaseDialog's override hooks. The list
 * passed to the constructor is both rendered and indexed on tap, so its order must not change
 * while the dialog is shown.
 */
package com.ixrarel.doctor.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.norravex.base.entity.BaseEntity;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.dialog.BaseDialog;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.DiseaseTypeBean;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.utils.MyUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PatientTtypeDialog extends BaseDialog {
    ImageView ivClolse;
    private LabelsView labelsView;
    ArrayList<DiseaseTypeBean> diseaseLabels = new ArrayList<>();
    String memberId;

    public PatientTtypeDialog(Context context, String memberId, ArrayList<DiseaseTypeBean> labelList) {
        super(context);
        // Replaces the empty default list, so the caller's own list is the one shown and indexed.
        diseaseLabels = labelList;
        this.memberId = memberId;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        ivClolse = findViewById(R.id.iv_close);
        ivClolse.setOnClickListener(this);
        labelsView = findViewById(R.id.labels);
        labelsView.setLabels(diseaseLabels, new LabelsView.LabelTextProvider<DiseaseTypeBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, DiseaseTypeBean data) {
                return data.getName();
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // position indexes the same list handed to setLabels, so label order and list
                // order line up; tapping the third label reads diseaseLabels.get(2).
                String labelId = diseaseLabels.get(position).getId();
                // Only this one member is added; the unlabels list stays empty.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> unlabels = new ArrayList<>();
                labels.add(memberId);
                DoctorApiHelper.INSTANCE.addDoctorLabelMember(labelId,labels
                        ,unlabels,1).subscribe(new Consumer<BaseEntity<Object>>() {
                    @Override
                    public void accept(BaseEntity<Object> objectBaseEntity) throws Exception {
                        // Each tap sends its own request, so tapping several labels before the
                        // dismiss fires sends several requests.
                        if (objectBaseEntity.isSuccess()){
                            ToastUtil.showMessage(objectBaseEntity.getMessage());
                            // Dismissal waits 1000 ms after the toast; on failure the dialog stays
                            // open for another choice.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismiss();
                                }
                            }, 1000);
                        }else{
                            ToastUtil.showMessage(objectBaseEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Request errors only toast their message, and the dialog stays open.
                        ToastUtil.showMessage(e.getMessage());
                    }
                });




            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {

    }

    @Override
    protected void initWindow() {
        // Fixed 320 dp width converted to pixels, height wrapping the content, centered.
        windowDeploy(MyUtil.dip2px(getContext(), 320f), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_patient_type;
    }


}
