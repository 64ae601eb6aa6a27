/*
 * Shows a remote doctor's profile and leads to the outpatient request form. initData takes the
 * doctor from the first navigation argument, fetches the full record by its id and stores it in
 * entity once loaded. The request button does nothing until that record arrives; for a doctor not
 * marked online it first asks for confirmation. Continuing pushes ApplyOutPatientFragment with the
 * loaded record and pops this fragment.
 */
package com.ixrarel.doctor.business.home.outpatient.remote;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norravex.entity.DoctorEntity;
import com.norravex.glide.GlideUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.DialogUtil;
import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.activity.Navigate;
import com.ixrarel.doctor.base.annotation.HasToolBar;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

import io.reactivex.functions.Consumer;

@HasToolBar(hasBar = false)
public class DoctorDetailFragment extends BaseFragment implements View.OnClickListener {

    TextView titleName;
    CircleImageView headView;
    TextView doctorName;
    TextView hospitalName;
    TextView keShi;
    TextView zhiCheng;
    TextView beGoodAt;
    TextView introduce;
    Button btnRemote;

    /**
     * Full doctor record from the fetch; null until the fetch succeeds, which gates the request
     * button.
     */
    private DoctorEntity entity;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_dotctor_detail;
    }

    /**
     * A null response leaves the fields and entity as they were; errors show their message as a
     * toast.
     */
    private void getDoctorDetail(String id) {
        DoctorApiHelper.INSTANCE.getRemoteDoctor(id).subscribe(new Consumer<DoctorEntity>() {
            @Override
            public void accept(DoctorEntity entity) {
                if (entity == null) {
                    return;
                }
                DoctorDetailFragment.this.entity = entity;
                GlideUtils.setDoctorHeadImage(headView, entity.getHeadImageUrl());
                doctorName.setText(entity.getNickName());
                zhiCheng.setText(entity.getPositionName());
                hospitalName.setText(entity.getHospitalDto().getName());
                keShi.setText(entity.getDepartmentName());
                // Empty introduction or specialty text shows the "暂无" placeholder.
                introduce.setText(TextUtils.isEmpty(entity.getIntroduce()) ? "暂无" : entity.getIntroduce());
                beGoodAt.setText(!TextUtils.isEmpty(entity.getGoodAt()) ? entity.getGoodAt() : "暂无");
            }
        }, throwable -> ToastUtil.showMessage(throwable.getMessage()));
    }

    @Override
    protected void initData() {
        Object[] objs = Navigate.getInstance(this).getArgs();
        if (objs != null && objs.length > 0) {
            // A second navigation argument hides the request button, making the page read-only.
            if (objs.length > 1) {
                btnRemote.setVisibility(View.GONE);
            }
            // Only the passed doctor's id is used; the displayed data comes from the fresh fetch.
            getDoctorDetail(((DoctorEntity)objs[0]).getId() + "");
        }
    }

    @Override
    protected void initView(View v) {
        headView = v.findViewById(R.id.iv_expert_head);
        hospitalName = v.findViewById(R.id.tv_hospital_name);
        keShi = v.findViewById(R.id.tv_hospital_keshi);
        zhiCheng = v.findViewById(R.id.tv_position);
        doctorName = v.findViewById(R.id.tv_doctor_name);
        titleName = v.findViewById(R.id.title);
        beGoodAt = v.findViewById(R.id.be_good_at);
        introduce = v.findViewById(R.id.introduce);
        btnRemote = v.findViewById(R.id.btn_remote);

        v.findViewById(R.id.left_icon).setOnClickListener(this);
        v.findViewById(R.id.btn_remote).setOnClickListener(this);
        titleName.setText("医生详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_remote:
                // details not loaded yet
                if (entity == null) {
                    return;
                }
                // Any isOnline value other than 1 counts as offline and needs the user's
                // confirmation before continuing.
                if (entity.getIsOnline() != 1) {
                    DialogUtil.showChooseDialog(getContext(), "温馨提示", "该医生当前处于离线状态，可能无法及时接听，是否继续申请门诊？", "继续申请",
                            "取消申请", v -> {
                                // The loaded record is handed to the form, and popping afterwards
                                // keeps this page out of the back stack.
                                Navigate.push(getActivity(), ApplyOutPatientFragment.class, entity);
                                Navigate.pop(this);
                            }, v -> {

                            });
                    return;
                }
                Navigate.push(getActivity(), ApplyOutPatientFragment.class, entity);
                Navigate.pop(this);
                break;
            case R.id.left_icon:
                Navigate.pop(this);
                break;
        }
    }
}
