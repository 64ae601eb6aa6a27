/*
 * Records a doctor's opinion, made of prescription, check and drug text, for one outpatient id.
 * initData reads the id from the first navigation argument and sets isPop when any further
 * argument is present. Submitting needs at least one non-empty field; on success it shows a toast,
 * opens MyOutPatientFragment unless isPop is set, and pops this fragment. The other buttons open
 * the outpatient's details or leave without writing.
 */
package com.ixrarel.doctor.business.home.outpatient.remote;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norravex.base.entity.BaseEntity;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;
import com.ixrarel.doctor.business.mine.outpatient.remote.MyOutPatientDetailFragment;
import com.ixrarel.doctor.business.mine.outpatient.remote.MyOutPatientFragment;

import io.reactivex.functions.Consumer;

@TitleName("门诊意见")
public class OpinionFragment extends BaseFragment implements View.OnClickListener {

    EditText etPrescription;
    EditText etCheck;
    EditText etDrug;
    LinearLayout btnLayout;

    /**
     * Stays empty when no argument was passed, and is then sent as the empty string.
     */
    private String outpatientId = "";
    /**
     * Set by a second navigation argument; when true, a successful submit only pops instead of
     * also opening the outpatient list.
     */
    private boolean isPop = false;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_opinion;
    }

    @Override
    protected void initData() {
        Object[] objs = Navigate.getInstance(this).getArgs();
        if (objs == null || objs.length < 1) {
            return;
        }
        outpatientId = (String) objs[0];
        if (objs.length > 1) {
            isPop = true;
        }
    }

    @Override
    protected void initView(View view) {
        etPrescription = view.findViewById(R.id.outpatient_opinion_chufang);
        etCheck = view.findViewById(R.id.outpatient_opinion_check);
        etDrug = view.findViewById(R.id.outpatient_opinion_drug);
        btnLayout = view.findViewById(R.id.outpatient_opinion_btn_layout);

        view.findViewById(R.id.outpatient_opinion_btn_patient).setOnClickListener(this);
        view.findViewById(R.id.outpatient_opinion_not_write).setOnClickListener(this);
        view.findViewById(R.id.outpatient_opinion_write).setOnClickListener(this);
        Navigate.getInstance(this).getBar().setVisibleBottomLine();
    }

    private void addOpinion() {
        String prescription = etPrescription.getText().toString();
        String check = etCheck.getText().toString();
        String drug = etDrug.getText().toString();

        // Any single filled field is enough; the empty ones are sent as empty strings.
        if (TextUtils.isEmpty(prescription) && TextUtils.isEmpty(check) && TextUtils.isEmpty(drug)) {
            ToastUtil.showMessage("至少要填写一项门诊意见");
            return;
        }

        DoctorApiHelper.INSTANCE.addOutpatientOpinion(outpatientId, prescription, check, drug).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) {
                // A failed result shows the server message and keeps the page open so the input
                // can be retried.
                if (!entity.isSuccess()) {
                    ToastUtil.showMessage(entity.getMessage());
                    return;
                }

                ToastUtil.showMessage("上传成功");

                if (!isPop) {
                    Navigate.push(getActivity(), MyOutPatientFragment.class);
                }

                Navigate.pop(OpinionFragment.this);
            }
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.outpatient_opinion_btn_patient:
                // Details open on top of this page, so returning comes back to the unsaved input.
                Navigate.push(getActivity(), MyOutPatientDetailFragment.class, outpatientId);
                break;
            // Leaves without sending anything.
            case R.id.outpatient_opinion_not_write:
                Navigate.pop(OpinionFragment.this);
                break;
            case R.id.outpatient_opinion_write:
                addOpinion();
                break;
        }
    }
}
